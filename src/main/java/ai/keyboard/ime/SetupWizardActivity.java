/*
 * Guides the user through two steps: enabling this keyboard in system settings, then selecting it
 * as the default input method. onCreate counts wizard opens, styles the status bar, reads the
 * enabled and default state through ImeStatusChecker and wires EnableKeyboardClickListener to the
 * button and guide text. The public enabledIme, defaultIme and resumed fields are shared with that
 * listener. onWindowFocusChanged uses resumed to recheck the state once, then shows step one, step
 * two, or opens KbMainActivity when both steps are done.
 */
package ai.keyboard.ime;

import app.ui.handlers.PreferenceHelper;

import compat.ColorHelper;

import ai.keyboard.ime.ui.KbMainActivity;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

import app.util.LanguageConfig;

import support.ImeStatusChecker;
import support.WeakReferenceHandler;

public class SetupWizardActivity extends Activity {


	/**
	 * Cached keyboard state, refreshed in onWindowFocusChanged and read by the click listener to
	 * choose its branch.
	 */
	public boolean enabledIme = false;
	public boolean defaultIme = false;
	/**
	 * Set by onResume and by the click listener, and cleared after one refresh on focus gain, so
	 * later focus changes skip the work.
	 */
	public boolean resumed = false;
	public SharedPreferences prefs;

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// write preference record count of wizard guide
		prefs = getSharedPreferences("ai.keyboard.ime.pref",
                MODE_PRIVATE);
		int openTimes = prefs.getInt("pre_open_count", 0);
		// Example: the first launch reads 0 and stores 1.
		prefs.edit().putInt("pre_open_count", openTimes + 1).apply();

		setContentView(R.layout.activity_setup_wizard);

		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.statusBarColorInt(ColorHelper.getColor(this, R.color.ai_setup_background));
		// 设置状态栏图标颜色字体
		immersionBar.statusBarDarkFont(true);
		// The status bar is fully transparent on API 23 and later or on those system builds; other
		// devices get 0.2 alpha.
		if (OSUtils.isMIUI6Later() ||
				OSUtils.isFlymeOS4Later() ||
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			immersionBar.statusBarAlpha(0.0f);
		} else {
			// 设置半透明状态栏
			immersionBar.statusBarAlpha(0.2f);
		}
		immersionBar.init();

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		// Created before any click can happen, because the click listener reads pollHandler to
		// send the first poll.
		pollHandler = new InputMethodPollHandler(this, inputMethodManager);
		if (ImeStatusChecker.isImeEnabled(this, inputMethodManager)) {
			enabledIme = true;
		}
		if (ImeStatusChecker.isImeDefault(this, inputMethodManager)) {
			defaultIme = true;
		}

		enableButton = (TextView) findViewById(R.id.btn_enable_keyboard);
		stepGuideText = (TextView) findViewById(R.id.step_guide_textview);
		stepImage = (ImageView) findViewById(R.id.step_guide_imageview);

		clickListener = new EnableKeyboardClickListener(this);

		stepGuideText.setOnClickListener(clickListener);
		enableButton.setOnClickListener(clickListener);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Drops pending poll messages so the handler stops rescheduling itself once the activity
		// is gone.
		if (pollHandler != null) {
			pollHandler.removeMessages(0);
		}
	}

	@Override
	public final void onRestart() {
		super.onRestart();
	}

	@Override
	public final void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public final void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	@Override
	public final void onStart() {
		super.onStart();

	}

	@Override
	public final void onPause() {
		super.onPause();

	}

	@Override
	public final void onResume() {
		super.onResume();

		// Makes the next focus gain reread the keyboard state, which may have changed while the
		// user was in system settings.
		resumed = true;

		// Records that the wizard has been shown; the write is skipped once the flag is set.
		if (!prefs.getBoolean("firstGuideUser", false)) {
			PreferenceHelper.putPreference(prefs, "firstGuideUser", true);
		}

	}

	@Override
	public final void onStop() {
		super.onStop();

	}

	public ImageView stepImage;
	public TextView stepGuideText;
	public TextView enableButton;

	public EnableKeyboardClickListener clickListener;

	public InputMethodManager inputMethodManager;

	// Polls every 200 ms until the keyboard is enabled, then brings the wizard back to the front.
	public static final class InputMethodPollHandler extends
			WeakReferenceHandler<SetupWizardActivity> {
		public final InputMethodManager inputMethodManager;

		public InputMethodPollHandler(SetupWizardActivity parent,
				InputMethodManager inImm) {
			super(parent);
			inputMethodManager = inImm;
		}

		@Override
		public final void handleMessage(final Message msg) {
			// The handler holds the activity weakly. Once the activity is collected, the poll
			// chain ends without rescheduling.
			SetupWizardActivity parent = get();
			if (parent == null) {
				return;
			}
			if (msg.what == 0) {
				try {
					// Once the keyboard is enabled, CLEAR_TOP with SINGLE_TOP brings the existing
					// wizard back above the settings screen instead of creating a new instance.
					// The return here ends the polling.
					if (ImeStatusChecker.isImeEnabled(parent, inputMethodManager)) { // enabled??
						// Make an Intent to start new Setup Activity instead of
						// the
						// old one.

						Intent i = new Intent();
						i.setClass(parent, SetupWizardActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_SINGLE_TOP
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						parent.startActivity(i);

						return;
					}
				} catch (Exception e) {
					// A failing check is only logged, and polling continues.
					e.printStackTrace();
				}
				sendMessageDelayed(obtainMessage(0), 200L);

			}
		}
	}

	public InputMethodPollHandler pollHandler;
	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Runs only on a focus gain after onResume or a click. If the keyboard is enabled but not
		// default, the button switches to R.string.select with the step-two image. If it is
		// enabled and default, KbMainActivity opens. Otherwise the step-one text and image appear.
		if (hasFocus && resumed) {
            if (ImeStatusChecker.isImeEnabled(this, inputMethodManager)) {
				enabledIme = true;
			} else {
				enabledIme = false;
			}
			if (ImeStatusChecker.isImeDefault(this, inputMethodManager)) {
				defaultIme = true;
			} else {
				defaultIme = false;
			}
			resumed = false;
            if (enabledIme) {
                if (defaultIme) {
                    // Disabling the button blocks further clicks while the activity finishes.
                    enableButton.setEnabled(false);
                    enableButton.setClickable(false);
                    // The static flag is set before KbMainActivity starts and this wizard
                    // finishes.
                    LanguageConfig.firstPageShown = true;
                    startActivity(new Intent(this, KbMainActivity.class));
                    finish();
                } else {
                    String appName = getResources().getString(R.string.english_ime_name);
                    String secondNote = String.format(getResources().getString(R.string.index_secondstep_text), appName);
                    stepGuideText.setText(secondNote);
                    enableButton.setText(R.string.select);
                    stepImage.setImageResource(R.drawable.step2_set_default);
                }
            } else {
                String appName = getResources().getString(R.string.english_ime_name);
                String firstNote = String.format(getResources().getString(R.string.index_firststep_text), appName);
				stepGuideText.setText(firstNote);
                enableButton.setText(R.string.enable);
				stepImage.setImageResource(R.drawable.step1_enable_setting);
			}
		}
	}

}
