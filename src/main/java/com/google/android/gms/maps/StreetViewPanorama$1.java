package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.q$a;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

/**
 * Panorama-change stub that calls the listener's onStreetViewPanoramaChange() for each location
 * update.
 */
class StreetViewPanorama$1 extends q$a {
   private final StreetViewPanorama$OnStreetViewPanoramaChangeListener listener;

   StreetViewPanorama$1(StreetViewPanorama$OnStreetViewPanoramaChangeListener listener) {
      this.listener = listener;
   }

   @Override
   public final void a(StreetViewPanoramaLocation location) {
      this.listener.onStreetViewPanoramaChange();
   }
}
