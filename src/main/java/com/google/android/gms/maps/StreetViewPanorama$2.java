package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.p$a;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

/**
 * Camera-change stub that calls the listener's onStreetViewPanoramaCameraChange() for each camera
 * update.
 */
class StreetViewPanorama$2 extends p$a {
   private final StreetViewPanorama$OnStreetViewPanoramaCameraChangeListener listener;

   StreetViewPanorama$2(StreetViewPanorama$OnStreetViewPanoramaCameraChangeListener listener) {
      this.listener = listener;
   }

   @Override
   public final void a(StreetViewPanoramaCamera camera) {
      this.listener.onStreetViewPanoramaCameraChange();
   }
}
