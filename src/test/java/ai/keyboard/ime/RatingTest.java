/*
 * Robolectric tests of the rating prompts: how often the rate popup may open, where five and two
 * stars lead, how the star bar handles a tap, and whether feedback stops later asks. Started
 * activities are read from the application's shadow, and nextStarted pops one from its queue or
 * returns null. The limits are driven through the config_key_show_last_date and
 * config_key_show_count preferences.
 */
package ai.keyboard.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import ai.keyboard.ime.ui.dialog.RateDialog;
import ai.keyboard.ime.ui.rate.RateImeFeedbackActivity;
import ai.keyboard.ime.ui.rate.RateImeFirstActivity;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    private static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void ratePopupShowsOnceADayAndAtMostThreeTimes() {
        Context app = RuntimeEnvironment.getApplication();
        RateImeActivity.showIfEligible(app, "test");
        Intent intent = nextStarted();
        assertEquals(RateImeActivity.class.getName(), intent.getComponent().getClassName());
        // Building the started activity lets it run as it would on a device, so a second call on
        // the same day starts nothing.
        Robolectric.buildActivity(RateImeActivity.class, intent).setup();

        RateImeActivity.showIfEligible(app, "test");
        assertNull(nextStarted());

        // Clearing the date takes the once-a-day limit out of play, so with the count at 3 only
        // the cap can block the popup.
        app.getSharedPreferences("settings_config", Context.MODE_PRIVATE).edit()
                .putString("config_key_show_last_date", "").putInt("config_key_show_count", 3).commit();
        RateImeActivity.showIfEligible(app, "test");
        assertNull(nextStarted());
    }

    private static RateDialog rateWith(int stars) {
        RateImeActivity activity = Robolectric.buildActivity(RateImeActivity.class).setup().get();
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        // The activity shows a RateDialog during setup; ending its animator first lets the test
        // set stars and click without waiting for the animation.
        dialog.animator.end();
        ((MaterialRatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        dialog.findViewById(R.id.tv_rate).performClick();
        return dialog;
    }

    @Test
    public void fiveStarsOpenTheStoreAndTwoStarsAnEmail() {
        rateWith(5);
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().startsWith("market://details?id="));

        rateWith(2);
        Intent chooser = nextStarted();
        // Two stars must open a chooser that wraps a SENDTO intent with a mailto address.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
    }

    @Test
    public void aTapLeftOfTheFirstStarGivesOneStar() {
        RateImeFirstActivity activity = Robolectric.buildActivity(RateImeFirstActivity.class).setup().get();
        View stars = activity.findViewById(R.id.rate_dialog_star_layout);
        // A press at x = -1, left of every star, must still give a rating of 1, the lowest, not 0.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -1f, 1f, 0));
        assertEquals(1, activity.rating);
    }

    @Test
    public void aUserWhoSentFeedbackIsNotAskedAgain() {
        RateImeFeedbackActivity activity = Robolectric.buildActivity(RateImeFeedbackActivity.class).setup().get();
        // Pressing OK on the feedback screen must close it and, as the last assert checks, stop
        // any later rate popup.
        activity.findViewById(R.id.rate_dialog_ok).performClick();
        assertTrue(activity.isFinishing());
        // Clearing the queue drops anything the feedback screen started, so the null below
        // reflects only showIfEligible.
        shadowOf((Application) RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RateImeActivity.showIfEligible(RuntimeEnvironment.getApplication(), "test");
        assertNull(nextStarted());
    }
}
