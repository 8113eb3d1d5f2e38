package unnamed;

import java.util.Locale;

/**
 * “设备信息”实体，用于跟踪设备信息。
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
