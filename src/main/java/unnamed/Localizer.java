package unnamed;

import com.badlogic.gdx.utils.SerializationException;
import com.badlogic.gdx.utils.XmlReader;
import com.obraren.xengine.tools.XException.XDevException;
import com.obraren.xengine.tools.XException.XSafetyException;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

/**
 * Sets the active locale and resolves localized text. loadStrings picks the locale, records it for
 * crash reports and sets Game.numberFormat. On desktop it also fills a string table from XML
 * files. get reads that table on desktop and platform string resources elsewhere, and format fills
 * numbered placeholders in the result. loadStrings must run before get or format on desktop, or
 * every lookup reports a missing string.
 */
public abstract class Localizer {
    private static String language = null;
    private static String country = null;
    private static Locale locale = null;
    private static HashMap<String, String> strings = new HashMap<String, String>();

    public static void loadStrings() {
        XmlReader.Element data = null;
        // Debug builds use the locale source's default instead of the device locale.
        locale = DebugInfo.isDebug() ? Game.localeSource.getDefaultLocale() : Game.platform.getLocale();
        Game.platform.setCrashValue("locale", locale.toString());
        language = locale.getLanguage();
        country = locale.getCountry();
        Game.numberFormat = NumberFormat.getInstance(locale);
        // Only desktop builds a string table. Other platforms resolve each name through the
        // platform at lookup time.
        if (DebugInfo.isDesktop()) {
            // English strings live in the unsuffixed "values" folder.
            String language = locale.getLanguage();
            if (language.equals("en")) {
                language = null;
            }
            // Cleared so that reloading for a new locale drops strings left from the old one.
            Localizer.strings.clear();
            XmlReader reader = new XmlReader();
            try {
                data = reader.parse(Game.files.internal("xengine/strings/values" + (language != null ? "-" + language : "") + "/strings.xml"));
            } catch (IOException | SerializationException e) {
                new XSafetyException(e).report();
                data = new XmlReader.Element("resources", null);
            }
            for (XmlReader.Element string : data.getChildrenByName("string")) {
                // Literal backslash-n sequences in the XML become real newlines.
                Localizer.strings.put(string.getAttribute("name"), string.getText().replace("\\n", "\n"));
            }
            // Game strings load after the engine's xengine strings, so a game string with the same
            // name overrides the engine one.
            try {
                data = reader.parse(Game.files.internal("strings/values" + (language != null ? "-" + language : "") + "/strings.xml"));
            } catch (IOException | SerializationException e) {
                new XSafetyException(e).report();
                data = new XmlReader.Element("resources", null);
            }
            for (XmlReader.Element string : data.getChildrenByName("string")) {
                strings.put(string.getAttribute("name"), string.getText().replace("\\n", "\n"));
            }
            return;
        }
    }

    public abstract Locale getDefaultLocale();

    public static String getCountry() {
        return Localizer.country;
    }

    public static Locale getLocale() {
        return Localizer.locale;
    }

    public static String get(String name) {
        String text;
        if (DebugInfo.isDesktop()) {
            if (Localizer.strings.containsKey(name)) {
                text = Localizer.strings.get(name);
            } else {
                // A missing key falls back to the name itself and reports the current language.
                text = name;
                new XDevException("localization", "missing " + name + " (" + language + ")").report();
            }
        }
        else {
            text = Game.platform.getStringResource(name);
        }
        return text;
    }

    public static String format(String name, Object... args) {
        String text = new String(Localizer.get(name));

        // Placeholders are one-based: "Score %%1 of %%2" with (5, 10) gives "Score 5 of 10".
        for (int i = 1; i <= args.length; i++) {
            text = text.replace("%%" + i, args[i-1].toString());
        }

        return text;
    }
}
