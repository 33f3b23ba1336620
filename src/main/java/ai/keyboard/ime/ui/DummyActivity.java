/*
 * Shows an empty activity that closes itself about 500 ms after it is created.
 */
package ai.keyboard.ime.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class DummyActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Handler is built on the main thread in onCreate, so the Runnable runs there and can
        // call finish.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                finish();
            }
        }, 500);
    }
}
