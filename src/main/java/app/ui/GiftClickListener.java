/*
 * Opens the subscription screen when the keyboard's gift button is clicked. It launches from the
 * candidates container's context and passes the fixed string "keyboard_gift".
 */
package app.ui;

import ai.keyboard.ime.ui.CandidatesContainer;
import ai.keyboard.ime.ui.KbSubscribeActivity;

import android.view.View;

public final class GiftClickListener implements View.OnClickListener {

  public final CandidatesContainer container;

  public GiftClickListener(CandidatesContainer container) {
    this.container = container;
  }

  @Override
  public final void onClick(View view) {
    KbSubscribeActivity.launch(container.getContext(),
                               "keyboard_gift");
  }
}
