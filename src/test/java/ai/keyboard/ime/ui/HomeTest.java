/*
 * Tests the home screen and the screens it leads to. RecyclerView rows are made with the tile
 * helper, which creates and binds a view holder by hand, so a test can click the row at a known
 * adapter position without laying out the list. Banners are instead clicked through tap, which
 * first checks that the view is laid out and visible. Results are read from shared preferences,
 * view state and the next started activity.
 */
package ai.keyboard.ime.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import ai.keyboard.ime.KbPreviewKeyboardActivity;
import ai.keyboard.ime.LaunchTest;
import ai.keyboard.ime.ui.prompt.PromptRecommandActivity;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static RecyclerView.ViewHolder tile(RecyclerView.Adapter adapter, FrameLayout parent, int position) {
        // Creating and binding is the same pair of steps RecyclerView runs for a row. The holder
        // is built for the view type at that position, so adapters with mixed row types get the
        // right holder.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void aSwitchTileSavesItsSettingAndATileOpensItsScreen() {
        KbMainActivity home = Robolectric.buildActivity(KbMainActivity.class).setup().get();
        RecyclerView.Adapter tiles = home.binding.recyclerView.getAdapter();
        FrameLayout parent = new FrameLayout(home);
        // Position 3 is expected to be the sound switch. Flipping it must write the new value to
        // sound_on straight away, with no save step.
        SettingsAdapter.SettingsViewHolder sound = (SettingsAdapter.SettingsViewHolder) tile(tiles, parent, 3);
        boolean was = sound.binding.switchToggle.isChecked();
        sound.binding.switchToggle.setChecked(!was);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
        // The old value is passed as the default, so a key that was never written also fails the
        // check.
        assertEquals(!was, prefs.getBoolean("sound_on", was));
        // Clearing first drops any activity the home screen started during setup, so the next
        // started activity is the one opened by tile 0.
        shadowOf(home).clearNextStartedActivities();
        tile(tiles, parent, 0).itemView.performClick();
        assertEquals(PromptRecommandActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps a control as a finger would: it is laid out and shows on the screen. */
    static void tap(View control) {
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is on screen. The empty-rect
        // check also rejects a view with zero size.
        assertTrue(control.getGlobalVisibleRect(shown));
        assertFalse(shown.isEmpty());
        control.performClick();
    }

    @Test
    public void theHomeBannersShowAndATapOnEachOpensItsScreen() {
        // The keyboard is enabled before the home screen is built, so the banners are checked in
        // the enabled state.
        LaunchTest.enableKeyboard(RuntimeEnvironment.getApplication());
        KbMainActivity home = Robolectric.buildActivity(KbMainActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities();
        tap(home.binding.vipKeyboardLayout);
        assertEquals(KbSubscribeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(home.binding.frameLayout);
        assertEquals(KbPreviewKeyboardActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTargetLanguageTapSavesIt() {
        TargetLanguageSettingActivity languages = Robolectric.buildActivity(TargetLanguageSettingActivity.class).setup().get();
        // Tapping row 2 must store two things in the settings_config file: the language string at
        // index 2 of language_array, and the index 2 itself.
        tile(languages.adapter, new FrameLayout(languages), 2).itemView.performClick();
        SharedPreferences sp = languages.getSharedPreferences("settings_config", 0);
        assertEquals(languages.getResources().getStringArray(R.array.language_array)[2],
                sp.getString("config_key_language_target", null));
        assertEquals(2, sp.getInt("config_key_language_target_index", 0));
    }

    @Test
    public void theTrialScreenAsksAQuestionAndShowsTheFinishHintOnceAnswered() {
        KbPreviewKeyboardActivity trial = Robolectric.buildActivity(KbPreviewKeyboardActivity.class).setup().get();
        // The question shown must be one of the six question strings; which one is not fixed.
        String asked = trial.binding.questionInput.getText().toString();
        assertTrue(Arrays.asList(trial.getString(R.string.kb_question_01), trial.getString(R.string.kb_question_02),
                trial.getString(R.string.kb_question_03), trial.getString(R.string.kb_question_04),
                trial.getString(R.string.kb_question_05), trial.getString(R.string.kb_question_06)).contains(asked));
        assertEquals(View.GONE, trial.binding.finishHint.getVisibility());
        // The hint must turn visible as soon as the preview preferences are committed, so the
        // activity has to react to that change while it runs. Idling the looper then lets layout
        // give the hint a height.
        trial.getSharedPreferences("settings_config_preview", 0).edit().putInt("config_key_ai_finish", 1).commit();
        assertEquals(View.VISIBLE, trial.binding.finishHint.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(trial.binding.finishHint.getHeight() > 0);
    }

    @Test
    public void theTutorialOpensWithItsFourSteps() {
        KbturialActivity tutorial = Robolectric.buildActivity(KbturialActivity.class).setup().get();
        assertFalse(tutorial.isFinishing());
        // The fourth step's text must begin with "4.", which shows the step texts were filled in.
        assertTrue(tutorial.binding.step4Text.getText().toString().startsWith("4."));
    }
}
