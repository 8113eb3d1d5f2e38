package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.i$a;
import com.google.android.gms.maps.model.LatLng;

/**
 * Map-click stub that calls the click listener's a() for each point.
 */
class GoogleMap$8 extends i$a {
   @Override
   public final void a(LatLng point) {
      ((GoogleMap$OnMapClickListener)null).a();
   }
}
