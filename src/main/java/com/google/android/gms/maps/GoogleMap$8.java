package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.i$a;
import com.google.android.gms.maps.model.LatLng;

/**
 * Map-click stub that calls the click listener's onMapClick() for each point.
 */
class GoogleMap$8 extends i$a {
   private final GoogleMap$OnMapClickListener listener;

   GoogleMap$8(GoogleMap$OnMapClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void a(LatLng point) {
      this.listener.onMapClick();
   }
}
