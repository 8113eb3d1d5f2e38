package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.k$a;
import com.google.android.gms.maps.model.LatLng;

/**
 * Long-click stub that calls the long-click listener's a() for each point.
 */
class GoogleMap$9 extends k$a {
   @Override
   public final void a(LatLng point) {
      ((GoogleMap$OnMapLongClickListener)null).a();
   }
}
