/*
 * On click, sets the IME's candidates panel to state 1 and the container to mode 0. It reaches the
 * IME through the container's listener, which must be a LatinIME candidate listener for the cast
 * to succeed.
 */
package app.ui;

import ai.keyboard.ime.ui.CandidatesContainer;

import android.view.View;

import com.android.inputmethod.latin.LatinIME;

public final class CandidateClickListener implements View.OnClickListener {

  public final CandidatesContainer container;

  public CandidateClickListener(CandidatesContainer container) {
    this.container = container;
  }

  @Override
  public final void onClick(View view) {
    ((LatinIME.CandidateListenerImpl) container.listener).latinIme.candidatesPanel.setState(1);
    container.setMode(0);
  }
}
