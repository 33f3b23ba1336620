/*
 * Entry screen that either forwards at once or asks the user to agree to the privacy terms. When
 * the "config_key_agree_private" flag in "settings_config" is set, it starts KbMainActivity if the
 * keyboard is both enabled and default, otherwise SetupWizardActivity, and then finishes. Without
 * that flag, it styles the status bar, shows the privacy terms with clickable policy links, wires
 * the agree and disagree buttons and logs a splash-shown event.
 */
package ai.keyboard.ime;

import app.ui.handlers.PolicyAgreeClickListener;
import app.ui.handlers.PolicyDisagreeClickListener;

import ai.keyboard.ime.ui.KbMainActivity;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import base.BaseActivity;

import analytics.Analytics2;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

import compat.ColorHelper;
import util.PolicyUrlSpan;

import html.HtmlHelper;

import support.ImeStatusChecker;

public class SplashActivity extends BaseActivity {
    public static final int startMode = 0;
    public InputMethodManager inputMethodManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (AiApp.instance.getSharedPreferences("settings_config", MODE_PRIVATE)
                .getBoolean("config_key_agree_private", false)) {
            // Both checks must pass to skip the wizard; a keyboard that is enabled but not default
            // still goes to SetupWizardActivity for step two.
            if (ImeStatusChecker.isImeEnabled(this, inputMethodManager) &&
                    ImeStatusChecker.isImeDefault(this, inputMethodManager)) {
                Intent intent = new Intent(this, KbMainActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, SetupWizardActivity.class);
                startActivity(intent);
            }
            // finish takes the splash off the back stack, so Back from the next screen does not
            // return here. The return skips the layout setup below.
            finish();
            return;
        }

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColorInt(ColorHelper.getColor(this, R.color.white));
        // 设置状态栏图标颜色字体
        immersionBar.statusBarDarkFont(true);
        if (OSUtils.isMIUI6Later() ||
                OSUtils.isFlymeOS4Later() ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            immersionBar.statusBarAlpha(0.0f);
        } else {
            // 设置半透明状态栏
            immersionBar.statusBarAlpha(0.2f);
        }
        immersionBar.init();

        String privateTerms = getResources().getString(R.string.privacy_terms);
        // The terms resource is parsed as HTML. A PolicyUrlSpan wrapping each URLSpan found is
        // then set over the same start, end and flags.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(HtmlHelper.fromHtml(privateTerms));
        URLSpan[] spans = stringBuilder.getSpans(0, stringBuilder.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = stringBuilder.getSpanStart(span);
            int end = stringBuilder.getSpanEnd(span);
            int flags = stringBuilder.getSpanFlags(span);
            stringBuilder.setSpan(new PolicyUrlSpan(span), start, end, flags);
        }
        TextView privacyPolicyText = (TextView) findViewById(R.id.tv_private_policy);
        privacyPolicyText.setText(stringBuilder);
        // LinkMovementMethod is needed for the spans in the TextView to receive taps.
        privacyPolicyText.setMovementMethod(LinkMovementMethod.getInstance());
        // Both listeners receive this activity and the value 0.
        findViewById(R.id.acceptTextView).setOnClickListener(new PolicyAgreeClickListener(this, 0));
        findViewById(R.id.notTextView).setOnClickListener(new PolicyDisagreeClickListener(this, 0));
        Analytics2.logEvent("event_splash_show", null);
    }
}
