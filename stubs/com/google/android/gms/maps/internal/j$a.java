package com.google.android.gms.maps.internal;

import android.os.RemoteException;

/** Stands in for Play services' maps map loaded stub (internal.j$a). */
public abstract class j$a {
	public abstract void a() throws RemoteException;
}
