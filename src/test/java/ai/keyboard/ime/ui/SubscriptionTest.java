/*
 * Tests the paywall, its prices and the saved subscription state. Tests set the static d_2.paid
 * flag and clear its static owned list. isSubscribed and whether the activity is finishing then
 * show what a purchase or a home-screen refresh did. Static fields outlive each test, so the
 * @After method resets both.
 */
package ai.keyboard.ime.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import androidx.appcompat.app.AlertDialog;

import b3.d_2;

import billing.SubscriptionUtil;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @After
    public void unpaid() {
        // owned is read by reflection. Clearing it drops products left over from an earlier
        // purchase.
        d_2.paid = false;
        ((List<?>) ReflectionHelpers.getStaticField(d_2.class, "owned")).clear();
    }

    private static KbSubscribeActivity openPaywall() {
        KbSubscribeActivity activity = Robolectric.buildActivity(KbSubscribeActivity.class,
                new Intent().putExtra("source", "test")).setup().get();
        // Idling runs work posted during setup, so the paywall's text is in place before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void paywallShowsThePlansWithTheirPrices() {
        KbSubscribeActivity activity = openPaywall();
        // Each plan's price must show in its own text view.
        assertEquals("$6.99", ((TextView) activity.findViewById(R.id.monthlyPriceTextView)).getText().toString());
        assertEquals("$39.99", ((TextView) activity.findViewById(R.id.yearlyPriceTextView)).getText().toString());
        assertEquals("$59.99", ((TextView) activity.findViewById(R.id.weekPriceTextView)).getText().toString());
    }

    @Test
    public void unpaidPurchaseLeavesTheUserUnsubscribed() {
        KbSubscribeActivity activity = openPaywall();
        // With paid false, tapping the monthly plan must leave the user unsubscribed and the
        // paywall open.
        activity.findViewById(R.id.monthlyLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SubscriptionUtil.isSubscribed());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void paidPurchaseSavesThePlan() {
        d_2.paid = true;
        KbSubscribeActivity activity = openPaywall();
        // With paid true, the yearly purchase must save the plan and close the paywall.
        activity.findViewById(R.id.yearlyLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SubscriptionUtil.isSubscribed());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theHomeRefreshKeepsAnOwnedProductAndEndsAPlanNoLongerOwned() {
        d_2.paid = true;
        openPaywall().findViewById(R.id.weeklyLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Building the home screen runs its refresh. The weekly product is still in owned, so the
        // subscription must stay.
        Robolectric.buildActivity(KbMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SubscriptionUtil.isSubscribed());
        ((List<?>) ReflectionHelpers.getStaticField(d_2.class, "owned")).clear();
        Robolectric.buildActivity(KbMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SubscriptionUtil.isSubscribed());
    }

    @Test
    public void noTimesCardOpensThePaywall() {
        KbNoTimesPromptActivity activity = Robolectric.buildActivity(KbNoTimesPromptActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The weekly card must open the paywall with source no_time_prompt and finish the prompt
        // activity.
        dialog.findViewById(R.id.cl_weekly).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KbSubscribeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("no_time_prompt", next.getStringExtra("source"));
        assertTrue(activity.isFinishing());
    }
}
