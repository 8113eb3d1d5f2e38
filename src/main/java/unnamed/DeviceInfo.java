package unnamed;

import java.util.Locale;

/**
 * The device's details: model, system, screen density, carrier, country, versions and locale.
 *
 *
 */
final class DeviceInfo {
	/**
	 * Reference fields may be null; nothing here validates or sets them.
	 */
	String model;
	String osVersion;
	int screenDensity;
	String carrier;
	String country;
	String appVersion;
	String sdkVersion;
	Locale locale;
}
