/*
 * Defines an XColor as a GameColor with alpha fixed at 1, and keeps the engine's named colours in
 * static fields. The fields stay null until init assigns them, so init must run before any code
 * reads them. blend makes a new GameColor for a point on a gradient through an array of stops and
 * leaves the stops unchanged.
 */
package com.obraren.xengine.tools;

import unnamed.GameColor;

/**
 * The engine's colour: an opaque GameColor built from red, green and blue, plus the engine's named colours.
 */
public class XColor extends GameColor {

	// charge bar, one per charge kind
	public static XColor CHARGE_SHURIKEN;
	public static XColor CHARGE_FIRE;
	public static XColor CHARGE_SHADOW;
	public static XColor CHARGE_DRAIN;
	public static XColor CHARGE_FROST;

	// menu text
	public static XColor HIGHLIGHT;
	public static XColor PLAIN;
	public static XColor SUBTITLE;
	public static XColor POINTS;
	public static XColor ACCENT;
	public static XColor COMPLETE;
	public static XColor ACTIVE;
	public static XColor INACTIVE;
	public static XColor SPECIAL;
	public static XColor ALERT;
	// league stars reached and not reached
	public static XColor STAR_REACHED;
	public static XColor STAR_UNREACHED;

	// match
	public static XColor BAR;
	public static XColor MESSAGE_HIGHLIGHT;
	public static XColor SHIELD_BLOCK;
	public static XColor SHIELD_ABSORB;

	// league rank colours
	public static XColor firstRank;
	public static XColor secondRank;
	public static XColor thirdRank;
	public static XColor fourthRank;
	public static XColor fifthRank;
	public static XColor sixthRank;

	/**
	 * Alpha is always 1, so every XColor is opaque.
	 */
	public XColor(float r, float g, float b) {
		super(r, g, b, 1f);
	}

	/**
	 * Sets the named colours; called once at first launch, before any screen is built.
	 */
	public static void init() {
		CHARGE_SHURIKEN = new XColor(0.85f, 0.85f, 0.9f);
		CHARGE_FIRE = new XColor(1f, 0.45f, 0.1f);
		CHARGE_SHADOW = new XColor(0.45f, 0.2f, 0.6f);
		CHARGE_DRAIN = new XColor(0.3f, 0.85f, 0.3f);
		CHARGE_FROST = new XColor(0.45f, 0.8f, 1f);

		HIGHLIGHT = new XColor(1f, 0.85f, 0.3f);
		PLAIN = new XColor(0.7f, 0.7f, 0.7f);
		SUBTITLE = new XColor(0.75f, 0.75f, 0.75f);
		POINTS = new XColor(0.4f, 0.9f, 0.4f);
		ACCENT = new XColor(0.95f, 0.6f, 0.1f);
		COMPLETE = new XColor(0.45f, 0.85f, 0.45f);
		ACTIVE = new XColor(1f, 1f, 1f);
		INACTIVE = new XColor(0.4f, 0.4f, 0.4f);
		SPECIAL = new XColor(0.6f, 0.45f, 0.1f);
		ALERT = new XColor(0.95f, 0.25f, 0.2f);
		STAR_REACHED = new XColor(1f, 0.84f, 0f);
		STAR_UNREACHED = new XColor(0.3f, 0.3f, 0.3f);

		BAR = new XColor(0.3f, 0.75f, 1f);
		MESSAGE_HIGHLIGHT = new XColor(1f, 1f, 0.4f);
		SHIELD_BLOCK = new XColor(0.4f, 0.7f, 1f);
		SHIELD_ABSORB = new XColor(1f, 0.4f, 0.3f);

		firstRank = new XColor(1f, 0.84f, 0f);
		secondRank = new XColor(0.8f, 0.8f, 0.85f);
		thirdRank = new XColor(0.8f, 0.5f, 0.2f);
		fourthRank = new XColor(0.4f, 0.8f, 1f);
		fifthRank = new XColor(0.5f, 0.85f, 0.5f);
		sixthRank = new XColor(0.7f, 0.7f, 0.7f);
	}

	/**
	 * The colour at t (0..1) along the gradient through colors, spaced evenly; t is clamped.
	 */
	public static GameColor blend(float t, GameColor[] colors) {
		// A single stop, or t at or below 0, gives a copy of the first stop; an empty array throws
		// ArrayIndexOutOfBoundsException on colors[0].
		if (t <= 0f || colors.length == 1)
			return new GameColor(colors[0].r, colors[0].g, colors[0].b, colors[0].a);
		if (t >= 1f) {
			final GameColor last = colors[colors.length - 1];
			return new GameColor(last.r, last.g, last.b, last.a);
		}
		// pos places t among the stops, and i is the stop just before it. With three stops and t
		// 0.75, pos is 1.5, so the result lies halfway between colors[1] and colors[2]. Since t is
		// below 1 here, i is at most length minus 2, so colors[i + 1] exists.
		final float pos = t * (colors.length - 1);
		final int i = (int) pos;
		final GameColor result = new GameColor(colors[i].r, colors[i].g, colors[i].b, colors[i].a);
		result.lerp(colors[i + 1], pos - i);
		return result;
	}
}
