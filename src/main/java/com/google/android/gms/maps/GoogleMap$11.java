package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.m$a;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.internal.f;

/**
 * Drag callbacks map crosswise: a(f) calls a(), b(f) calls c(), and c(f) calls b().
 */
class GoogleMap$11 extends m$a {
   @Override
   public final void a(f marker) {
      new Marker(marker);
      ((GoogleMap$OnMarkerDragListener)null).a();
   }

   @Override
   public final void b(f marker) {
      new Marker(marker);
      ((GoogleMap$OnMarkerDragListener)null).c();
   }

   @Override
   public final void c(f marker) {
      new Marker(marker);
      ((GoogleMap$OnMarkerDragListener)null).b();
   }
}
