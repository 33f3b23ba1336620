/*
 * When its view is clicked, closes the settings activity it was built with.
 */
package app.ui.handlers;

import ai.keyboard.ime.SettingsActivity;

import android.view.View;

public final class SettingsCloseListener implements View.OnClickListener {
  public final SettingsActivity activity;

  public SettingsCloseListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.finish();
  }
}
