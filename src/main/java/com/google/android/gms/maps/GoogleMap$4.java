package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.internal.j$a;

/**
 * Map-loaded stub whose a() calls the callback's onMapLoaded() with no arguments.
 */
class GoogleMap$4 extends j$a {
   private final GoogleMap$OnMapLoadedCallback callback;

   GoogleMap$4(GoogleMap$OnMapLoadedCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void a() throws RemoteException {
      this.callback.onMapLoaded();
   }
}
