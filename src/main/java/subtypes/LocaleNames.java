package subtypes;

import android.content.Context;
import android.content.res.Resources;
import android.view.inputmethod.InputMethodSubtype;

import java.util.Locale;

import locales.LocaleResolver;

/**
 * Names of the keyboard's languages and layouts, for the language screen.
 */
public final class LocaleNames {
    public static Resources resources;

    public static void init(Context context) {
        resources = context.getResources();
    }

    /** The keyboard layout a subtype names, such as "qwerty"; "" for none. */
    public static String getLocaleTag(InputMethodSubtype subtype) {
        String layout = subtype.getExtraValueOf("KeyboardLayoutSet");
        return layout == null ? "" : layout;
    }

    public static String toTitleCase(String text) {
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase(Locale.ROOT) + text.substring(1);
    }

    /** The language of a locale tag such as "en_US", named in the display locale. */
    public static String getDisplayName(String localeTag, Locale displayLocale) {
        return toTitleCase(LocaleResolver.forTag(localeTag).getDisplayName(displayLocale));
    }
}
