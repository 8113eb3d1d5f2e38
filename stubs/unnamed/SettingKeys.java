package unnamed;

/** Stand-in for the AppLovin SDK's setting keys, each with its default value. */
public enum SettingKeys {
	VERBOSE_LOGGING(Boolean.FALSE);

	final Object defaultValue;

	SettingKeys(final Object defaultValue) {
		this.defaultValue = defaultValue;
	}
}
