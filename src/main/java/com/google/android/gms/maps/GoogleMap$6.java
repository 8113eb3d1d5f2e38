package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.ILocationSourceDelegate$a;
import com.google.android.gms.maps.internal.h;

/**
 * a() calls the source's deactivate(). a(h) builds an empty listener, then calls activate().
 */
class GoogleMap$6 extends ILocationSourceDelegate$a {
   private final LocationSource source;

   GoogleMap$6(LocationSource source) {
      this.source = source;
   }

   @Override
   public final void a() {
      this.source.deactivate();
   }

   @Override
   public final void a(h listener) {
      new LocationSource$OnLocationChangedListener() {
      };
      this.source.activate();
   }
}
