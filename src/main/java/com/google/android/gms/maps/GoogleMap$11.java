package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.m$a;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.internal.f;

/**
 * Drag callbacks map crosswise: a(f) calls onMarkerDragStart(), b(f) calls onMarkerDragEnd(), and
 * c(f) calls onMarkerDrag().
 */
class GoogleMap$11 extends m$a {
   private final GoogleMap$OnMarkerDragListener listener;

   GoogleMap$11(GoogleMap$OnMarkerDragListener listener) {
      this.listener = listener;
   }

   @Override
   public final void a(f marker) {
      new Marker(marker);
      this.listener.onMarkerDragStart();
   }

   @Override
   public final void b(f marker) {
      new Marker(marker);
      this.listener.onMarkerDragEnd();
   }

   @Override
   public final void c(f marker) {
      new Marker(marker);
      this.listener.onMarkerDrag();
   }
}
