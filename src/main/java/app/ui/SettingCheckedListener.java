/*
 * Checkbox listener for a settings row that saves the new checked state according to the row's
 * type. Types 1 to 3 write the "sound_on", "vibrate_on" and "next_word_prediction" flags to the
 * main activity's preferences. Type 4 writes "config_key_dark_model" to the "settings_config" file
 * and switches the keyboard layout.
 */
package app.ui;

import ai.keyboard.ime.AiApp;
import ai.keyboard.ime.ui.KbMainActivity;
import ai.keyboard.ime.ui.SettingsAdapter;

import android.content.Context;
import android.widget.CompoundButton;

import app.util.AppSettings;

public final class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsItem setting;
    public final SettingsAdapter owner;

    public SettingCheckedListener(SettingsAdapter settingsAdapter, SettingsAdapter.SettingsViewHolder holder, SettingsItem configItem) {
        this.owner = settingsAdapter;
        this.setting = configItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // When the adapter has no listener, nothing is saved and setting.checked stays as it was.
        // The listener is cast to the main activity's listener type.
        SettingsAdapter.ItemListener listener = this.owner.listener;
        if (listener != null) {
            KbMainActivity.SettingsItemListener mainListener = (KbMainActivity.SettingsItemListener) listener;
            // Type values other than 1 to 4 are ignored.
            int type = setting.type;
            if (type == 1) {
                setting.checked = isChecked;
                mainListener.activity.prefs.edit().putBoolean("sound_on", setting.checked).apply();
            } else if (type == 2) {
                setting.checked = isChecked;
                mainListener.activity.prefs.edit().putBoolean("vibrate_on", setting.checked).apply();
            } else if (type == 3) {
                setting.checked = isChecked;
                mainListener.activity.prefs.edit().putBoolean("next_word_prediction", setting.checked).apply();
            } else if (type == 4) {
                setting.checked = isChecked;
                // This write uses commit, which finishes before returning, while types 1 to 3 use
                // apply. Then layout "16" is chosen when the box is checked and "17" when it is
                // not.
                AiApp.instance.getSharedPreferences("settings_config", Context.MODE_PRIVATE).edit().putBoolean("config_key_dark_model", isChecked).commit();
                if (setting.checked) {
                    AppSettings.setKeyboardLayout("16");
                } else {
                    AppSettings.setKeyboardLayout("17");
                }
            }
        }
    }
}
