/*
 * Tests the settings screen: a key-sound check box whose label follows its state, and the click
 * handlers of the rate row and the title bar. The sound test seeds the preference off and flips
 * the box. It then pauses and stops the activity and reads the value back twice, once through
 * Settings and once through a new activity, so the value must reach default shared preferences by
 * the time the screen stops.
 */
package ai.keyboard.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.TextView;

import ai.keyboard.ime.ui.rate.RateImeFirstActivity;
import ai.keyboard.ime.ui.rate.RateImeSecondActivity;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import com.android.inputmethod.latin.settings.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void checkBoxesAreSavedAndReadBack() {
        // commit() writes synchronously, so the activity built next is sure to read sound as off.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(Settings.PREF_SOUND_ON, false).commit();
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        // A box that is off from the start shows its label too.
        assertEquals(activity.getString(R.string.setting_activity_sst_close_text),
                ((TextView) activity.findViewById(R.id.keysound_tv)).getText().toString());
        CheckBox sound = activity.findViewById(R.id.keysound_cb);
        // Flipping the box instead of setting it to true keeps the test valid whatever the box
        // starts as. The label must then match the new state.
        sound.setChecked(!sound.isChecked());
        boolean soundOn = sound.isChecked();
        assertEquals(activity.getString(soundOn ? R.string.setting_activity_sst_open_text
                : R.string.setting_activity_sst_close_text), ((TextView) activity.findViewById(R.id.keysound_tv)).getText().toString());
        // Stopping is the point by which the value must be stored, since it is read back right
        // after through Settings.readKeypressSoundEnabled.
        controller.pause().stop();
        assertEquals(soundOn, Settings.readKeypressSoundEnabled(PreferenceManager.getDefaultSharedPreferences(activity),
                activity.getResources()));

        // A new activity must show the saved value, not a default.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(soundOn, ((CheckBox) again.findViewById(R.id.keysound_cb)).isChecked());
    }

    @Test
    public void titleClosesAndRateRowOpensTheSameRateScreenEachTime() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.rl_rate).performClick();
        // The rate row may open either rate screen. A second click must open the same one, so the
        // choice holds across clicks.
        String first = shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
        assertTrue(first.equals(RateImeFirstActivity.class.getName()) || first.equals(RateImeSecondActivity.class.getName()));
        activity.findViewById(R.id.rl_rate).performClick();
        assertEquals(first, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        assertFalse(activity.isFinishing());
        // Clicking the title bar must finish the activity.
        activity.findViewById(R.id.setting_title_rl).performClick();
        assertTrue(activity.isFinishing());
    }
}
