/*
 * Click listener that finishes the language setting activity it was built with, closing that
 * screen when its view is tapped.
 */
package app.ui;

import ai.keyboard.ime.ui.LanguageSettingActivity;

import android.view.View;

public final class CloseLanguageClickListener implements View.OnClickListener {
    public final LanguageSettingActivity activity;

    public CloseLanguageClickListener(LanguageSettingActivity languageSettingActivity) {
        this.activity = languageSettingActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
