/*
 * Applies a tapped theme to the keyboard. When the tapped item differs from the checked one, it
 * records the new id and saves it to preferences. It then updates the background path and theme
 * resources according to the item's background type, and rebuilds the keyboard input view.
 */
package app.theme.ui;

import ai.keyboard.ime.theme.apk.APKRescourceUtil;
import ai.keyboard.ime.theme.bean.CustomThemeItem;
import ai.keyboard.ime.ui.SettingIndex.SettingIndexView;

import android.content.Context;
import android.view.View;

import app.theme.ThemeUtils;
import app.util.AppSettings;
import theme.ThemeResources;
import app.ui.handlers.StringBuilders;

import com.android.inputmethod.keyboard.KeyboardDefaults;

public final class ThemeItemClickListener implements View.OnClickListener {
  public ThemeItemClickListener(ThemeListAdapter adapter, CustomThemeItem themeItem) {
    this.adapter = adapter;
    this.themeItem = themeItem;
  }

  @Override
  public final void onClick(View view) {
    SettingIndexView settingView = adapter.settingView;

    if (themeItem != null) {
      // Tapping the theme that is already checked does nothing, so the keyboard is not rebuilt
      // without need.
      if (settingView.checkedThemeId != themeItem.sortOrder) {
        settingView.checkedThemeId = themeItem.sortOrder;
        // The id is saved as its decimal text, so a sort order of 5 is stored as "5".
        KeyboardDefaults.saveKeyboardThemeId(StringBuilders.startBuilder("")
                .append(settingView.checkedThemeId).toString(), settingView.preferences, android.os.Build.VERSION.SDK_INT);
        int bgType = themeItem.backgroundType;
        Context ctx = null;
        // Type 0 clears any custom background path and drops any loaded package resources.
        if (bgType == 0) {
          settingView.preferences.edit().putString("diy_background_path", "").apply();
          ThemeResources.Holder.INSTANCE.clearResources();
        } else if (bgType == 2) {
          // Type 2 stores the item's image URL as the custom background path.
          settingView.preferences.edit().putString("diy_background_path", themeItem.imageUrl).apply();
          ThemeResources.Holder.INSTANCE.clearResources();
        } else if (bgType == 3) {
          // Theme shipped in a separate package
          String packageName = themeItem.downloadUrl;
          // Only packages whose name starts with this prefix get a context. Otherwise ctx stays
          // null, so the background and resources stay unchanged even though the new id was
          // already saved.
          if (packageName.startsWith("com.fotoable.keyboard")) {
            ctx = ThemeUtils.createPackageContext(packageName);
          }

          if (ctx != null) {
            settingView.preferences.edit().putString("diy_background_path", "").apply();
            ThemeResources.Holder.INSTANCE.setResources(new APKRescourceUtil(ctx));
            AppSettings.setCurrentThemePackageName(packageName);
          }
        }

        // The rebuild runs for every background type, including ones not handled above, and any
        // failure is only logged.
        try {
          settingView.latinIME.rebuildInputView();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  public final ThemeListAdapter adapter;

  public final CustomThemeItem themeItem;
}
