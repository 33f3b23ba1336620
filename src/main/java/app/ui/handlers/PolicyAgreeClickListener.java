/*
 * Click handler shared by two screens and chosen by kind. Kind 0, on the splash screen, logs the
 * agree event, records consent in settings_config, opens the setup wizard and closes the splash.
 * Any other kind opens the recommended prompts from the favorites screen. The target must be of
 * the type its kind expects, or the cast throws ClassCastException.
 */
package app.ui.handlers;

import ai.keyboard.ime.AiApp;
import ai.keyboard.ime.SetupWizardActivity;
import ai.keyboard.ime.SplashActivity;
import ai.keyboard.ime.ui.prompt.MyFavoriteActivity;
import ai.keyboard.ime.ui.prompt.PromptRecommandActivity;

import android.content.Intent;
import android.view.View;

import analytics.Analytics2;
import base.BaseActivity;

public final class PolicyAgreeClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public PolicyAgreeClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                final SplashActivity splash = (SplashActivity) this.target;
                Analytics2.logEvent("event_policy_agree", null);
                // commit() writes synchronously, so the consent flag is stored before the splash
                // closes.
                AiApp.instance.getSharedPreferences("settings_config", SplashActivity.MODE_PRIVATE).edit().putBoolean("config_key_agree_private", true).commit();
                Intent intent = new Intent(splash, SetupWizardActivity.class);
                splash.startActivity(intent);
                // Finishing removes the splash from the back stack, so pressing back in the wizard
                // does not return to it.
                splash.finish();
                return;
            default:
                MyFavoriteActivity favorites = (MyFavoriteActivity) this.target;
                favorites.startActivity(new Intent(favorites, PromptRecommandActivity.class));
                return;
        }
    }
}
