/*
 * Handles a tap on a theme card by branching on the item's backgroundType. Type 0 applies a
 * built-in theme, and type 4 opens the item's zipUrl through ThemeUtils. Type 3 applies a theme
 * shipped as a separately installed package, or opens its detail page when that package is
 * missing; any other value does nothing. All state is reached through the owning adapter's
 * activity: currentThemeId, pendingRefresh, prefs and the list adapter. Applying a theme resets
 * cached keyboard views and resources, refreshes the list and ends by opening the keyboard
 * preview.
 */
package ai.keyboard.ime.ui;

import ai.keyboard.ime.theme.apk.APKRescourceUtil;
import ai.keyboard.ime.theme.bean.CustomThemeItem;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.ThemeUtils;
import app.ui.ViewSwitcher;
import app.util.AppUtils;
import app.util.AssetFileReader;
import app.util.LocalThemeCheck;
import app.ui.handlers.StringBuilders;

import com.android.inputmethod.keyboard.KeyboardDefaults;
import com.android.inputmethod.keyboard.KeyboardViewCleaner;



import theme.ThemeResources;

public final class ThemeItemClickListener implements View.OnClickListener {
    public final CustomThemeItem item;
    public final ThemeMoreActivity.ThemeAdapter owner;

    public ThemeItemClickListener(ThemeMoreActivity.ThemeAdapter owner, CustomThemeItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (item.backgroundType == 0) {
            // Nothing happens unless AppUtils.showPipInfoOnce returns true for this activity.
            if (AppUtils.showPipInfoOnce(owner.themeActivity.activity)) {
                int lastThemeId = owner.themeActivity.currentThemeId;
                // The assignment inside the comparison stores the tapped theme as current before
                // the test, so the saved previous id decides the branch. For example, with current
                // 3 and sortOrder 7, the id becomes 7 and the else branch runs.
                if (lastThemeId == (owner.themeActivity.currentThemeId = item.sortOrder)) {
                    // Tapping the theme that is already current only consumes the pending refresh
                    // flag if it is set; otherwise it reopens the preview.
                    if (owner.themeActivity.pendingRefresh) {
                        owner.themeActivity.pendingRefresh = false;
                    } else {
                        AssetFileReader.openPreviewKeyboard(owner.themeActivity.activity);
                    }
                } else {
                    // The id is saved as its decimal string, so sortOrder 7 is stored as "7",
                    // together with the device SDK level.
                    String themeId = StringBuilders.startBuilder("").append(owner.themeActivity.currentThemeId).toString();
                    SharedPreferences prefs = owner.themeActivity.prefs;
                    KeyboardDefaults.saveKeyboardThemeId(themeId, prefs, android.os.Build.VERSION.SDK_INT);
                    ViewSwitcher.SingletonHolder.INSTANCE.clearCache();
                    RecyclerView.Adapter themeListAdapter = owner.themeActivity.adapter;
                    if (themeListAdapter != null) {
                        themeListAdapter.notifyDataSetChanged();
                    }

                    // Keyboard views are cleaned, and both the custom background path and any
                    // package theme resources are cleared, so the built-in theme draws without
                    // leftovers.
                    KeyboardViewCleaner.clean();
                    owner.themeActivity.prefs.edit().putString("diy_background_path", "").apply();
                    ThemeResources.Holder.INSTANCE.clearResources();
                    AssetFileReader.openPreviewKeyboard(owner.themeActivity.activity);
                }
            }
        } else if (item.backgroundType == 4) {
            ThemeUtils.openWebUrl(owner.themeActivity.activity, item.zipUrl);
        } else if (item.backgroundType == 3) {
            if (LocalThemeCheck.isPackageInstalled(owner.themeActivity.activity, item.downloadUrl)) {
                if (AppUtils.showPipInfoOnce(owner.themeActivity.activity)) {
                    int lastThemeId = owner.themeActivity.currentThemeId;
                    if (lastThemeId == (owner.themeActivity.currentThemeId = item.sortOrder)) {
                        if (owner.themeActivity.pendingRefresh) {
                            owner.themeActivity.pendingRefresh = false;
                        } else {
                            AssetFileReader.openPreviewKeyboard(owner.themeActivity.activity);
                        }

                        // A repeat tap stops here only while package resources are loaded. When
                        // none are loaded, it falls through and loads them again for the same
                        // package.
                        if (ThemeResources.Holder.INSTANCE.resources != null) {
                            return;
                        }
                    }

                    Context themeContext = ThemeUtils.createPackageContext(item.downloadUrl);
                    // If no context can be created for the package named by downloadUrl, the tap
                    // ends without applying the theme.
                    if (themeContext == null) {
                        return;
                    }

                    ThemeResources themeResources = ThemeResources.Holder.INSTANCE;
                    APKRescourceUtil currentResources = themeResources.resources;
                    // Earlier package resources are cleared before the new APKRescourceUtil
                    // replaces them in the shared ThemeResources holder.
                    if (currentResources != null) {
                        currentResources.clear();
                    }

                    owner.themeActivity.prefs.edit().putString("diy_background_path", "").apply();
                    themeResources.setResources(new APKRescourceUtil(themeContext));
                    ViewSwitcher.SingletonHolder.INSTANCE.clearCache();
                    RecyclerView.Adapter themeListAdapter = owner.themeActivity.adapter;
                    if (themeListAdapter != null) {
                        themeListAdapter.notifyDataSetChanged();
                    }
                    KeyboardViewCleaner.clean();
                    // The broadcast announces the theme change under this action string to any
                    // registered receiver.
                    owner.themeActivity.activity.sendBroadcast(new Intent("ai.keyboard.inputmethod.chatbot.gpt.update.theme.action"));
                    AssetFileReader.openPreviewKeyboard(owner.themeActivity.activity);
                }
            } else {
                AppUtils.openThemeDetail(owner.themeActivity.activity, item);
            }
        }

    }
}
