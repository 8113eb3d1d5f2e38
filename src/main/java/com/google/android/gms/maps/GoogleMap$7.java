package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.e$a;
import com.google.android.gms.maps.model.CameraPosition;

/**
 * Camera-change stub that calls the listener's a() for each position update.
 */
class GoogleMap$7 extends e$a {
   @Override
   public final void a(CameraPosition position) {
      ((GoogleMap$OnCameraChangeListener)null).a();
   }
}
