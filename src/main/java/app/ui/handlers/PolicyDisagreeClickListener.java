/*
 * Click handler using the same kind switch. Kind 0 logs the disagree event and closes the splash
 * screen without storing consent. Any other kind opens AddPromptActivity from the favorites screen
 * and asks for a result with request code 3. A target of the wrong type throws ClassCastException.
 */
package app.ui.handlers;

import ai.keyboard.ime.SplashActivity;
import ai.keyboard.ime.ui.prompt.AddPromptActivity;
import ai.keyboard.ime.ui.prompt.MyFavoriteActivity;

import android.content.Intent;
import android.view.View;

import analytics.Analytics2;
import base.BaseActivity;

public final class PolicyDisagreeClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public PolicyDisagreeClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SplashActivity splash = (SplashActivity) this.target;
                Analytics2.logEvent("event_policy_disagree", null);
                splash.finish();
                return;
            default:
                MyFavoriteActivity favorites = (MyFavoriteActivity) this.target;
                favorites.startActivityForResult(new Intent(favorites, AddPromptActivity.class), 3);
                return;
        }
    }
}
