/*
 * Supplies English as the default Locale; everything else comes from Localizer.
 */
package unnamed;

import java.util.Locale;

/** The game's Localizer (Game.localeSource): English is the default language. */
public final class EnglishLocaleProvider extends Localizer {
	@Override
	public final Locale getDefaultLocale() {
		return Locale.ENGLISH;
	}
}
