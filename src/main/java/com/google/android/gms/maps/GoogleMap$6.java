package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.ILocationSourceDelegate$a;
import com.google.android.gms.maps.internal.h;

/**
 * a() calls the source's b(). a(h) builds an empty listener, then calls a().
 */
class GoogleMap$6 extends ILocationSourceDelegate$a {
   private final LocationSource source;

   GoogleMap$6(LocationSource source) {
      this.source = source;
   }

   @Override
   public final void a() {
      this.source.b();
   }

   @Override
   public final void a(h listener) {
      new LocationSource$OnLocationChangedListener() {
      };
      this.source.a();
   }
}
