package ui;

import android.view.View;

/**
 * The face panel's face key: the panel already shows the faces, so the tap only stays in it.
 */
public final class FaceKeyClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
