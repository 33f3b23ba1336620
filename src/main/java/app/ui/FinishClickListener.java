/*
 * Closes the target-language settings activity when the bound view is clicked, by calling finish
 * on the activity passed at construction.
 */
package app.ui;

import ai.keyboard.ime.ui.TargetLanguageSettingActivity;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
  public final TargetLanguageSettingActivity activity;

  public FinishClickListener(TargetLanguageSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.finish();
  }
}
