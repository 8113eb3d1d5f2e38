package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.r$a;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

/**
 * Orientation callback that is routed to the panorama click listener's a().
 */
class StreetViewPanorama$3 extends r$a {
   @Override
   public final void a(StreetViewPanoramaOrientation orientation) {
      ((StreetViewPanorama$OnStreetViewPanoramaClickListener)null).a();
   }
}
