package listeners;

import ai.keyboard.ime.ui.emoji.KeyboardEditorView;

import android.view.View;

/**
 * The editor panel's clipboard tab: shows the clipboard history instead of the cursor keys.
 */
public final class ClipboardTabClickListener implements View.OnClickListener {
    public final KeyboardEditorView view;

    public ClipboardTabClickListener(KeyboardEditorView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.clipboardPanel.setVisibility(View.VISIBLE);
        view.clipboardIndicator.setVisibility(View.VISIBLE);
        view.selectorPanel.setVisibility(View.GONE);
        view.selectorIndicator.setVisibility(View.INVISIBLE);
    }
}
