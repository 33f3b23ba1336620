package com.android.inputmethod.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import ai.keyboard.ime.ui.CandidatesContainer;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class KeyboardServiceTest {

    /** Starts LatinIME as the system does: the service, its input view, then input on the editor. */
    public static LatinIME startOn(EditText edit) {
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        EditorInfo info = new EditorInfo();
        InputConnection ic = edit.onCreateInputConnection(info);
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, ime, "doStartInput",
                ClassParameter.from(InputConnection.class, ic), ClassParameter.from(EditorInfo.class, info),
                ClassParameter.from(boolean.class, false));
        ime.setInputView(ime.onCreateInputView());
        ime.onStartInputView(info, false);
        ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken", ClassParameter.from(IBinder.class, new Binder()));
        ime.getWindow().show();
        return ime;
    }

    public static EditText editor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText edit = new EditText(activity);
        activity.setContentView(edit);
        edit.requestFocus();
        return edit;
    }

    @Test
    public void typingAndDeleteReachTheEditor() {
        EditText edit = editor();
        LatinIME ime = startOn(edit);
        assertNotNull(ime.getInputView().keyboardView.getKeyboard());
        System.out.println("Keyboard shows " + ime.getInputView().keyboardView.getKeyboard().getKeys().size()
                + " keys under the candidates bar");
        ime.onKey('h', null);
        ime.onKey('i', null);
        ime.onKey(' ', null);
        ime.onKey('x', null);
        ime.onKey(Keyboard.KEYCODE_DELETE, null);
        assertEquals("hi ", edit.getText().toString());
        System.out.println("Typed into the editor: \"" + edit.getText() + "\"");
    }

    @Test
    public void keysVibrateOnlyWhileTheSettingIsOn() {
        EditText edit = editor();
        LatinIME ime = startOn(edit);
        ShadowVibrator vibrator = shadowOf((Vibrator) ime.getSystemService(Context.VIBRATOR_SERVICE));
        PreferenceManager.getDefaultSharedPreferences(ime).edit().putBoolean("vibrate_on", false).commit();
        ime.onKey('a', null);
        assertFalse(vibrator.isVibrating());
        PreferenceManager.getDefaultSharedPreferences(ime).edit().putBoolean("vibrate_on", true).commit();
        ime.onKey('b', null);
        assertTrue(vibrator.isVibrating());
    }

    @Test
    public void aSuggestionTapCommitsTheWord() {
        EditText edit = editor();
        LatinIME ime = startOn(edit);
        ime.onKey('t', null);
        ime.onKey('h', null);
        ViewGroup strip = ime.getSuggestionStrip().findViewById(R.id.suggestion_words);
        if (strip == null) {
            strip = ime.getSuggestionStrip();
        }
        String word = ime.getSuggestionStrip().getSuggestedWords().get(0).toString();
        strip.getChildAt(0).performClick();
        assertEquals(word + " ", edit.getText().toString());
    }

    @Test
    public void aNumberFieldTypesFromTheDigitRow() {
        EditText edit = editor();
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        LatinIME ime = startOn(edit);
        CandidatesContainer bar = ime.getInputView().getCandidatesContainer();
        View seven = bar.numberLayout.findViewById(R.id.foto_text_7);
        seven.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        seven.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7", edit.getText().toString());
    }
}
