package dict;

import android.content.SharedPreferences;

import app.download.DownloadListener;

/**
 * The dictionaries being installed.
 */
public final class DictManager {

    /**
     * Keeps a download's outcome in the dictionary preferences (installed, downloading, waiting).
     */
    public static final class DictCallback implements DownloadListener {
        public final SharedPreferences prefs;

        public DictCallback(SharedPreferences prefs) {
            this.prefs = prefs;
        }
    }
}
