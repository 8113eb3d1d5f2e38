package com.google.android.gms.dynamic;

/** Stands in for Play services' object wrapper interface (dynamic.d): an object passed across as a handle. */
public interface d {
}
