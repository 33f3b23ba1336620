/*
 * Logs an event, then shows a non-cancelable dialog telling the user they are out of uses, on top
 * of this otherwise empty activity. onCreate inflates the premium-feature layout, replaces the
 * title, shows the countdown and prompt views and hides the weekly plan text. It then attaches the
 * listeners from app.ui and sizes the window. The dialog is stored in a field so onDestroy can
 * dismiss it. The activity's back handler does nothing, and the dialog's key listener is a
 * BackKeyListener.
 */
package ai.keyboard.ime.ui;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import analytics.Analytics2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.BackKeyListener;
import app.ui.DismissClickListener;
import app.ui.NoOpDismissListener;
import app.ui.NoTimePromptDismissListener;

import java.util.HashMap;

public class KbNoTimesPromptActivity extends Activity {
    public static final int DEFAULT_RESULT = Activity.RESULT_CANCELED;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty map is logged, so the event carries only its name.
        HashMap<String, Object> countEvent = new HashMap<>();
        Analytics2.logEvent("event_no_time_prompt", countEvent);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.ai_preminum_feature_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        // With setCancelable(false), back or an outside touch cannot close the dialog. Only the
        // close icon and the weekly area, through their listeners, are wired to close it.
        builder.setCancelable(false);

        ImageView closeIcon = dialogView.findViewById(R.id.iv_close);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // The listener gets both the activity and the dialog, so closing can also end the
        // activity.
        closeIcon.setOnClickListener(new DismissClickListener(this, dialog));

        ConstraintLayout clWeekly = dialogView.findViewById(R.id.cl_weekly);

        TextView titleView = dialogView.findViewById(R.id.tv_title);

        ImageView ivTitleImage = dialogView.findViewById(R.id.iv_title);
        ivTitleImage.setImageResource(R.drawable.ai_kb_cd_bg);

        View ivCountDown = dialogView.findViewById(R.id.iv_count_down);
        ivCountDown.setVisibility(View.VISIBLE);

        titleView.setText(R.string.ai_kb_no_time);

        View tvPrompt = clWeekly.findViewById(R.id.tv_prompt);
        View tvWeekly = clWeekly.findViewById(R.id.tv_weekly);
        View tvWeeklyDetails = clWeekly.findViewById(R.id.tv_weekly_details);

        // The weekly box is reused as a single prompt: the prompt text is shown and the weekly
        // title and details are hidden.
        tvPrompt.setVisibility(View.VISIBLE);
        tvWeekly.setVisibility(View.GONE);
        tvWeeklyDetails.setVisibility(View.GONE);

        clWeekly.setOnClickListener(new NoTimePromptDismissListener(this, dialog));
        dialog.setCanceledOnTouchOutside(false);
        // The window and decor backgrounds are cleared so only the inflated layout's own rounded
        // shapes show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The width is 90% of the screen: on a 1080-pixel-wide display it becomes (int) (1080 *
        // 0.9) = 972 pixels.
        layoutParams.width = (int) (this.getResources().getDisplayMetrics().widthPixels * 0.9);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setOnDismissListener(new NoOpDismissListener());
        dialog.setOnKeyListener(new BackKeyListener());
        dialog.show();
    }

    public AlertDialog dialog;

    /**
     * The dialog's window goes with the activity, which a configuration change recreates.
     */
    @Override
    public final void onDestroy() {
        // Dismissing before super.onDestroy stops the dialog's window from outliving the activity
        // it is attached to.
        dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Leaving this empty blocks the default back action, so the activity does not finish on back.
     */
    @Override
    public final void onBackPressed() {

    }
}
