package com.google.android.gms.maps;

import com.google.android.gms.dynamic.d;
import com.google.android.gms.dynamic.e;
import com.google.android.gms.maps.internal.o$a;

/**
 * Passes the wrapper to e.a first, then calls the location-change listener's onMyLocationChange().
 */
class GoogleMap$2 extends o$a {
   private final GoogleMap$OnMyLocationChangeListener listener;

   GoogleMap$2(GoogleMap$OnMyLocationChangeListener listener) {
      this.listener = listener;
   }

   @Override
   public final void a(d wrapper) {
      e.a(wrapper);
      this.listener.onMyLocationChange();
   }
}
