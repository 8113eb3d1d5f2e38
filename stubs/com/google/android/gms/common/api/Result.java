package com.google.android.gms.common.api;

/** Stands in for Play services' Result: the outcome of an API call, handed to a ResultCallback. */
public interface Result {
}
