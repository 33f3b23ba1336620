package locales;

import java.util.Locale;

/**
 * Locales from the tags that subtypes use, such as "en_US" or "pt_br".
 */
public final class LocaleResolver {

    public static Locale forTag(String tag) {
        String[] parts = tag.split("_", 3);
        if (parts.length == 1) {
            return new Locale(parts[0]);
        }
        if (parts.length == 2) {
            return new Locale(parts[0], parts[1].toUpperCase(Locale.ROOT));
        }
        return new Locale(parts[0], parts[1].toUpperCase(Locale.ROOT), parts[2]);
    }
}
