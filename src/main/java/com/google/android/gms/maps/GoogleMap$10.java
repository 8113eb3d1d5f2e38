package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.l$a;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.internal.f;

/**
 * Marker-click stub that returns the listener's onMarkerClick() result to the caller.
 */
class GoogleMap$10 extends l$a {
   private final GoogleMap$OnMarkerClickListener listener;

   GoogleMap$10(GoogleMap$OnMarkerClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final boolean a(f marker) {
      new Marker(marker);
      return this.listener.onMarkerClick();
   }
}
