package com.google.android.gms.plus.model.people;

/** Stands in for Play services' Person: a Google+ profile. */
public interface Person {
	/** The birthday, as "yyyy-mm-dd". */
	String getBirthday();

	/** The gender: 0 male, 1 female. */
	int getGender();
}
