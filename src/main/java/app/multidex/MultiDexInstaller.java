package app.multidex;

import android.content.Context;

import java.io.File;

/**
 * Multidex for VMs that load only one dex file. ART (VM version 2 and up) loads all of an app's
 * dex files itself.
 */
public final class MultiDexInstaller {
    public static final boolean vmMultidexCapable = isVmMultidexCapable(System.getProperty("java.vm.version"));

    static boolean isVmMultidexCapable(String version) {
        if (version == null) {
            return false;
        }
        String[] parts = version.split("\\.");
        try {
            return Integer.parseInt(parts[0]) >= 2;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Adds the secondary dex files of the apk at sourceDir to the class loader. This build is one
     * dex file, so there are none.
     */
    public static void install(Context context, File sourceDir, File dataDir) {
    }
}
