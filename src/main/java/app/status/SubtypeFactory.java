/*
 * Builds a keyboard InputMethodSubtype from a locale and layout, with the layout and flags carried
 * in its extra value. It also joins a set of subtypes into one preference string of locale:tag
 * pairs.
 */
package app.status;

import android.view.inputmethod.InputMethodSubtype;

import subtypes.LocaleNames;

/**
 * Builds the keyboard's input subtypes, and writes them as the input-styles preference.
 */
public final class SubtypeFactory {

    /** A keyboard subtype for a locale with the given layout. */
    public static InputMethodSubtype create(String locale, String layout, boolean asciiCapable, boolean additional) {
        // For locale "en_US", layout "qwerty", asciiCapable true and additional false, extra
        // becomes "KeyboardLayoutSet=qwerty,AsciiCapable".
        String extra = "KeyboardLayoutSet=" + layout + (asciiCapable ? ",AsciiCapable" : "")
                + (additional ? ",isAdditionalSubtype" : "");
        // The id is the hash of locale plus layout, so the same pair always gets the same id.
        return new InputMethodSubtype.InputMethodSubtypeBuilder()
                .setSubtypeLocale(locale)
                .setSubtypeMode("keyboard")
                .setSubtypeExtraValue(extra)
                .setIsAsciiCapable(asciiCapable)
                .setSubtypeId((locale + layout).hashCode())
                .build();
    }

    public static String toSettingString(InputMethodSubtype[] subtypes) {
        StringBuilder value = new StringBuilder();
        for (InputMethodSubtype subtype : subtypes) {
            // The separator goes only between entries, so an empty array gives an empty string and
            // there is no trailing semicolon.
            if (value.length() > 0) {
                value.append(';');
            }
            value.append(subtype.getLocale()).append(':').append(LocaleNames.getLocaleTag(subtype));
        }
        return value.toString();
    }
}
