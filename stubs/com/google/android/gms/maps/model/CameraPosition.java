package com.google.android.gms.maps.model;

/** Stands in for Play services' maps camera position (model.CameraPosition). */
public final class CameraPosition {
}
