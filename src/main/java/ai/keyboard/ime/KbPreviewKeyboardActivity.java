/*
 * Runs a guided try-out of the keyboard. onCreate colours the screen from a stored dark-mode flag,
 * shows a step hint, fills the question field with one of six questions picked at random, and
 * opens a PreviewPopupWindow once the root view is attached. A listener on the
 * "settings_config_preview" preferences switches the hint to the final step when
 * "config_key_ai_finish" changes. The popup has this activity as its listener only between
 * onResume and onPause; onDestroy dismisses the popup and unregisters the preference listener.
 */
package ai.keyboard.ime;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.KbActivityPreviewLayoutBinding;

import popup.PreviewPopupListener;
import popup.PreviewPopupWindow;

import analytics.Analytics2;

import java.util.ArrayList;
import java.util.Random;

public class KbPreviewKeyboardActivity extends AppCompatActivity implements PreviewPopupListener {
    public KbActivityPreviewLayoutBinding binding;
    public PreviewPopupWindow popupWindow;
    public SharedPreferences previewPrefs;
    public SharedPreferences.OnSharedPreferenceChangeListener prefListener;
    /**
     * Set once by the preference listener and never cleared, so after that point edits to the
     * question no longer restore the step text.
     */
    public boolean aiFinished = false;
    public int pendingCount = 0;

    public String stepDescription;

    /**
     * Both calls are skipped when the activity or its window is null. The later
     * setSystemUiVisibility calls in onCreate replace this flag set rather than adding to it.
     */
    public final void makeFullscreen(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullscreen(this);

        // Every binding field used below is filled by this call, so no binding access may be moved
        // above it.
        binding = (KbActivityPreviewLayoutBinding) DataBindingUtil.setContentView(this, R.layout.kb_activity_preview_layout);

        Analytics2.logEvent("event_preview_keyboard",null);

        SharedPreferences themeConfig = AiApp.instance.getSharedPreferences("settings_config", Context.MODE_PRIVATE);
        // When the key is missing the default is false, which selects the light colours.
        if (themeConfig.getBoolean("config_key_dark_model", false)) {
            try {
                // The API-level check is inside a try whose catch is empty, so a failure here
                // leaves the system UI flags unchanged and the colour setup below still runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Window window = getWindow();
                    View decorView = window.getDecorView();
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            } catch (Exception e) {
            }
            binding.rootLayout.setBackgroundColor(Color.parseColor("#000000"));
            binding.stepText.setTextColor(Color.parseColor("#ffffff"));

            binding.inputPanel.setBackgroundColor(Color.parseColor("#1C201F"));
            binding.inputContainer.setBackgroundResource(R.drawable.ai_shape_edit_input);
            binding.questionInput.setTextColor(Color.parseColor("#ffffff"));

            binding.promptButton.setBackgroundResource(R.drawable.ai_bg_shape_prompt_1);
            binding.promptIcon.setImageResource(R.drawable.ai_bg_shape_prompt_1_prompt);
        } else {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Window window = getWindow();
                    View decorView = window.getDecorView();
                    // LIGHT_STATUS_BAR requires API 23, which is why the check is there. Only this
                    // branch sets it, so dark status-bar icons appear on the light background
                    // only.
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            } catch (Exception e) {
            }

            binding.rootLayout.setBackgroundColor(Color.parseColor("#EDEDED"));
            binding.stepText.setTextColor(Color.parseColor("#004937"));

            binding.inputPanel.setBackgroundColor(Color.parseColor("#ffffff"));
            binding.inputContainer.setBackgroundResource(R.drawable.ai_shape_edit_input_w);
            binding.questionInput.setTextColor(Color.parseColor("#003326"));

            binding.promptButton.setBackgroundResource(R.drawable.ai_bg_shape_prompt_2);
            binding.promptIcon.setImageResource(R.drawable.ai_bg_shape_prompt_2_prompt);
        }

        // 步骤描述
        stepDescription = getString(R.string.kb_step_desc);
        binding.stepText.setText(stepDescription);

        // Focus is requested before the text is set at the end of onCreate, so the cursor
        // placement below applies to the focused field.
        binding.questionInput.requestFocus();
        binding.questionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if(aiFinished){
                    return;
                }
                // Clearing the padding matches what the preference listener does, so both states
                // lay the hint out the same way.
                binding.stepText.setPadding(0,0,0,0);
                binding.stepText.setText(stepDescription);
            }
        });

        popupWindow = new PreviewPopupWindow(this);
        // Posting waits until the root is attached. showAtLocation needs a window token, so when
        // there is still none the popup is skipped, and this single attempt is not repeated;
        // isShowing stops a second show.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                if (!popupWindow.isShowing() && popupWindow.parentView.getWindowToken() != null) {
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    popupWindow.showAtLocation(popupWindow.parentView, Gravity.NO_GRAVITY, 0, 0);
                }
            }
        });

        previewPrefs = AiApp.instance.getSharedPreferences("settings_config_preview", Context.MODE_PRIVATE);
        // The listener is kept in a field so that onDestroy can unregister the same instance.
        // SharedPreferences holds its listeners only weakly, so an instance kept nowhere else
        // could be collected.
        previewPrefs.registerOnSharedPreferenceChangeListener(prefListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferenceset, String key) {
                // The listener fires on any change to this key, whatever the new value is; every
                // other key is ignored.
                if("config_key_ai_finish".equals(key)){
                    aiFinished = true;
                    binding.stepText.setPadding(0,0,0,0);
                    binding.finishHint.setVisibility(View.VISIBLE);
                    binding.stepText.setText(R.string.kb_step_3);
                }
            }
        });

        // 随机一个问题作为默认问题。
        ArrayList<String> kbQuestions = new ArrayList<>();
        kbQuestions.add(getString(R.string.kb_question_01));
        kbQuestions.add(getString(R.string.kb_question_02));
        kbQuestions.add(getString(R.string.kb_question_03));
        kbQuestions.add(getString(R.string.kb_question_04));
        kbQuestions.add(getString(R.string.kb_question_05));
        kbQuestions.add(getString(R.string.kb_question_06));
        // nextInt(6) gives 0 to 5, which matches the six add calls above. Adding or removing a
        // question needs this bound changed as well.
        int pos = new Random().nextInt(6);
        String q = kbQuestions.get(pos);
        // This setText also triggers afterTextChanged, and because aiFinished is still false it
        // writes the step description again.
        binding.questionInput.setText(q);
        // Puts the cursor after the last character of the chosen question.
        binding.questionInput.setSelection(q.length());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The listener is cleared before dismiss so the popup no longer points at this activity.
        popupWindow.listener = null;
        popupWindow.dismiss();
        previewPrefs.unregisterOnSharedPreferenceChangeListener(prefListener);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The popup reports to the activity only while it is in the foreground; onResume sets the
        // listener back.
        popupWindow.listener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        popupWindow.listener = this;
    }
}
