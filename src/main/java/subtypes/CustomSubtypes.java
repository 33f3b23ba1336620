/*
 * Turns the stored preference string into subtypes. Entries are split on ';', each entry is split
 * on ':' into a locale and a layout, and both are passed to SubtypeFactory.create with both flags
 * true.
 */
package subtypes;

import android.view.inputmethod.InputMethodSubtype;

import app.status.SubtypeFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The input styles the user has set up, kept in a preference as "locale:layout;locale:layout".
 */
public final class CustomSubtypes {

    public static InputMethodSubtype[] fromPrefString(String value) {
        List<InputMethodSubtype> subtypes = new ArrayList<>();
        if (value != null) {
            for (String entry : value.split(";")) {
                String[] parts = entry.split(":");
                // A null value gives an empty array. An entry with no ':' (for example
                // "".split(":") gives one part) is skipped, and any parts past the second are
                // ignored.
                if (parts.length >= 2) {
                    subtypes.add(SubtypeFactory.create(parts[0], parts[1], true, true));
                }
            }
        }
        return subtypes.toArray(new InputMethodSubtype[0]);
    }
}
