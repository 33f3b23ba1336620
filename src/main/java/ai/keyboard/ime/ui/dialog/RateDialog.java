/*
 * Shows a rating dialog that the user cannot cancel, which first plays a demo: a hand image slides
 * in while a ValueAnimator fills the star bar from one to five, twice, and then both are reset.
 * Once the user picks stars, onRatingChanged enables the rate button and shows text for that
 * score. onClick then sends four or five stars to the store listing and lower scores to an email
 * feedback chooser. The rating field links these two steps.
 */
package ai.keyboard.ime.ui.dialog;

import ai.keyboard.ime.AiApp;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RateDialog extends Dialog implements View.OnClickListener, MaterialRatingBar.OnRatingChangeListener, View.OnTouchListener, ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    public Context context;
    public TextView descriptionView;
    public View handView;
    public TextView rateButton;
    /**
     * Last accepted star count, written by onRatingChanged and read by onClick.
     */
    public int rating;
    public MaterialRatingBar ratingBar;
    public TextView titleView;
    public ValueAnimator animator;

    public RateDialog(Context context) {
        super(context);
        this.context = context;
    }

    public final void onRatingChanged(MaterialRatingBar ratingBar, float value) {
        // While the demo runs, its own setRating calls land here. Ignoring them keeps the button
        // disabled and the text unchanged, and it also drops any user tap made during the demo.
        if (!animator.isRunning()) {
            rating = (int) value;
            // A rating below one returns the button to its disabled, unclickable look and restores
            // the opening prompt text.
            if (rating < 1) {
                rateButton.setClickable(false);
                rateButton.setTextColor(context.getResources().getColor(R.color.rate_text_later));
                rateButton.setBackgroundResource(R.drawable.ai_rate_btn_disable);
                titleView.setText(R.string.rate_title);
                descriptionView.setText(R.string.rate_desc);
                return;
            }
            rateButton.setBackgroundResource(R.drawable.ai_rate_btn_enable);
            rateButton.setClickable(true);
            rateButton.setTextColor(context.getResources().getColor(R.color.white));
            // Ratings one to four share the feedback description and differ only in title; five
            // stars get their own description.
            if (rating == 1) {
                titleView.setText(R.string.hate_it);
                descriptionView.setText(R.string.rate_feedback);
            } else if (rating == 2) {
                titleView.setText(R.string.disliked_it);
                descriptionView.setText(R.string.rate_feedback);
            } else if (rating == 3) {
                titleView.setText(R.string.it_is_ok);
                descriptionView.setText(R.string.rate_feedback);
            } else if (rating == 4) {
                titleView.setText(R.string.liked_it);
                descriptionView.setText(R.string.rate_feedback);
            } else if (rating == 5) {
                titleView.setText(R.string.loved_it);
                descriptionView.setText(R.string.rate_five_stars);
            }
        }
    }

    public final void onAnimationCancel(Animator animator) {
        // Both cancel and end hide the hand and clear the stars, so the demo leaves no rating
        // behind.
        handView.setVisibility(View.INVISIBLE);
        ratingBar.setRating(0.0F);
    }

    public final void onAnimationEnd(Animator animator) {
        handView.setVisibility(View.INVISIBLE);
        ratingBar.setRating(0.0F);
    }

    public final void onAnimationRepeat(Animator animator) {
    }

    public final void onAnimationStart(Animator animator) {
    }

    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animated int runs up to 10 and is mapped in steps of two. Values up to 2 show one
        // star and 3 to 4 show two stars, so 5 shows three stars and 9 or 10 show five.
        int step = ((Integer) animation.getAnimatedValue()).intValue();
        if (step <= 2) {
            ratingBar.setRating(1.0F);
        } else if (step <= 4) {
            ratingBar.setRating(2.0F);
        } else if (step <= 6) {
            ratingBar.setRating(3.0F);
        } else if (step <= 8) {
            ratingBar.setRating(4.0F);
        } else {
            ratingBar.setRating(5.0F);
        }
    }

    public final void onClick(View view) {
        int id = view.getId();
        // Clicks from any view other than the close and rate buttons are ignored.
        if (id != R.id.iv_close) {
            if (id == R.id.tv_rate) {
                if (rating >= 4) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
                        // Needed when context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The first attempt pins the store app's package. If that throws, for
                        // example because no activity handles it, the retry drops the package so
                        // any handler of the market scheme may open the listing.
                        intent.setPackage("com.android.vending");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@mail.example", null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(Intent.EXTRA_SUBJECT, "AI Keyboard feedback");
                        context.startActivity(Intent.createChooser(intent, "Send email..."));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Only the rate button sets config_key_show_rate to true, whichever path ran and
                // even if launching failed. Closing the dialog leaves the flag untouched.
                dismiss();
                AiApp.instance.getSharedPreferences("settings_config", Context.MODE_PRIVATE).edit().putBoolean("config_key_show_rate", true).apply();
                return;
            }
            return;
        }
        dismiss();
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Must be requested before setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_rate);
        // Back presses and outside taps are both disabled, so the dialog ends only through the
        // close or rate button.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        findViewById(R.id.iv_close).setOnClickListener(this);
        descriptionView = (TextView) findViewById(R.id.tv_desc);
        titleView = (TextView) findViewById(R.id.tv_title);
        rateButton = (TextView) findViewById(R.id.tv_rate);
        rateButton.setOnClickListener(this);
        // The button stays unclickable until onRatingChanged sees a rating of at least one.
        rateButton.setClickable(false);
        handView = findViewById(R.id.iv_hand);
        ratingBar = (MaterialRatingBar) findViewById(R.id.ratingBar);
        ratingBar.setOnRatingChangeListener(this);
        ratingBar.setOnTouchListener(this);
        // The hand slides from one parent width to the left back into place over 1400 ms and
        // repeats once. This matches the animator's two 1400 ms runs, which start 120 ms later.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        translateAnimation.setRepeatCount(1);
        translateAnimation.setRepeatMode(Animation.RESTART);
        translateAnimation.setDuration(1400);
        handView.startAnimation(translateAnimation);
        animator = ValueAnimator.ofInt(10);
        animator.setRepeatCount(1);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(1400);
        animator.addUpdateListener(this);
        animator.setStartDelay(120);
        animator.addListener(this);
        animator.start();
    }

    /**
     * Returning false leaves the touch unconsumed, so the rating bar still handles it as usual.
     */
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
