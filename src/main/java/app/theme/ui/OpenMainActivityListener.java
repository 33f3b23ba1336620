/*
 * Opens the main activity from the settings view when clicked, asking it to show the fragment at
 * position 0.
 */
package app.theme.ui;

import ai.keyboard.ime.ui.MainActivity;
import ai.keyboard.ime.ui.SettingIndex.SettingIndexView;

import android.content.Intent;
import android.view.View;

public final class OpenMainActivityListener implements View.OnClickListener {
  public OpenMainActivityListener(SettingIndexView settingView) {

    this.settingView = settingView;
  }

  @Override public final void onClick(View view) {
    Intent intent = new Intent(settingView.getContext(), MainActivity.class);
    intent.putExtra("fragment_position", 0);
    // The view's context may not be an activity, and starting an activity from such a context
    // needs the new task flag.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    settingView.getContext().startActivity(intent);
  }

  public final SettingIndexView settingView;
}
