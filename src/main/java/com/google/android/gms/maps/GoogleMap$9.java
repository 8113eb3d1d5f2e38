package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.k$a;
import com.google.android.gms.maps.model.LatLng;

/**
 * Long-click stub that calls the long-click listener's onMapLongClick() for each point.
 */
class GoogleMap$9 extends k$a {
   private final GoogleMap$OnMapLongClickListener listener;

   GoogleMap$9(GoogleMap$OnMapLongClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void a(LatLng point) {
      this.listener.onMapLongClick();
   }
}
