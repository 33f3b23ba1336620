package com.android.inputmethod.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ai.keyboard.ime.ui.CandidatesContainer;
import ai.keyboard.ime.ui.KbThemeActivity;
import ai.keyboard.inputmethod.chatbot.gpt.R;
import com.android.inputmethod.keyboard.KeyboardHolder;
import app.util.AppSettings;
import theme.ThemeResources;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class KeyboardServiceTest {

    /**
     * Starts LatinIME as the system does: the service, its input view, then input on the editor;
     * its window shows, laid out at the phone's size.
     */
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
        ime.showWindow(true);
        shadowOf(Looper.getMainLooper()).idle();
        return ime;
    }

    /** Ends the keyboard that a test started, as the system does, so that no later test meets it. */
    public static void stop() {
        LatinIME ime = KeyboardHolder.getInstance().getLatinIME();
        if (ime != null) {
            ime.onDestroy();
        }
    }

    @After
    public void stopKeyboard() {
        stop();
    }

    /** An editor in an app's window that has the focus, as the one being typed into. */
    public static EditText editor() {
        ActivityController<Activity> app = Robolectric.buildActivity(Activity.class).setup();
        EditText edit = new EditText(app.get());
        app.get().setContentView(edit);
        edit.requestFocus();
        app.windowFocusChanged(true);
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
        ViewGroup strip = shownWords(ime);
        String word = ime.getSuggestionStrip().getSuggestedWords().get(0).toString();
        strip.getChildAt(0).performClick();
        assertEquals(word + " ", edit.getText().toString());
    }

    /** The row of the strip's word labels. */
    private static ViewGroup shownWords(LatinIME ime) {
        return ime.getSuggestionStrip().findViewById(R.id.suggestion_words);
    }

    /** The words that the strip shows. */
    private static String strip(LatinIME ime) {
        StringBuilder words = new StringBuilder();
        ViewGroup shown = shownWords(ime);
        for (int i = 0; i < shown.getChildCount(); i++) {
            words.append(((TextView) shown.getChildAt(i)).getText()).append(' ');
        }
        return words.toString().trim();
    }

    private static void type(LatinIME ime, String text) {
        for (char c : text.toCharArray()) {
            ime.onKey(c, null);
        }
    }

    @Test
    public void aPickedWordKeepsItsCapitalAndPunctuationEndsAWord() {
        EditText edit = editor();
        LatinIME ime = startOn(edit);
        ime.onKey(Keyboard.KEYCODE_SHIFT, null);
        type(ime, "fam");
        ime.pickSuggestion("family");
        type(ime, "hey,th");
        assertEquals("Family hey,th", edit.getText().toString());
        assertEquals("than thank thanks", strip(ime));
        // In the theme's colour for suggestions.
        assertEquals(ime.getInputView().getSuggestedColor(),
                ((TextView) shownWords(ime).getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void aWordFromTheFullListIsTypedAndTheKeysComeBack() {
        EditText edit = editor();
        LatinIME ime = startOn(edit);
        type(ime, "ha");
        CandidatesContainer bar = ime.getInputView().getCandidatesContainer();
        bar.onTouch(bar.arrowButton, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ListView list = ime.getInputView().getCandidateListView();
        assertEquals(View.VISIBLE, list.getVisibility());
        // The list offers more than the strip.
        assertTrue(list.getAdapter().getCount() > shownWords(ime).getChildCount());
        list.getAdapter().getView(1, null, list).performClick();
        assertEquals("hand ", edit.getText().toString());
        assertEquals(View.VISIBLE, ime.getInputView().keyboardView.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void afterAWordTheNextWordsShowWhilePredictionIsOn() {
        EditText edit = editor();
        LatinIME ime = startOn(edit);
        type(ime, "hi ");
        assertFalse(strip(ime).isEmpty());
        PreferenceManager.getDefaultSharedPreferences(ime).edit().putBoolean("next_word_prediction", false).commit();
        type(ime, "ok ");
        assertEquals("", strip(ime));
    }

    @Test
    public void aThemeChosenInTheAppShowsAtTheNextStartOfInput() {
        EditText edit = editor();
        LatinIME ime = startOn(edit);
        int solarStorm = ReflectionHelpers.getField(ime.getInputView().keyboardView, "mKeyTextColor");
        KbThemeActivity themes = Robolectric.buildActivity(KbThemeActivity.class).setup().get();
        RecyclerView.Adapter rows = themes.binding.recyclerView.getAdapter();
        RecyclerView.ViewHolder auroraWhite = rows.createViewHolder(themes.binding.recyclerView, rows.getItemViewType(0));
        rows.bindViewHolder(auroraWhite, 0);
        auroraWhite.itemView.performClick();
        ime.onStartInputView(new EditorInfo(), false);
        int shown = ReflectionHelpers.getField(ime.getInputView().keyboardView, "mKeyTextColor");
        assertEquals(ime.getColor(R.color.aurora_white_text), shown);
        assertNotEquals(solarStorm, shown);
        AppSettings.setKeyboardLayout("15");
        ime.sendBroadcast(new Intent("ai.keyboard.inputmethod.chatbot.gpt.update.theme.action"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ime.getColor(R.color.classic_light_text),
                (int) ReflectionHelpers.getField(ime.getInputView().keyboardView, "mKeyTextColor"));
    }

    @Test
    public void theKeyboardIsAsTallAsItsBarAndKeys() {
        InputView keyboard = startOn(editor()).getInputView();
        int barAndKeys = keyboard.getCandidatesContainer().getHeight() + keyboard.mainKeyboardFrame.getHeight();
        assertEquals(barAndKeys, keyboard.getHeight());
        assertEquals(barAndKeys, keyboard.findViewById(R.id.theme_bg).getHeight());
    }

    @Test
    public void aPackageThemeIsStillAppliedAfterARestart() {
        PackageInfo ocean = new PackageInfo();
        ocean.packageName = "com.fotoable.keyboard.ocean";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(ocean);
        AppSettings.setKeyboardLayout("12001");
        AppSettings.setCurrentThemePackageName(ocean.packageName);
        // A new process holds no package resources.
        ThemeResources.Holder.INSTANCE.setResources(null);
        startOn(editor());
        assertEquals(ocean.packageName, ThemeResources.Holder.INSTANCE.resources.context.getPackageName());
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
