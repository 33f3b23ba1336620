package listeners;

import ai.keyboard.ime.ui.emoji.KeyboardEditorView;

import android.view.View;

/**
 * The editor panel's selector tab: shows the cursor keys instead of the clipboard history.
 */
public final class SelectorTabClickListener implements View.OnClickListener {
    public final KeyboardEditorView view;

    public SelectorTabClickListener(KeyboardEditorView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.selectorPanel.setVisibility(View.VISIBLE);
        view.selectorIndicator.setVisibility(View.VISIBLE);
        view.clipboardPanel.setVisibility(View.GONE);
        view.clipboardIndicator.setVisibility(View.INVISIBLE);
    }
}
