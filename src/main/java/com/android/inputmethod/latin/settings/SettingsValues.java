package com.android.inputmethod.latin.settings;

import android.content.SharedPreferences;
import android.content.res.Resources;

/**
 * The keyboard settings read once for one key press.
 */
public final class SettingsValues {
    public final boolean soundOn;
    public final boolean vibrateOn;

    public SettingsValues(SharedPreferences prefs, Resources res) {
        soundOn = Settings.readKeypressSoundEnabled(prefs, res);
        vibrateOn = Settings.readVibrationEnabled(prefs, res);
    }
}
