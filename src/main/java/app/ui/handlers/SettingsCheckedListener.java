/*
 * Keeps the label beside each of three settings switches in step with its state. The prediction,
 * key sound and key vibration switches each show an open or close text, and any other button is
 * ignored. The state is read from the activity's own checkbox field rather than from isChecked. So
 * each id tested here and the field read for it must refer to the same view.
 */
package app.ui.handlers;

import ai.keyboard.ime.SettingsActivity;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.widget.CompoundButton;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public SettingsCheckedListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // Ids are tested in turn: prediction first, then sound, then vibration. The two outer else
        // branches below belong to the prediction and sound tests.
        if (id != R.id.keyprediction_cb) {
            if (id != R.id.keysound_cb) {
                if (id == R.id.keyvibrate_cb) {
                    if (this.activity.vibrateCheckBox.isChecked()) {
                        this.activity.vibrateLabel.setText(R.string.setting_activity_vst_open_text);
                    } else {
                        this.activity.vibrateLabel.setText(R.string.setting_activity_vst_close_text);
                    }
                }
            } else {
                if (this.activity.soundCheckBox.isChecked()) {
                    this.activity.soundLabel.setText(R.string.setting_activity_sst_open_text);
                } else {
                    this.activity.soundLabel.setText(R.string.setting_activity_sst_close_text);
                }
            }
        } else {
            if (this.activity.predictionCheckBox.isChecked()) {
                this.activity.predictionLabel.setText(R.string.setting_activity_pst_open_text);
            } else {
                this.activity.predictionLabel.setText(R.string.setting_activity_pst_close_text);
            }
        }
    }
}
