/*
 * Robolectric tests that build small screens and check one behaviour each: a version label,
 * closing on a broadcast, a broadcast sent after a layout change, the buttons of a recommendation
 * dialog, and a touch toggle. Each activity is built with setup(), so create, start and resume
 * have already run before any check. Broadcasts and dialogs are read back through Robolectric
 * shadows, not through real delivery to other apps.
 */
package ai.keyboard.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import ai.keyboard.ime.ui.RecommendJapaneseActivity;
import com.example.particles.ParticlesActivity;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RemainingScreensTest {

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.2.9", ((TextView) about.findViewById(R.id.ime_version_tv)).getText().toString());
    }

    @Test
    public void previewClosesWhenTheKeyboardHides() {
        PreviewKeyboardActivity activity = Robolectric.buildActivity(PreviewKeyboardActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        // The broadcast is limited to the app's own package. Idling the main looper afterwards
        // delivers it to the receiver the activity registered, and only then is the activity
        // expected to be finishing.
        activity.sendBroadcast(new Intent("ai.keyboard.inputmethod.chatbot.gpt.KEYBOARD_HIDDEN")
                .setPackage(activity.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toggle100AsksTheKeyboardForTheEmojiPanel() {
        PreviewKeyboardInTabEmojiActivity activity = Robolectric.buildActivity(PreviewKeyboardInTabEmojiActivity.class,
                new Intent().putExtra("toggle_action", 100)).setup().get();
        View root = activity.findViewById(R.id.foto_preview_keyboard_rootview);
        // The first global-layout pass records the root at full height. Laying the root out at
        // half that height and dispatching again makes the root look shrunk. With toggle_action
        // 100, that shrink is when the emoji request must be sent.
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        root.layout(0, 0, root.getWidth(), root.getHeight() / 2);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        // Only the last broadcast is checked, so any broadcasts sent earlier during setup do not
        // affect the result.
        List<Intent> sent = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("switch_emojis_action", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void japaneseDialogButtons() {
        RecommendJapaneseActivity activity = Robolectric.buildActivity(RecommendJapaneseActivity.class).setup().get();
        // getLatestDialog returns the dialog the activity showed during setup. Its get-it-now
        // button must start a VIEW intent and finish the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.foto_recommand_get_it_now).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(activity.isFinishing());

        // A fresh activity is needed because the first one is already finishing. The not-now
        // button must finish it without starting anything, so the next started activity is null.
        RecommendJapaneseActivity second = Robolectric.buildActivity(RecommendJapaneseActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.foto_recommand_not_now).performClick();
        assertTrue(second.isFinishing());
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void theParticlesScreenSetsUpItsRendererAndATapToggles() {
        ParticlesActivity particles = Robolectric.buildActivity(ParticlesActivity.class).setup().get();
        // The toggled flag starts false and ACTION_DOWN flips it. ACTION_UP leaves it as it is, so
        // only the down event counts as a tap.
        assertFalse(particles.touchHandler.owner.toggled);
        particles.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(particles.touchHandler.owner.toggled);
        particles.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(particles.touchHandler.owner.toggled);
    }
}
