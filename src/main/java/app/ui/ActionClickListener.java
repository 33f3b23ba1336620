/*
 * Routes a click to one of two actions chosen by the action type fixed at construction. Type 0
 * casts the target to a candidates container and switches the keyboard to voice input. Any other
 * type casts it to the prompt activity and opens the favorites screen. The target's class must
 * therefore match the type, or the cast fails on click.
 */
package app.ui;

import ai.keyboard.ime.ui.CandidatesContainer;
import ai.keyboard.ime.ui.prompt.MyFavoriteActivity;
import ai.keyboard.ime.ui.prompt.PromptRecommandActivity;

import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;

import analytics.Analytics2;
import app.util.InputMethodUtils;

public final class ActionClickListener implements View.OnClickListener {

  public final int actionType;
  public final KeyEvent.Callback target;

  public ActionClickListener(KeyEvent.Callback target, int actionType) {
    this.actionType = actionType;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    // Only 0 has its own case; every other value falls through to default.
    switch (actionType) {
      case 0:
        final CandidatesContainer candidatesContainer =
            (CandidatesContainer) target;
        InputMethodService latinIme = candidatesContainer.getLatinIme();
        if (latinIme != null) {
          // Switching input methods needs the IME window token. With no token, for example while
          // the window is not attached, nothing is logged or switched.
          IBinder token = latinIme.getWindow().getWindow().getAttributes().token;
          if (token != null) {
            Analytics2.logEvent("event_voice_click", null);
            InputMethodUtils.switchToVoiceInputMethod(token);
          }
        }
        break;
      default:
        PromptRecommandActivity activity = (PromptRecommandActivity) target;
        activity.startActivity(
            new Intent(activity, MyFavoriteActivity.class));
        break;
    }
  }
}
