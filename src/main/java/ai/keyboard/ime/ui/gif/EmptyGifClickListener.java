/*
 * Click handler whose only action is reading GifNewShowView's static share-package list into a
 * local.
 */
package ai.keyboard.ime.ui.gif;

import android.view.View;

import java.util.List;

public final class EmptyGifClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        List<String> list = GifNewShowView.sharePackages;
    }
}
