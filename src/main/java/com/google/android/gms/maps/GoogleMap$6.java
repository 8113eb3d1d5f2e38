package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.ILocationSourceDelegate$a;
import com.google.android.gms.maps.internal.h;

/**
 * a() calls the source's b(). a(h) builds an empty listener, then calls a().
 */
class GoogleMap$6 extends ILocationSourceDelegate$a {
   @Override
   public final void a() {
      ((LocationSource)null).b();
   }

   @Override
   public final void a(h listener) {
      new LocationSource$OnLocationChangedListener() {
      };
      ((LocationSource)null).a();
   }
}
