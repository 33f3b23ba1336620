/*
 * Binds a video player layout in which three child ids are mapped but only the view in slot 2
 * (R.id.view) is kept, as ViewBaseBinding's contentView. The ConstraintLayout root is tagged with
 * this binding, and the dirty flag raised at construction is cleared once executeBindings() runs.
 */
package app.databinding;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class VideoPlayerBinding extends ViewBaseBinding {

    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.video, 1);
        sViewIds.put(R.id.view, 2);
        sViewIds.put(R.id.textView, 3);
    }

    public VideoPlayerBinding(View root) {
        // Map the layout's views once and hand them to the constructor below.
        this(root, ViewDataBinding.mapBindings(root, 4, sViewIds));
    }

    private VideoPlayerBinding(View root, Object[] views) {
        // The video and textView slots, 1 and 3, are filled by mapBindings but not stored.
        super(root, (View) views[2]);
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
