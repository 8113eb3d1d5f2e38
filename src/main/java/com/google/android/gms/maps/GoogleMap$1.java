package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.f$a;
import com.google.android.gms.maps.model.IndoorBuilding;
import com.google.android.gms.maps.model.internal.d;

/**
 * Forwards indoor-state callbacks to the listener: a() calls onIndoorBuildingFocused(), and a(d)
 * calls onIndoorLevelActivated().
 */
class GoogleMap$1 extends f$a {
   private final GoogleMap$OnIndoorStateChangeListener listener;

   GoogleMap$1(GoogleMap$OnIndoorStateChangeListener listener) {
      this.listener = listener;
   }

   @Override
   public final void a() {
      this.listener.onIndoorBuildingFocused();
   }

   @Override
   public final void a(d building) {
      new IndoorBuilding(building);
      this.listener.onIndoorLevelActivated();
   }
}
