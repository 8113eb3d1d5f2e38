package com.google.android.gms.maps;

/** Stands in for Play services' maps my-location button listener (GoogleMap.OnMyLocationButtonClickListener). */
public interface GoogleMap$OnMyLocationButtonClickListener {
	boolean onMyLocationButtonClick();
}
