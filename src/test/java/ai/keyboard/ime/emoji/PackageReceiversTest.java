/*
 * Tests the receivers that react to emoji and theme packages, calling onReceive directly so each
 * one runs synchronously on the test thread. The install helper registers a bare PackageInfo with
 * Robolectric's package manager, which makes a package look installed to the receivers. Results
 * are read from EmojiPackageManager, InstalledThemes, AppSettings and the next activity started on
 * the application.
 */
package ai.keyboard.ime.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import ai.keyboard.ime.SetupWizardActivity;
import ai.keyboard.ime.theme.apk.receiver.ApkMonitorReceiver;
import ai.keyboard.ime.theme.apk.receiver.ThemeAPKEnableReceiver;
import ai.keyboard.ime.ui.MainActivity;
import app.util.AppSettings;
import themeres.InstalledThemes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageReceiversTest {

    /**
     * Only packageName is set; every other PackageInfo field keeps its default.
     */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void anEmojiPackBroadcastSelectsThePackAndOpensTheStore() {
        Application app = RuntimeEnvironment.getApplication();
        install("com.example.emoji.pack");
        // The pack is installed first. The extras give its package, its name and id 7. The current
        // pack's id must then be 7, and MainActivity must start with ActiveEmoji set.
        new EmojiAPKEnableReceiver().onReceive(app, new Intent()
                .putExtra(EmojiAPKEnableReceiver.APK_EMOJI_PACKAGE_NAME, "com.example.emoji.pack")
                .putExtra(EmojiAPKEnableReceiver.APK_EMOJI_NAME, "Pack")
                .putExtra(EmojiAPKEnableReceiver.APK_EMOJI_ID, 7));
        assertEquals(7, EmojiPackageManager.getInstance().getCurEmojiPackage().getId());
        // A low-id pack draws the whole preset, its second part included.
        assertTrue(EmojiPackageManager.getInstance().containsEmoji("1f60e"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("ActiveEmoji", false));
    }

    @Test
    public void aThemePackBroadcastBeforeSetupRecordsItAndOpensTheWizard() {
        Application app = RuntimeEnvironment.getApplication();
        // No install call is made here, so the receiver sees a theme package before setup is done.
        // It must still record the package in InstalledThemes and open the setup wizard.
        new ThemeAPKEnableReceiver().onReceive(app, new Intent()
                .putExtra("themeName", "Ocean").putExtra("themeType", "1")
                .putExtra("themePackageName", "com.fotoable.keyboard.ocean"));
        assertTrue(InstalledThemes.instance.packages.contains("com.fotoable.keyboard.ocean"));
        assertEquals(SetupWizardActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aThemeIdPackageThatNamesNoIdKeepsTheSavedTheme() {
        Application app = RuntimeEnvironment.getApplication();
        install("com.fotoable.keyboard.plain");
        // Layout 15 is saved first. A themeType "2" broadcast that carries no theme id extra must
        // leave it unchanged.
        AppSettings.setKeyboardLayout("15");
        new ThemeAPKEnableReceiver().onReceive(app, new Intent()
                .putExtra("themeType", "2").putExtra("themePackageName", "com.fotoable.keyboard.plain"));
        assertEquals("15", AppSettings.getKeyboardLayout());
    }

    @Test
    public void removingTheActiveThemePackageFallsBackToTheDefaultTheme() {
        Application app = RuntimeEnvironment.getApplication();
        // The ocean package is made the active theme with layout 12001, so the removals below have
        // something to fall back from. commit() makes both values visible at once.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("current_theme_package_name", "com.fotoable.keyboard.ocean")
                .putString("pref_keyboard_layout_20110916", "12001").commit();
        ApkMonitorReceiver monitor = new ApkMonitorReceiver();
        // ACTION_PACKAGE_ADDED with a package: URI must add the package name to InstalledThemes.
        monitor.onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.fotoable.keyboard.ocean")));
        assertTrue(InstalledThemes.instance.packages.contains("com.fotoable.keyboard.ocean"));
        // An update removes the package as replacing it: the theme stays.
        monitor.onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.fotoable.keyboard.ocean"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        assertEquals("12001", AppSettings.getKeyboardLayout());
        // A plain removal, without EXTRA_REPLACING, drops the package from InstalledThemes and
        // resets the layout to 19.
        monitor.onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.fotoable.keyboard.ocean")));
        assertFalse(InstalledThemes.instance.packages.contains("com.fotoable.keyboard.ocean"));
        assertEquals("19", AppSettings.getKeyboardLayout());
    }
}
