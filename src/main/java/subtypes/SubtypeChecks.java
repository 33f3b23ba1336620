package subtypes;

import android.util.Log;
import android.view.inputmethod.InputMethodSubtype;

/**
 * Checks on the keyboard's input subtypes.
 */
public final class SubtypeChecks {

    /** Whether the subtype types Latin letters, as its flag or its extra value says. */
    public static boolean isAsciiCapable(InputMethodSubtype subtype) {
        return subtype.isAsciiCapable() || subtype.containsExtraValueKey("AsciiCapable");
    }

    /** A subtype of this keyboard names its layout; one without is logged. */
    public static void verifySubtype(InputMethodSubtype subtype) {
        if (LocaleNames.getLocaleTag(subtype).isEmpty()) {
            Log.w("SubtypeChecks", "Subtype " + subtype.getLocale() + " has no keyboard layout");
        }
    }
}
