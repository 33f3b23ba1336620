package com.android.inputmethod.latin;

import ai.keyboard.ime.AiApp;
import ai.keyboard.ime.ui.CandidatesContainer;
import ai.keyboard.ime.ui.KbNoTimesPromptActivity;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Vibrator;
import android.text.InputType;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodSubtype;

import app.composing.ComposingEngine;
import app.composing.ComposingRule;
import app.composing.InputEvent;
import app.composing.ProcessingState;
import app.model.PromptItem;
import app.prompt.TaskRunner;
import app.util.AiStatsPrefs;
import app.util.AppSettings;
import app.util.FileCopier;
import billing.SubscriptionUtil;
import data.ClipboardItem;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.inputmethod.keyboard.KeyboardHolder;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.latin.settings.SettingsValues;
import com.android.inputmethod.latin.suggestions.SuggestionStripView;

import java.io.File;

import manager.TaskManager;
import subtypes.CustomSubtypes;
import subtypes.LocaleNames;
import task.TaskRequest;
import theme.ThemeResources;
import ui.CandidateViewListener;

/**
 * The keyboard: an input method whose view is InputView, with the letter keys, the candidates bar
 * and its panels. Letters are composed into a word that the suggestion strip completes.
 */
public class LatinIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    /** While set, key processing leaves no pending changes. */
    public static boolean suppressDirty;

    public InputView inputView;
    public final AiListener aiListener = new AiListener(this);
    public final KeyboardSwitcher mKeyboardSwitcher = new KeyboardSwitcher();
    public final CandidatesPanel candidatesPanel = new CandidatesPanel();
    public int selectionStart;
    public int selectionEnd;

    private final StringBuilder composing = new StringBuilder();
    private final ComposingEngine composer = new ComposingEngine("");
    private BinaryDictionary dictionary;
    private PromptItem lastPrompt;
    private String lastAnswer;
    private int askedBefore;
    private int askedAfter;
    /** The word last typed or picked, while nothing follows it but a space. */
    private String committedWord;
    /** The saved theme the input view was built with. */
    private String builtTheme;

    /** A theme applied in the app shows at once. */
    private final BroadcastReceiver themeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            rebuildInputView();
        }
    };

    /** Text copied while the keyboard runs goes to the clipboard list and the shortcut. */
    private final ClipboardManager.OnPrimaryClipChangedListener clipWatcher = new ClipboardManager.OnPrimaryClipChangedListener() {
        @Override
        public void onPrimaryClipChanged() {
            ClipData clip = ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).getPrimaryClip();
            CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
            if (text == null || text.length() == 0) {
                return;
            }
            final String copied = text.toString();
            AiStatsPrefs.saveClipboardValue(copied);
            TaskRunner.runInBackground(new Runnable() {
                @Override
                public void run() {
                    AiApp.getDatabase().clipboardDao().insert(new ClipboardItem(copied));
                }
            });
            if (inputView != null) {
                inputView.showClipboardShortcut(copied);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        KeyboardHolder.set(this);
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).addPrimaryClipChangedListener(clipWatcher);
        registerReceiver(themeReceiver, new IntentFilter("ai.keyboard.inputmethod.chatbot.gpt.update.theme.action"),
                RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(clipWatcher);
        unregisterReceiver(themeReceiver);
        KeyboardHolder.set(null);
        super.onDestroy();
    }

    @Override
    public View onCreateInputView() {
        builtTheme = AppSettings.getKeyboardLayout();
        // A theme package applied before the process started again is loaded, as its tab does.
        String themePackage = AppSettings.getCurrentThemePackageName();
        if (!themePackage.isEmpty()) {
            ThemeResources.Holder.INSTANCE.loadPackage(themePackage);
        }
        Context themed = new ContextThemeWrapper(this, themeStyle(builtTheme));
        inputView = (InputView) getLayoutInflater().cloneInContext(themed).inflate(R.layout.input_view, null);
        inputView.setLatinIme(this);
        CandidatesContainer candidates = inputView.getCandidatesContainer();
        candidates.setLatinIme(this);
        candidates.listener = new CandidateListenerImpl(this);
        MainKeyboardView keys = inputView.keyboardView;
        keys.setKeyboard(new Keyboard(this, keyLayout()));
        keys.setOnKeyboardActionListener(this);
        mKeyboardSwitcher.keyboardState = new KeyboardState(keys);
        return inputView;
    }

    /** The look of a built-in theme; the default theme's for any other. */
    static int themeStyle(String themeId) {
        switch (themeId) {
            case "14":
                return R.style.KeyboardTheme_ClassicDark;
            case "15":
                return R.style.KeyboardTheme_ClassicLight;
            case "16":
                return R.style.KeyboardTheme_DarknessOfNight;
            case "17":
                return R.style.KeyboardTheme_AuroraWhite;
            case "18":
                return R.style.KeyboardTheme_BrightStarryRiver;
            default:
                return R.style.KeyboardTheme_SolarStorm;
        }
    }

    /**
     * The key layout chosen on the language screen for the current language, else the layout of
     * the language's own script (res/xml named by its subtype, as ru.xml); QWERTY if neither.
     */
    private int keyLayout() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String layout = prefs.getString("current_subtype_locale", "en_US");
        for (InputMethodSubtype style : CustomSubtypes.fromPrefString(prefs.getString("custom_input_styles", null))) {
            if (style.getLocale().equals(layout)) {
                layout = LocaleNames.getLocaleTag(style);
                break;
            }
        }
        int keys = getResources().getIdentifier(layout, "xml", getPackageName());
        return keys != 0 ? keys : R.xml.qwerty;
    }

    /** Builds the keyboard's views anew, as after a theme change. */
    public void rebuildInputView() {
        if (inputView != null) {
            setInputView(onCreateInputView());
        }
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // A theme saved while the keyboard was away shows from this start on.
        if (!AppSettings.getKeyboardLayout().equals(builtTheme)) {
            rebuildInputView();
        }
        // The current language's word list, English's for one without; the bundled English one
        // unpacks as main_e_en.
        String language = DictionaryUnpacker.dictionaryFor(PreferenceManager.getDefaultSharedPreferences(this)
                .getString("current_subtype_locale", "en_US"));
        dictionary = new BinaryDictionary(new File(FileCopier.getDataPath()
                + (language == null || "en".equals(language) ? "main_e_en" : "main_" + language)));
        if (inputView != null) {
            inputView.keyboardView.setKeyboard(new Keyboard(this, keyLayout()));
        }
        committedWord = null;
        composing.setLength(0);
        composer.clearAll();
        // Number and phone fields get the digit row in place of the suggestions.
        CandidatesContainer bar = inputView == null ? null : inputView.getCandidatesContainer();
        int inputClass = info.inputType & InputType.TYPE_MASK_CLASS;
        if (bar != null && (inputClass == InputType.TYPE_CLASS_NUMBER || inputClass == InputType.TYPE_CLASS_PHONE)) {
            bar.showNumberLayout();
        } else if (bar != null && bar.numberLayout != null && bar.numberLayout.getParent() == bar) {
            // Other fields get the bar back as InputView sets it up, without the digit row.
            inputView.setCandidateViewMode(true);
        }
        updateSuggestions();
    }

    @Override
    public void onWindowHidden() {
        super.onWindowHidden();
        sendBroadcast(new Intent("ai.keyboard.inputmethod.chatbot.gpt.KEYBOARD_HIDDEN").setPackage(getPackageName()));
    }

    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
            int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        selectionStart = newSelStart;
        selectionEnd = newSelEnd;
        // A cursor move ends a face's delete count, as typing does; the face's own commit, which
        // moves the cursor just past it, keeps it.
        if (inputView != null && newSelStart - oldSelStart != inputView.pendingDeleteCount) {
            inputView.pendingDeleteCount = 0;
        }
    }

    public InputView getInputView() {
        return inputView;
    }

    public SuggestionStripView getSuggestionStrip() {
        return inputView.suggestionStripView;
    }

    /** Types text after the word being composed; a face's delete count ends. */
    public void commitText(String text) {
        if (inputView != null) {
            inputView.pendingDeleteCount = 0;
        }
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            finishComposing(ic);
            ic.commitText(text, 1);
        }
    }

    public void commitClipboardText(String text) {
        commitText(text);
    }

    /** Replaces the word being composed with a suggested word and a space; a capital stays. */
    public void pickSuggestion(String word) {
        InputConnection ic = getCurrentInputConnection();
        if (composing.length() > 0 && Character.isUpperCase(composing.charAt(0))) {
            word = Character.toUpperCase(word.charAt(0)) + word.substring(1);
        }
        if (ic != null) {
            ic.commitText(word + " ", 1);
        }
        committedWord = word;
        composing.setLength(0);
        composer.clearAll();
        updateSuggestions();
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        InputEvent event = InputEvent.createCodePointEvent(primaryCode, 0, 0, 0, false);
        ProcessingState state = new ProcessingState(
                new SettingsValues(PreferenceManager.getDefaultSharedPreferences(this), getResources()),
                event, System.currentTimeMillis(), selectionStart, selectionEnd);
        feedback(state);
        String typedWord = composing.toString();
        committedWord = null;
        // A key ends the count with which a face's delete removes it whole.
        inputView.pendingDeleteCount = 0;
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (composing.length() > 0) {
                composing.setLength(composing.length() - 1);
                ic.setComposingText(composing, 1);
            } else {
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            MainKeyboardView keys = inputView.keyboardView;
            keys.setShifted(!keys.isShifted());
        } else if (primaryCode == '\n') {
            finishComposing(ic);
            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        } else if (primaryCode == ' ') {
            finishComposing(ic);
            ic.commitText(" ", 1);
            committedWord = typedWord.isEmpty() ? null : typedWord;
        } else if (!Character.isLetterOrDigit(primaryCode) && primaryCode != '\''
                && Character.getType(primaryCode) != Character.NON_SPACING_MARK) {
            // Punctuation ends the word being composed.
            finishComposing(ic);
            ic.commitText(String.valueOf((char) primaryCode), 1);
        } else {
            int code = inputView.keyboardView.isShifted() ? Character.toUpperCase(primaryCode) : primaryCode;
            InputEvent composed = InputEvent.createCodePointEvent(code, 0, 0, 0, false);
            for (ComposingRule rule : composer.rules) {
                composed = rule.apply(composed);
            }
            composing.append(composed.getOutputText());
            ic.setComposingText(composing, 1);
            if (inputView.keyboardView.isShifted()) {
                inputView.keyboardView.setShifted(false);
            }
        }
        state.markDirty();
        updateSuggestions();
    }

    private void finishComposing(InputConnection ic) {
        if (composing.length() > 0) {
            ic.finishComposingText();
            composing.setLength(0);
            composer.clearAll();
        }
    }

    private void feedback(ProcessingState state) {
        if (state.settings.soundOn) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
        if (state.settings.vibrateOn) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(20);
            }
        }
    }

    private void updateSuggestions() {
        if (inputView == null || dictionary == null) {
            return;
        }
        // After a word, the next words, while the prediction setting is on.
        boolean predict = composing.length() == 0 && committedWord != null
                && new SettingsValues(PreferenceManager.getDefaultSharedPreferences(this), getResources()).predictionOn;
        // More words than the strip shows, for the arrow's full list.
        int count = 4 * SuggestionStripView.SHOWN_WORDS;
        inputView.suggestionStripView.setSuggestions(predict ? dictionary.getNextWords(committedWord, count)
                : dictionary.getSuggestions(composing.toString(), count));
        inputView.getCandidatesContainer().updateSuggestionsView();
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
        commitText(text.toString());
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    /**
     * Asks the AI service about the editor's text (action 1), with a prompt from the prompt row
     * or none; the answer is typed out over the keys. An empty editor asks nothing.
     */
    public void onAiAction(int action, Object prompt, Object extra) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null || inputView == null) {
            return;
        }
        finishComposing(ic);
        CharSequence before = ic.getTextBeforeCursor(4000, 0);
        CharSequence after = ic.getTextAfterCursor(4000, 0);
        final String text = (before == null ? "" : before.toString()) + (after == null ? "" : after.toString());
        if (text.trim().isEmpty()) {
            return;
        }
        // Past the free answers, an unpaid user is offered the plans and nothing is asked.
        if (!SubscriptionUtil.isSubscribed() && AiStatsPrefs.isAiSuccessThresholdReached()) {
            startActivity(new Intent(this, KbNoTimesPromptActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        if (prompt instanceof PromptItem) {
            // The row's first entry, "Ask AI", has an empty prompt and asks with none.
            lastPrompt = (PromptItem) prompt;
        }
        askedBefore = before == null ? 0 : before.length();
        askedAfter = after == null ? 0 : after.length();
        final String promptText = lastPrompt == null ? "" : lastPrompt.content;
        final String language = getSharedPreferences("settings_config", MODE_PRIVATE)
                .getString("config_key_language_target", "English");
        final String url = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("ai_service_url", getString(R.string.ai_service_url));
        final TaskRequest request = new TaskRequest();
        TaskManager.current = request;
        inputView.emojiShowing = true;
        inputView.stopLayout.setVisibility(View.VISIBLE);
        TaskRunner.runInBackground(new Runnable() {
            @Override
            public void run() {
                final String answer = AiClient.ask(url, text, promptText, language);
                TaskRunner.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!request.cancelled && answer != null) {
                            lastAnswer = answer;
                            inputView.setTextView(answer);
                            AiStatsPrefs.incrementAiSuccessCount();
                            AiStatsPrefs.incrementAiFinishCount();
                        }
                        LocalBroadcastManager.getInstance(LatinIME.this)
                                .sendBroadcast(new Intent("ai.keyboard.inputmethod.chatbot.gpt.process.action"));
                    }
                });
            }
        });
    }

    /** Puts the last answer into the editor in place of the text asked about. */
    public void confirmAnswer() {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null && lastAnswer != null) {
            ic.deleteSurroundingText(askedBefore, askedAfter);
            ic.commitText(lastAnswer, 1);
        }
    }

    public void copyAnswer() {
        if (lastAnswer != null) {
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("AI", lastAnswer));
        }
    }

    /** Starts the AI actions of the keyboard. */
    public static final class AiListener {
        public final LatinIME latinIme;

        public AiListener(LatinIME latinIme) {
            this.latinIme = latinIme;
        }
    }

    /** The keyboard service as the candidates bar calls it. */
    public static final class CandidateListenerImpl implements CandidateViewListener {
        public final LatinIME latinIme;

        public CandidateListenerImpl(LatinIME latinIme) {
            this.latinIme = latinIme;
        }
    }

    /** Which panel the keyboard shows: 1 the letter keys. */
    public final class CandidatesPanel {
        public void setState(int state) {
            inputView.switchPanel(state);
        }
    }

    /** The keyboard's layout state. */
    public static final class KeyboardSwitcher {
        public KeyboardState keyboardState;
    }

    /** The letter keys' page and shift. */
    public static final class KeyboardState {
        private final MainKeyboardView keys;

        KeyboardState(MainKeyboardView keys) {
            this.keys = keys;
        }

        public void setPage(int page) {
            if (page == 0) {
                keys.setShifted(false);
            }
        }
    }
}
