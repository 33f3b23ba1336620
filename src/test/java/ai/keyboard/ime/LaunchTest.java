/*
 * Robolectric tests of the launch flow: the splash screen's policy text and its accept and decline
 * buttons, the route to the home screen once the policy is agreed and the keyboard chosen, and the
 * setup wizard's step text. enableKeyboard fills the shadow InputMethodManager's lists, so code
 * that reads it sees this app's keyboard as enabled. The tests set and read the same
 * settings_config keys the app uses, and check navigation through the next started activity.
 */
package ai.keyboard.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.text.Spanned;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInputMethodManager;

import util.PolicyUrlSpan;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Marks this app's keyboard as enabled, as the system settings would. */
    public static void enableKeyboard(Context context) {
        // Takes the app's first service that answers the input method action; get(0) throws if the
        // manifest declares none.
        ResolveInfo service = context.getPackageManager().queryIntentServices(
                new Intent("android.view.InputMethod"), PackageManager.GET_META_DATA).get(0);
        InputMethodInfo info;
        try {
            // The InputMethodInfo constructor declares checked exceptions; turning them into an
            // AssertionError fails the test at once and keeps the helper free of a throws clause.
            info = new InputMethodInfo(context, service);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ShadowInputMethodManager imm = shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        // Both lists are set: ImeStatusChecker.findInputMethodInfo walks the full list and
        // isImeEnabled the enabled one.
        imm.setInputMethodInfoList(Collections.singletonList(info));
        imm.setEnabledInputMethodInfoList(Collections.singletonList(info));
    }

    @Test
    public void firstStartShowsThePolicy() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView policy = splash.findViewById(R.id.tv_private_policy);
        Spanned text = (Spanned) policy.getText();
        System.out.println("First screen: " + text);
        // At least one link in the policy text must be a PolicyUrlSpan.
        assertTrue(text.getSpans(0, text.length(), PolicyUrlSpan.class).length > 0);
        // Until the user answers, the splash stays open.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void acceptOpensTheWizardAndIsRemembered() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.acceptTextView).performClick();
        assertEquals(SetupWizardActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A second launch must finish at once and go straight to the wizard, which shows that the
        // acceptance was stored.
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(again.get().isFinishing());
        assertEquals(SetupWizardActivity.class.getName(),
                shadowOf(again.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.notTextView).performClick();
        assertTrue(splash.isFinishing());
        // After declining, the agreement flag must still read false; the default false also covers
        // a key that was never written.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("settings_config", 0)
                .getBoolean("config_key_agree_private", false));
    }

    @Test
    public void agreedWithTheKeyboardChosenOpensHome() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes the agreement synchronously, before the splash is built and reads it.
        app.getSharedPreferences("settings_config", 0).edit().putBoolean("config_key_agree_private", true).commit();
        enableKeyboard(app);
        // The setting holds a flattened component, "package/class". isImeDefault compares only its
        // package, so any class that parses will do.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                app.getPackageName() + "/com.android.inputmethod.latin.LatinIME");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("ai.keyboard.ime.ui.KbMainActivity", next.getComponent().getClassName());
    }

    @Test
    public void wizardMovesToStepTwoOnceEnabled() {
        ActivityController<SetupWizardActivity> wizard = Robolectric.buildActivity(SetupWizardActivity.class).setup();
        // The test calls the focus change by hand, and the step text is checked after it. Step one
        // is expected while the keyboard is not yet enabled.
        wizard.get().onWindowFocusChanged(true);
        String appName = wizard.get().getString(R.string.english_ime_name);
        // The step strings are format strings with the app name filled in.
        String stepOne = String.format(wizard.get().getString(R.string.index_firststep_text), appName);
        assertEquals(stepOne, wizard.get().stepGuideText.getText().toString());
        enableKeyboard(wizard.get());
        // Pausing and resuming, then gaining focus again, lets the wizard check the status anew
        // after the keyboard has been enabled.
        wizard.pause().resume();
        wizard.get().onWindowFocusChanged(true);
        String stepTwo = String.format(wizard.get().getString(R.string.index_secondstep_text), appName);
        assertEquals(stepTwo, wizard.get().stepGuideText.getText().toString());
    }
}
