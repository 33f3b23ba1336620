/*
 * Holds a raw list of headers with an initial capacity of 16. It supports cloning and
 * serialization, and its string form is the list's own toString output.
 */
package http.header;

import java.io.Serializable;
import java.util.ArrayList;

public final class HeaderList implements Cloneable, Serializable {
    public final ArrayList headers = new ArrayList(16);

    @Override
    public final Object clone() {
        try {
            // The copy is shallow: the final headers field is copied as a reference, so the clone
            // and the original share one list.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return this.headers.toString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
