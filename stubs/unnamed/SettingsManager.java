package unnamed;

/** Stand-in for the AppLovin SDK's settings store: nothing is fetched, each key keeps its default. */
public final class SettingsManager {
	public Object get(final SettingKeys key) {
		return key.defaultValue;
	}
}
