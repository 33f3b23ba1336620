/*
 * A pass-through activity that never stays on screen. A pick intent opens the setup wizard in a
 * new task. Any other action, including the facebook share action, just ends the activity.
 */
package ai.keyboard.ime.sharePhoto;

import ai.keyboard.ime.SetupWizardActivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MessageShareActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent it = getIntent();
        // With no intent, onCreate returns before finish(), so the activity stays open until
        // onPause ends it.
        if (it == null) {
            return;
        }

        if (!"action_share_facebook".equals(it.getAction())) {
            if (Intent.ACTION_PICK.equals(it.getAction())) {
                Intent intent = new Intent(MessageShareActivity.this, SetupWizardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Finishing here ends the activity whenever it leaves the foreground, so it is never
        // resumed from the back stack.
        finish();
    }

}
