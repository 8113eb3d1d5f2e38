package com.google.android.gms.internal;

/** Stands in for Play services' ads signal settings (internal.n). */
public interface n {
}
