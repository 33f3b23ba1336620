package app.ui.handlers;

import ai.keyboard.ime.SplashActivity;
import ai.keyboard.ime.ui.prompt.AddPromptActivity;
import ai.keyboard.ime.ui.prompt.MyFavoriteActivity;

import android.content.Intent;
import android.view.View;

import analytics.Analytics2;
import base.BaseActivity;

/**
 * Kind 0 expects a SplashActivity target. Every other kind expects a MyFavoriteActivity, or the
 * cast throws.
 */
public final class PolicyDisagreeClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public PolicyDisagreeClickListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SplashActivity activity = (SplashActivity) this.target;
                int i = SplashActivity.startMode;
                activity.getClass();
                Analytics2.logEvent("event_policy_disagree", null);
                // Declining only logs the event and closes the splash. No agreement flag is
                // written.
                activity.finish();
                return;
            default:
                MyFavoriteActivity activity2 = (MyFavoriteActivity) this.target;
                int i2 = MyFavoriteActivity.REQUEST_CODE;
                activity2.getClass();
                // Request code 3 identifies the add-prompt result when it returns to the favorites
                // screen.
                activity2.startActivityForResult(new Intent(activity2, AddPromptActivity.class), 3);
                return;
        }
    }
}
