/*
 * Keeps the shared InstalledThemes package list in step with install and remove broadcasts for
 * packages whose names start with the theme prefix. An install adds the package once. A full
 * removal drops the package and, if it was the active theme package, clears the loaded theme
 * resources and resets the keyboard layout. Broadcasts for other packages or other actions change
 * nothing.
 */
package ai.keyboard.ime.theme.apk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.util.AppSettings;

import themeres.InstalledThemes;
import theme.ThemeResources;

/**
 * Tracks installation and removal of theme packages.
 */
public class ApkMonitorReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) || Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            Uri data = intent.getData();
            if (data != null) {
                // For package broadcasts the data is a package URI, so its scheme-specific part is
                // the package name.
                String pkgName = data.getSchemeSpecificPart();
                if (pkgName != null && pkgName.startsWith("com.fotoable.keyboard")) {
                    // The shared list is created on first use, so either receiver can be the first
                    // to touch it.
                    if (InstalledThemes.instance == null) {
                        InstalledThemes.instance = new InstalledThemes();
                    }
                    InstalledThemes installedThemes = InstalledThemes.instance;
                    String action = intent.getAction();
                    if (Intent.ACTION_PACKAGE_ADDED.equals(action)
                            && pkgName.startsWith("com.fotoable.keyboard")
                            && !installedThemes.packages.contains(pkgName)) {
                        installedThemes.packages.add(pkgName);
                    }
                    // A removal that is part of an update keeps the package and its theme.
                    if (Intent.ACTION_PACKAGE_REMOVED.equals(action)
                            && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                        installedThemes.packages.remove(pkgName);
                        // the active theme package was removed: fall back to the default theme
                        if (pkgName.startsWith("com.fotoable.keyboard") && pkgName.equals(AppSettings.getCurrentThemePackageName())) {
                            ThemeResources.Holder.INSTANCE.setResources(null);
                            AppSettings.setKeyboardLayout("19");
                        }
                    }
                }
            }
        }
    }
}
