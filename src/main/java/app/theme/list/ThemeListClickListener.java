/*
 * Applies a theme when its tile in the theme list is tapped, choosing the path by the item's
 * backgroundType: 0 is a built-in theme picked by number, 3 is a theme from a separate installed
 * package, 4 opens a web page, and other types do nothing. A switch saves the choice and clears
 * ThemeResources, the ViewSwitcher cache and the live keyboard views. It then refreshes the list
 * and opens the keyboard preview. Both theme paths run only when AppUtils.showPipInfoOnce returns
 * true.
 */
package app.theme.list;

import ai.keyboard.ime.theme.apk.APKRescourceUtil;
import ai.keyboard.ime.theme.bean.CustomThemeItem;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.theme.ThemeUtils;
import app.ui.ThemeFragment;
import app.ui.ViewSwitcher;
import app.ui.handlers.StringBuilders;
import app.util.AppSettings;
import app.util.AppUtils;
import app.util.AssetFileReader;
import app.util.LocalThemeCheck;

import com.android.inputmethod.keyboard.KeyboardDefaults;
import com.android.inputmethod.keyboard.KeyboardViewCleaner;


import theme.ThemeResources;

public final class ThemeListClickListener implements View.OnClickListener {
    public final ThemeListAdapter adapter;

    public final CustomThemeItem item;

    public ThemeListClickListener(ThemeListAdapter adapter, CustomThemeItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The item's sortOrder serves as the theme id compared with ThemeFragment.keyboardLayout.
        int themeId = item.sortOrder;
        int backgroundType = item.backgroundType;
        if (backgroundType == 0) {
            if (AppUtils.showPipInfoOnce(adapter.context)) {
                int lastThemeId = ThemeFragment.keyboardLayout;
                // True when the tapped theme is already current, so only the resources are cleared
                // and the preview reopened, with nothing saved.
                boolean changeFont = lastThemeId == themeId;
                ThemeFragment.keyboardLayout = themeId;
                if (changeFont) {
                    ThemeResources.Holder.INSTANCE.clearResources();
                    AssetFileReader.openPreviewKeyboard(adapter.context);
                } else {
                    // The id is stored as its decimal text, so theme 7 is saved as "7".
                    String savedThemeId = StringBuilders.startBuilder("").append(ThemeFragment.keyboardLayout).toString();
                    SharedPreferences prefs = adapter.prefs;
                    KeyboardDefaults.saveKeyboardThemeId(savedThemeId, prefs, android.os.Build.VERSION.SDK_INT);
                    ViewSwitcher.SingletonHolder.INSTANCE.clearCache();
                    adapter.notifyDataSetChanged();
                    KeyboardViewCleaner.clean();
                    // Empties the stored custom background path, as the package theme path does
                    // too.
                    adapter.prefs.edit().putString("diy_background_path", "").apply();
                    ThemeResources.Holder.INSTANCE.clearResources();
                    AssetFileReader.openPreviewKeyboard(adapter.context);
                }
            }
        } else if (backgroundType != 4) {
            if (backgroundType == 3) {
                // For package themes downloadUrl holds the package name, not a link.
                if (LocalThemeCheck.isPackageInstalled(adapter.context, item.downloadUrl)) {
                    if (AppUtils.showPipInfoOnce(adapter.context)) {
                        boolean changeApk = ThemeFragment.keyboardLayout == themeId;
                        ThemeFragment.keyboardLayout = themeId;
                        if (changeApk) {
                            AssetFileReader.openPreviewKeyboard(adapter.context);
                            // Tapping the current package theme stops here if its resources are
                            // still loaded; otherwise it goes on to load them again.
                            if (ThemeResources.Holder.INSTANCE.resources != null) {
                                return;
                            }
                        }
                        Context themeContext = ThemeUtils.createPackageContext(item.downloadUrl);
                        if (themeContext != null) {
                            ThemeResources manager = ThemeResources.Holder.INSTANCE;
                            // Clears the old theme's resources before the new package's are set.
                            if (manager.resources != null) {
                                manager.resources.clear();
                            }
                            adapter.prefs.edit().putString("diy_background_path", "").apply();
                            manager.setResources(new APKRescourceUtil(themeContext));
                            AppSettings.setCurrentThemePackageName(item.downloadUrl);
                            ViewSwitcher.SingletonHolder.INSTANCE.clearCache();
                            adapter.notifyDataSetChanged();
                            KeyboardViewCleaner.clean();
                            adapter.context.sendBroadcast(new Intent("ai.keyboard.inputmethod.chatbot.gpt.update.theme.action"));
                            AssetFileReader.openPreviewKeyboard(adapter.context);
                        }
                    }
                    // Ends here whenever the package is installed, even if no context could be
                    // made, so the detail screen opens only for uninstalled themes.
                    return;
                }
                AppUtils.openThemeDetail(adapter.context, item);
            }
        } else {
            ThemeUtils.openWebUrl(adapter.fragment.getActivity(), item.zipUrl);
        }
    }
}
