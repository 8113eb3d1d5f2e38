package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.g$a;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.internal.f;

/**
 * Info-window click stub that wraps the handle in a Marker, then calls the listener's
 * onInfoWindowClick().
 */
class GoogleMap$12 extends g$a {
   private final GoogleMap$OnInfoWindowClickListener listener;

   GoogleMap$12(GoogleMap$OnInfoWindowClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void a(f marker) {
      new Marker(marker);
      this.listener.onInfoWindowClick();
   }
}
