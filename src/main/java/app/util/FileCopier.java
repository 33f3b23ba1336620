package app.util;

import ai.keyboard.ime.AiApp;

/**
 * Paths of the app's files.
 */
public final class FileCopier {

    /**
     * The folder of the installed dictionaries, ending in a separator.
     */
    public static String getDataPath() {
        return AiApp.instance.getFilesDir().getAbsolutePath() + "/";
    }
}
