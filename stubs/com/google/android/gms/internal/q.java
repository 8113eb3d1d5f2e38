package com.google.android.gms.internal;

/** Stands in for Play services' ads table of encoded names (internal.q): this stand-in carries none, so every entry is null. */
final class q {

	private q() {
	}

	static String a() {
		return null;
	}

	static String b() {
		return null;
	}

	static String c() {
		return null;
	}

	static String d() {
		return null;
	}

	static String e() {
		return null;
	}

	static String f() {
		return null;
	}

	static String g() {
		return null;
	}

	static String h() {
		return null;
	}

	static String i() {
		return null;
	}

	static String j() {
		return null;
	}

	static String k() {
		return null;
	}

	static String l() {
		return null;
	}

	static String m() {
		return null;
	}

	static String n() {
		return null;
	}

	static String o() {
		return null;
	}

	static String p() {
		return null;
	}

	static String q() {
		return null;
	}

	static String r() {
		return null;
	}
}
