package ai.keyboard.ime.ui;

import android.view.View;

// Click listener that does nothing; it only consumes clicks.
public final class MainActivityEmptyClickListener implements View.OnClickListener {

    /**
     * Setting any listener makes the view clickable, so taps stop here and do not reach views
     * underneath.
     */
    @Override
    public void onClick(View v) {
        // Intentionally empty.
    }
}
