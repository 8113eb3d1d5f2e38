package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.f$a;
import com.google.android.gms.maps.model.IndoorBuilding;
import com.google.android.gms.maps.model.internal.d;

/**
 * Forwards indoor-state callbacks to the listener: a() calls a(), and a(d) calls b().
 */
class GoogleMap$1 extends f$a {
   @Override
   public final void a() {
      ((GoogleMap$OnIndoorStateChangeListener)null).a();
   }

   @Override
   public final void a(d building) {
      new IndoorBuilding(building);
      ((GoogleMap$OnIndoorStateChangeListener)null).b();
   }
}
