package com.android.inputmethod.latin.settings;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.SharedPreferences;
import android.content.res.Resources;

/**
 * The keyboard settings read once for one key press.
 */
public final class SettingsValues {
    public final boolean soundOn;
    public final boolean vibrateOn;
    /** Whether the next words are offered after a word. */
    public final boolean predictionOn;

    public SettingsValues(SharedPreferences prefs, Resources res) {
        soundOn = Settings.readKeypressSoundEnabled(prefs, res);
        vibrateOn = Settings.readVibrationEnabled(prefs, res);
        predictionOn = prefs.getBoolean("next_word_prediction", res.getBoolean(R.bool.config_default_next_word_prediction));
    }
}
