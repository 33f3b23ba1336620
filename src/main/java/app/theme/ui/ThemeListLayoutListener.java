/*
 * Builds the theme list once the settings view's theme RecyclerView has been laid out. It
 * unregisters itself on the first callback, clears any child views, and installs a new
 * ThemeListAdapter over the settings view's theme items.
 */
package app.theme.ui;

import ai.keyboard.ime.ui.SettingIndex.SettingIndexView;

import android.view.ViewTreeObserver;

public final class ThemeListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public ThemeListLayoutListener(SettingIndexView settingView) {
    this.settingView = settingView;
  }

  @Override public final void onGlobalLayout() {
    // Removing itself first keeps later layout passes from rebuilding the adapter again.
    this.settingView.themesRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    this.settingView.themesRecyclerView.removeAllViews();
    // The adapter is created only now because its holders size each tile from the recycler height,
    // which is known only after layout.
    ThemeListAdapter themeListAdapter = new ThemeListAdapter(settingView, settingView.themeItems);
    this.settingView.themesRecyclerView.setAdapter(themeListAdapter);
  }

  public final SettingIndexView settingView;
}
