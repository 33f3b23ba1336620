/*
 * Binds a preview card layout. Four child views are mapped by id into slots 1 to 4 and passed to
 * ImageTitleBaseBinding, and the ConstraintLayout root is tagged with this binding. The dirty flag
 * is raised at construction and cleared by executeBindings(), which sets no view values.
 */
package app.databinding;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class PreviewDownloadBinding extends ImageTitleBaseBinding {

    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.iv_preview, 1);
        sViewIds.put(R.id.tv_title, 2);
        sViewIds.put(R.id.tv_download, 3);
        sViewIds.put(R.id.iv_selected, 4);
    }

    public PreviewDownloadBinding(View root) {
        // Map the layout's views once and hand them to the constructor below.
        this(root, ViewDataBinding.mapBindings(root, 5, sViewIds));
    }

    private PreviewDownloadBinding(View root, Object[] views) {
        // Slot order differs from field order: slot 1 goes to previewImage, 4 to selectedImage, 3
        // to downloadText and 2 to titleText. A mismatch with sViewIds would hand views to the
        // wrong fields.
        super(root, (ImageView) views[1]
                , (ImageView) views[4]
                , (TextView) views[3]
                , (TextView) views[2]);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
