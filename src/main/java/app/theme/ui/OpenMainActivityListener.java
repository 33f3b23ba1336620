package app.theme.ui;

import ai.keyboard.ime.ui.MainActivity;
import ai.keyboard.ime.ui.SettingIndex.SettingIndexView;

import android.content.Intent;
import android.view.View;

public final class OpenMainActivityListener implements View.OnClickListener {
  public OpenMainActivityListener(SettingIndexView settingViews) {

    this.settingView = settingViews;
  }

  @Override public final void onClick(View view) {
    Intent intent = new Intent(settingView.getContext(), MainActivity.class);
    intent.putExtra("fragment_position", 0);
    // setFlags replaces any flags already on the intent rather than adding to them.
    intent.setFlags(268435456);
    settingView.getContext().startActivity(intent);
  }

  public final SettingIndexView settingView;
}
