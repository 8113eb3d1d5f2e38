package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.dynamic.d;
import com.google.android.gms.dynamic.e;
import com.google.android.gms.maps.internal.s$a;

/**
 * Both overloads end in the snapshot callback's onSnapshotReady(). The wrapper form passes through
 * e.a first.
 */
class GoogleMap$5 extends s$a {
   private final GoogleMap$SnapshotReadyCallback callback;

   GoogleMap$5(GoogleMap$SnapshotReadyCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void a(Bitmap bitmap) throws RemoteException {
      this.callback.onSnapshotReady();
   }

   @Override
   public final void a(d wrapper) throws RemoteException {
      e.a(wrapper);
      this.callback.onSnapshotReady();
   }
}
