package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.dynamic.d;
import com.google.android.gms.dynamic.e;
import com.google.android.gms.maps.internal.s$a;

/**
 * Both overloads end in the snapshot callback's a(). The wrapper form passes through e.a first.
 */
class GoogleMap$5 extends s$a {
   @Override
   public final void a(Bitmap bitmap) throws RemoteException {
      ((GoogleMap$SnapshotReadyCallback)null).a();
   }

   @Override
   public final void a(d wrapper) throws RemoteException {
      e.a(wrapper);
      ((GoogleMap$SnapshotReadyCallback)null).a();
   }
}
