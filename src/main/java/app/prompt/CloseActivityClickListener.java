/*
 * When its view is clicked, closes the prompt recommendation activity it was built with. The
 * listener keeps that activity for as long as the listener itself lives.
 */
package app.prompt;

import ai.keyboard.ime.ui.prompt.PromptRecommandActivity;

import android.view.View;

public final class CloseActivityClickListener implements View.OnClickListener {
  public final PromptRecommandActivity activity;
  public CloseActivityClickListener(PromptRecommandActivity promptRecommandActivity) {
    this.activity = promptRecommandActivity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
