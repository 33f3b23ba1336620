/*
 * Click listener whose handler does nothing when a view is clicked.
 */
package ai.keyboard.ime.ui.picture;

import android.view.View;

public final class PictureGalleryClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
