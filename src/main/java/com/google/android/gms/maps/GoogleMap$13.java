package com.google.android.gms.maps;

import com.google.android.gms.dynamic.d;
import com.google.android.gms.dynamic.e;
import com.google.android.gms.maps.internal.d$a;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.internal.f;

/**
 * Both methods return the adapter's result wrapped through e.a. a(f) uses the adapter's
 * getInfoWindow(), and b(f) uses its getInfoContents().
 */
class GoogleMap$13 extends d$a {
   private final GoogleMap$InfoWindowAdapter adapter;

   GoogleMap$13(GoogleMap$InfoWindowAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final d a(f marker) {
      new Marker(marker);
      return e.a(this.adapter.getInfoWindow());
   }

   @Override
   public final d b(f marker) {
      new Marker(marker);
      return e.a(this.adapter.getInfoContents());
   }
}
