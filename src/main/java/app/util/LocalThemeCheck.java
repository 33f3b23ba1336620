/*
 * Tells whether a package is installed by asking the PackageManager for its info and treating
 * NameNotFoundException as absent.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class LocalThemeCheck {

    public static boolean isPackageInstalled(Context context, final String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            // Only whether the lookup succeeds matters; the returned info is discarded.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

}
