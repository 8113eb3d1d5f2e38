package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.e$a;
import com.google.android.gms.maps.model.CameraPosition;

/**
 * Camera-change stub that calls the listener's onCameraChange() for each position update.
 */
class GoogleMap$7 extends e$a {
   private final GoogleMap$OnCameraChangeListener listener;

   GoogleMap$7(GoogleMap$OnCameraChangeListener listener) {
      this.listener = listener;
   }

   @Override
   public final void a(CameraPosition position) {
      this.listener.onCameraChange();
   }
}
