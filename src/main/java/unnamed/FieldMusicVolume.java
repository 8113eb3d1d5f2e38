/*
 * Every entry is 1.0, so each field's music plays at the same volume.
 */
package unnamed;

/** Music volume per field, by match level index 1..6 (field1..field6.mp3); index 0 is unused. */
public final class FieldMusicVolume {
	public static final float[] volumes = { 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f };
}
