/*
 * Shows a rate-the-app dialog in its own activity, gated by a flag, a counter and a date kept in
 * the "settings_config" preferences. showIfEligible checks the gates and starts the activity.
 * onCreate then raises the show count, stores today's date, logs an analytics event with the
 * caller's source and shows RateDialog. The activity finishes when the dialog is dismissed.
 * Through showIfEligible, the popup appears at most once per calendar day and at most three times
 * in all.
 */
package ai.keyboard.ime;

import ai.keyboard.ime.ui.dialog.RateDialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.util.LanguageConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import analytics.Analytics2;

public class RateImeActivity extends Activity {
    /**
     * The where value travels as the "source" extra and ends up in the analytics event that
     * onCreate logs.
     */
    public static void showIfEligible(Context ctx, String where) {
        // rate popup already flagged as done?
        SharedPreferences configSp = AiApp.instance.getSharedPreferences("settings_config", MODE_PRIVATE);
        if (configSp.getBoolean("config_key_show_rate", false)) {
            return;
        }
        // popup has been triggered many times?
        if (configSp.getInt("config_key_show_count", 0) > 2) {
            return;
        }
        // package name matches the stored value?
        if (ctx.getPackageName().equals(LanguageConfig.lastValue)) {
            return;
        }
        // popup has been sent today?
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = format.format(new Date());
        if (dateStr.equals(AiApp.instance.getSharedPreferences("settings_config", MODE_PRIVATE)
                .getString("config_key_show_last_date", ""))) {
            return;
        }
        // let's show activity of popup
        Intent intent = new Intent();
        intent.setClass(ctx, RateImeActivity.class);
        intent.putExtra("source", where);
        // NEW_TASK is required because ctx may be a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences configSp = AiApp.instance.getSharedPreferences("settings_config", MODE_PRIVATE);
        int showCount = configSp.getInt("config_key_show_count", 0);
        // commit() writes synchronously, so the count and the date are stored before the dialog
        // appears and a quick second eligibility check sees them.
        configSp.edit().putInt("config_key_show_count", showCount + 1).commit();

        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = format.format(new Date());
        configSp.edit().putString("config_key_show_last_date", dateStr).commit();

        HashMap<String, String> data = new HashMap<>();
        if (getIntent() != null && getIntent().hasExtra("source")) {
            data.put("source", getIntent().getStringExtra("source"));
        }
        Analytics2.logEvent("event_rate_us", data);

        Dialog dialog = new RateDialog(this);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Back on the activity does nothing; the activity ends only through the dialog's dismiss
     * listener.
     */
    @Override
    public final void onBackPressed() {
    }
}
