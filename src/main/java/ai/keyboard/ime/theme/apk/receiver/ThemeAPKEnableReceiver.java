/*
 * Applies a theme that a theme package announces by broadcast, in one of two ways chosen by the
 * themeType extra. Type "1" registers the package and installs an APKRescourceUtil built from the
 * package's context as the theme resources. Type "2" reads a theme id from the package, saves it
 * as the keyboard layout and clears any loaded package resources. In both types, IME states 0 and
 * 1 open the setup wizard, state 3 shows a toast and opens the main activity, and any other state
 * applies no theme. Each applied change clears the view caches and sends the theme update
 * broadcast.
 */
package ai.keyboard.ime.theme.apk.receiver;

import ai.keyboard.ime.SetupWizardActivity;
import ai.keyboard.ime.theme.apk.APKRescourceUtil;
import ai.keyboard.ime.ui.MainActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import app.ui.ViewSwitcher;
import app.theme.ThemeUtils;
import app.util.AppSettings;
import app.util.AssetFileReader;

import com.android.inputmethod.keyboard.KeyboardViewCleaner;

import themeres.InstalledThemes;
import theme.ThemeResources;

/**
 * Receives broadcasts of themes when they are enabled.
 *
 *
 */
public class ThemeAPKEnableReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String themeName = intent.getStringExtra("themeName");
        // The name appears only in the toast, so a broadcast without one shows "Theme Enable".
        if (TextUtils.isEmpty(themeName)) {
            themeName = "Theme";
        }
        String themeType = intent.getStringExtra("themeType");
        // Type "1" themes supply drawables, so the package's resources replace the loaded ones.
        if ("1".equals(themeType)) {
            String pkgName = intent.getStringExtra("themePackageName");
            if (pkgName != null && pkgName.startsWith("com.fotoable.keyboard")) {
                // Read before anything changes, so case 3 can tell a re-enable of the active
                // package from a switch to another one.
                String previousPackageName = AppSettings.getCurrentThemePackageName();
                if (InstalledThemes.instance == null) {
                    InstalledThemes.instance = new InstalledThemes();
                }
                InstalledThemes installedThemes = InstalledThemes.instance;
                // The package is registered even when the IME state leads to no theme change.
                if (!TextUtils.isEmpty(pkgName) && !installedThemes.packages.contains(pkgName)) {
                    installedThemes.packages.add(pkgName);
                }
                int state = AssetFileReader.getImeState();
                // When this is null, every branch skips the theme change but still opens its
                // screen.
                Context themeContext = ThemeUtils.createPackageContext(pkgName);
                switch (state) {
                    case 0:
                    // States 0 and 1 share this branch, which applies the theme at once, with no
                    // toast and no check against the previous package.
                    case 1: {
                        Intent selectIntent = new Intent(context, SetupWizardActivity.class);
                        selectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(selectIntent);
                        if (themeContext != null) {
                            context.sendBroadcast(new Intent(
                                    "ai.keyboard.inputmethod.chatbot.gpt.update.theme.action"));
                            ViewSwitcher.SingletonHolder.INSTANCE.clearCache();
                            KeyboardViewCleaner.clean();
                            // Building the util loads all drawables immediately, before the
                            // instance is published as the current resources.
                            APKRescourceUtil resources = new APKRescourceUtil(themeContext);
                            ThemeResources.Holder.INSTANCE.setResources(resources);
                            AppSettings.setCurrentThemePackageName(pkgName);
                        }
                    }
                    break;
                    case 3: {
                        // The toast is shown before any check, so it appears even when nothing
                        // changes.
                        Toast.makeText(context, themeName + " Enable", Toast.LENGTH_SHORT).show();
                        Intent chooseKeyboard = new Intent(context, MainActivity.class);
                        chooseKeyboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(chooseKeyboard);
                        // Re-enabling the active package rebuilds its resources only when none are
                        // loaded, for example after a type "2" theme has cleared them.
                        if (pkgName.equals(previousPackageName)) {
                            if (themeContext != null
                                    && ThemeResources.Holder.INSTANCE.resources == null) {
                                context.sendBroadcast(new Intent(
                                        "ai.keyboard.inputmethod.chatbot.gpt.update.theme.action"));
                                ViewSwitcher.SingletonHolder.INSTANCE.clearCache();
                                KeyboardViewCleaner.clean();
                                APKRescourceUtil resources = new APKRescourceUtil(themeContext);
                                ThemeResources.Holder.INSTANCE.setResources(resources);
                                AppSettings.setCurrentThemePackageName(pkgName);
                            }
                        } else {
                            if (themeContext != null) {
                                context.sendBroadcast(new Intent(
                                        "ai.keyboard.inputmethod.chatbot.gpt.update.theme.action"));
                                ViewSwitcher.SingletonHolder.INSTANCE.clearCache();
                                KeyboardViewCleaner.clean();
                                APKRescourceUtil resources = new APKRescourceUtil(themeContext);
                                ThemeResources.Holder.INSTANCE.setResources(resources);
                                AppSettings.setCurrentThemePackageName(pkgName);
                            }
                        }
                    }
                    break;
                }
            }
        } else if ("2".equals(themeType)) {
            String pkgName = intent.getStringExtra("themePackageName");
            if (pkgName != null && pkgName.startsWith("com.fotoable.keyboard")) {
                int state = AssetFileReader.getImeState();
                Context themeContext = ThemeUtils.createPackageContext(pkgName);
                // Uses the same state dispatch as type "1", with 0 and 1 sharing the setup-wizard
                // branch.
                switch (state) {
                    case 0:
                    case 1: {
                        Intent selectIntent = new Intent(context, SetupWizardActivity.class);
                        selectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(selectIntent);
                        if (themeContext != null) {
                            String id = "19";// 默认主题
                            try {
                                // If reading throws, id keeps its initial value, and that layout
                                // is saved.
                                id = ThemeUtils.readThemeId(themeContext);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A package without a theme id keeps the saved theme.
                            if (id != null) {
                                AppSettings.setKeyboardLayout(id);
                            }
                            ViewSwitcher.SingletonHolder.INSTANCE.clearCache();
                            KeyboardViewCleaner.clean();
                            // Package resources are dropped so that none from a type "1" theme
                            // stay loaded under the new layout.
                            ThemeResources.Holder.INSTANCE.clearResources();
                            context.sendBroadcast(new Intent(
                                    "ai.keyboard.inputmethod.chatbot.gpt.update.theme.action"));
                        }
                    }
                    break;
                    case 3: {
                        Toast.makeText(context, themeName + " Enable", Toast.LENGTH_SHORT).show();
                        Intent chooseKeyboard = new Intent(context, MainActivity.class);
                        chooseKeyboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(chooseKeyboard);
                        // Captured before the package's id is read, for the early-return check
                        // below.
                        String themeId = AppSettings.getKeyboardLayout();
                        if (themeContext != null) {
                            String id = "19";
                            try {
                                id = ThemeUtils.readThemeId(themeContext);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The same theme is already active, or the package names none, so
                            // the caches are kept and no update broadcast is sent.
                            if (id == null || id.equals(themeId)) {
                                // For example, if reading the id throws, id stays "19", so when
                                // "19" is already saved the method returns here after the toast
                                // and the screen launch.
                                return;
                            }
                            // The layout is saved before the caches are cleared and the update
                            // broadcast goes out.
                            AppSettings.setKeyboardLayout(id);
                            ViewSwitcher.SingletonHolder.INSTANCE.clearCache();
                            KeyboardViewCleaner.clean();
                            ThemeResources.Holder.INSTANCE.clearResources();
                            context.sendBroadcast(new Intent(
                                    "ai.keyboard.inputmethod.chatbot.gpt.update.theme.action"));
                        }
                    }
                    break;
                }
            }
        }

    }
}
