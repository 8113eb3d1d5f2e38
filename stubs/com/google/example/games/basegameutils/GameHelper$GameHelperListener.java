package com.google.example.games.basegameutils;

/** Stands in for BaseGameUtils' GameHelper.GameHelperListener: told how a sign-in ended. */
public interface GameHelper$GameHelperListener {
	void onSignInFailed();

	void onSignInSucceeded();
}
