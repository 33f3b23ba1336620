/*
 * Opens one of two rating screens, picked at random on the first click and kept afterwards. The
 * first click stores the choice and a has-record flag in the default preferences. Later clicks
 * read the stored choice instead of drawing again. Both writes use apply(), which updates the
 * in-memory preferences at once and saves them to disk asynchronously.
 */
package app.ui.handlers;

import ai.keyboard.ime.AiApp;
import ai.keyboard.ime.SettingsActivity;
import ai.keyboard.ime.ui.rate.RateImeFirstActivity;
import ai.keyboard.ime.ui.rate.RateImeSecondActivity;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

public final class RateDialogClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public RateDialogClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean showFirst = false;
        // Once the has-record flag is set, the stored choice is reused, so later clicks open the
        // same screen as the first.
        if (PreferenceManager.getDefaultSharedPreferences(AiApp.instance).getBoolean("ime_rate_dialog_has_record", false)) {
            showFirst = PreferenceManager.getDefaultSharedPreferences(AiApp.instance).getBoolean("ime_rate_dialog_is_first", false);
        } else {
            // Math.random() * 100 truncates to 0 through 99, and 50 of those 100 values are even,
            // so each screen is picked about half the time.
            if (((int) (Math.random() * 100.0d)) % 2 == 0) {
                showFirst = true;
            }
            PreferenceManager.getDefaultSharedPreferences(AiApp.instance).edit().putBoolean("ime_rate_dialog_is_first", showFirst).apply();
            PreferenceManager.getDefaultSharedPreferences(AiApp.instance).edit().putBoolean("ime_rate_dialog_has_record", true).apply();
        }
        if (showFirst) {
            this.activity.startActivity(new Intent(this.activity, RateImeFirstActivity.class));
        } else {
            this.activity.startActivity(new Intent(this.activity, RateImeSecondActivity.class));
        }
    }
}
