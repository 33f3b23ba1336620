/*
 * Shows a paid-option description screen and reports the user's choice to the activity that
 * started it. The pay button finishes with RESULT_OK. The close icon finishes without setting a
 * result, which leaves Activity's default RESULT_CANCELED, so a caller can tell the two apart.
 */
package ai.keyboard.ime.ui;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class AdPayDescriptionActivity extends Activity {

    public Button payButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation errors of any Throwable type are caught and the activity is asked to finish,
        // instead of crashing in onCreate.
        try {
            setContentView(R.layout.ad_pay_des_layout);
        } catch (Throwable e) {
            finish();
        }

        payButton = findViewById(R.id.btn_pay);

        ImageView closeButton = findViewById(R.id.iv_ad_pay_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                finish();
            }
        });

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The result must be set before finish() so the caller receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
