package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.internal.n$a;

/**
 * Returns the my-location button listener's onMyLocationButtonClick() result to the caller
 * unchanged.
 */
class GoogleMap$3 extends n$a {
   private final GoogleMap$OnMyLocationButtonClickListener listener;

   GoogleMap$3(GoogleMap$OnMyLocationButtonClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final boolean a() throws RemoteException {
      return this.listener.onMyLocationButtonClick();
   }
}
