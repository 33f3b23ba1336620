/*
 * Settings screen with three checkboxes, for key sound, vibration and next-word prediction, backed
 * by the default SharedPreferences. loadSettings fills the boxes from preferences and saveSettings
 * writes all three back under "sound_on", "vibrate_on" and "next_word_prediction". Loading runs in
 * onCreate and onResume and saving runs in onPause and onStop, so changes are stored when the
 * screen is left and reread when it returns. Separate listener classes, each given this activity,
 * handle checkbox changes, title-bar taps and the rate row.
 */
package ai.keyboard.ime;

import app.ui.handlers.RateDialogClickListener;
import app.ui.handlers.SettingsCheckedListener;
import app.ui.handlers.SettingsCloseListener;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.inputmethod.latin.settings.Settings;

public class SettingsActivity extends Activity {

	/**
	 * Assigned in onCreate before loadSettings first runs; both loading and saving depend on it.
	 */
	public SharedPreferences prefs;
	public CheckBox soundCheckBox;
	public CheckBox vibrateCheckBox;
	public CheckBox predictionCheckBox; // 下一词预测
	public TextView soundLabel;
	public TextView vibrateLabel;
	public TextView predictionLabel;

	/**
	 * One listener instance serves all three checkboxes.
	 */
	public SettingsCheckedListener checkedListener;

	// save current settings
	public final void saveSettings() {
		// apply() writes asynchronously, so the repeated save from onStop after onPause is cheap.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("sound_on",
				soundCheckBox.isChecked());
		editor.putBoolean("vibrate_on",
				vibrateCheckBox.isChecked());
		editor.putBoolean("next_word_prediction",
				predictionCheckBox.isChecked());
		editor.apply();
	}

	// load current settings
	public final void loadSettings() {
		Resources res = this.getResources();
		// Sound and vibration go through the Settings readers, which get the resources along with
		// the preferences. Prediction falls back to R.bool.config_default_next_word_prediction
		// when its key is absent.
		soundCheckBox.setChecked(Settings.readKeypressSoundEnabled(prefs, res));
		vibrateCheckBox.setChecked(Settings.readVibrationEnabled(prefs, res));
		predictionCheckBox
				.setChecked(prefs.getBoolean("next_word_prediction", res
						.getBoolean(R.bool.config_default_next_word_prediction)));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView, and the custom title layout is set
		// right after it. Moving this call after the content is set throws at runtime.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		super.onCreate(savedInstanceState);
		this.prefs = PreferenceManager.getDefaultSharedPreferences(this);

		setContentView(R.layout.ai_setting_activity);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.ai_mytitilebar);
		this.getWindow().setBackgroundDrawable(
				this.getResources().getDrawable(R.color.bkcolor));

		soundCheckBox = (CheckBox) this.findViewById(R.id.keysound_cb);
		vibrateCheckBox = (CheckBox) this.findViewById(R.id.keyvibrate_cb);
		predictionCheckBox = (CheckBox) this.findViewById(R.id.keyprediction_cb);
		soundLabel = (TextView) this.findViewById(R.id.keysound_tv);
		vibrateLabel = (TextView) this.findViewById(R.id.keyvibrate_tv);
		predictionLabel = (TextView) this.findViewById(R.id.keyprediction_tv);

		RelativeLayout titleLayout = (RelativeLayout) this
				.findViewById(R.id.setting_title_rl);
		titleLayout.setOnClickListener(new SettingsCloseListener(this));

		checkedListener = new SettingsCheckedListener(this);
		soundCheckBox.setOnCheckedChangeListener(this.checkedListener);
		vibrateCheckBox.setOnCheckedChangeListener(this.checkedListener);
		predictionCheckBox.setOnCheckedChangeListener(this.checkedListener);

		findViewById(R.id.rl_rate)
				.setOnClickListener(new RateDialogClickListener(this));

		// The boxes are filled after the listeners are attached, so any setChecked call that
		// changes a box here also notifies checkedListener.
		this.loadSettings();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void onPause() {
		super.onPause();
		this.saveSettings();
	}

	@Override
	public final void onResume() {
		super.onResume();
		this.loadSettings();
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onStop() {
		super.onStop();
		this.saveSettings();
	}

}
