package com.google.android.gms.maps;

/** Stands in for Play services' maps location listener (LocationSource.OnLocationChangedListener). */
public interface LocationSource$OnLocationChangedListener {
}
