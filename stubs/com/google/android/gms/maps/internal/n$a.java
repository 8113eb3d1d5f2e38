package com.google.android.gms.maps.internal;

import android.os.RemoteException;

/** Stands in for Play services' maps my-location button stub (internal.n$a). */
public abstract class n$a {
	public abstract boolean a() throws RemoteException;
}
