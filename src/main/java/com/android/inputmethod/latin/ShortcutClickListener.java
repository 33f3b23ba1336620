package com.android.inputmethod.latin;

import ai.keyboard.ime.AiApp;

import android.content.Context;
import android.view.View;

/**
 * The clipboard shortcut in the candidates bar: types the text copied last and hides itself.
 */
public final class ShortcutClickListener implements View.OnClickListener {
    public final InputView inputView;

    public ShortcutClickListener(InputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void onClick(View v) {
        String text = AiApp.instance.getSharedPreferences("settings_config", Context.MODE_PRIVATE)
                .getString("config_key_clipboard_value", "");
        if (!text.isEmpty()) {
            inputView.latinIme.commitClipboardText(text);
        }
        inputView.showClipboardShortcut(null);
    }
}
