package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.r$a;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

/**
 * Orientation callback that is routed to the panorama click listener's onStreetViewPanoramaClick().
 */
class StreetViewPanorama$3 extends r$a {
   private final StreetViewPanorama$OnStreetViewPanoramaClickListener listener;

   StreetViewPanorama$3(StreetViewPanorama$OnStreetViewPanoramaClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void a(StreetViewPanoramaOrientation orientation) {
      this.listener.onStreetViewPanoramaClick();
   }
}
