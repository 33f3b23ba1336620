/*
 * Maps a home-screen tile's type to the activity that a tap starts, using the tapped view's
 * context.
 */
package app.ui;

import ai.keyboard.ime.AboutActivity;
import ai.keyboard.ime.ui.KbThemeActivity;
import ai.keyboard.ime.ui.SettingsAdapter;
import ai.keyboard.ime.ui.TargetLanguageSettingActivity;
import ai.keyboard.ime.ui.prompt.MyFavoriteActivity;
import ai.keyboard.ime.ui.prompt.PromptRecommandActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * A home tile without a switch opens its screen: 8 the prompt library, 9 the favourite prompts,
 * 0 the AI's target language, 10 the keyboard themes, 7 about.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final SettingsAdapter adapter;
    public final SettingsItem item;

    public ItemClickListener(SettingsAdapter adapter, SettingsItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Class<?> screen;
        // Any other type returns without starting anything; for example, type 10 opens
        // KbThemeActivity while type 3 does nothing.
        switch (item.type) {
            case 8: screen = PromptRecommandActivity.class; break;
            case 9: screen = MyFavoriteActivity.class; break;
            case 0: screen = TargetLanguageSettingActivity.class; break;
            case 10: screen = KbThemeActivity.class; break;
            case 7: screen = AboutActivity.class; break;
            default: return;
        }
        Context context = v.getContext();
        // The explicit Intent names the activity class directly, so no intent filter is involved
        // in picking the screen.
        context.startActivity(new Intent(context, screen));
    }
}
