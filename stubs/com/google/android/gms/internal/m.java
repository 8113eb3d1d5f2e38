package com.google.android.gms.internal;

/** Stands in for Play services' ads byte encoder (internal.m): turns bytes into a string. */
public interface m {
	String a(byte[] bytes);
}
