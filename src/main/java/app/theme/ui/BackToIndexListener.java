/*
 * Switches the settings view's flipper back to its first child when the clicked view is tapped,
 * returning to the index page.
 */
package app.theme.ui;

import ai.keyboard.ime.ui.SettingIndex.SettingIndexView;

import android.view.View;

public final class BackToIndexListener implements View.OnClickListener {
  public BackToIndexListener(SettingIndexView settingView) {
    this.settingView = settingView;
  }

  @Override public final void onClick(View view) {
    this.settingView.viewFlipper.setDisplayedChild(0);
  }

  public final SettingIndexView settingView;
}
