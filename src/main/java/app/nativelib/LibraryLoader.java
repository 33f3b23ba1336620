package app.nativelib;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads the app's native libraries: from the app's native library folder when the file is there,
 * else by name from the system path. A library that can't be found throws UnsatisfiedLinkError.
 */
public final class LibraryLoader {
    private static final Set<String> loaded = new HashSet<>();

    /**
     * Load again even when this process has loaded the library before.
     */
    public boolean force;

    public void loadLibrary(Context context, String library) {
        synchronized (loaded) {
            if (!force && loaded.contains(library)) {
                return;
            }
            File file = new File(context.getApplicationInfo().nativeLibraryDir, System.mapLibraryName(library));
            if (file.isFile()) {
                System.load(file.getAbsolutePath());
            } else {
                System.loadLibrary(library);
            }
            loaded.add(library);
        }
    }
}
