package com.google.android.gms.maps.internal;

import android.graphics.Bitmap;
import android.os.RemoteException;
import com.google.android.gms.dynamic.d;

/** Stands in for Play services' maps snapshot stub (internal.s$a). */
public abstract class s$a {
	public abstract void a(Bitmap snapshot) throws RemoteException;

	public abstract void a(d snapshot) throws RemoteException;
}
