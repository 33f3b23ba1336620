/*
 * Binds a layout holding a text view and an image view, handing both to ImageTextBaseBinding. A
 * new instance marks itself dirty and asks for a rebind, and executeBindings() then only clears
 * the flag because no variables are bound.
 */
package app.databinding;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ClipboardBinding extends ImageTextBaseBinding {

    /**
     * Maps each view id to its array slot; every slot must stay below the count of 3 passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tv_clipboard, 1);
        sViewIds.put(R.id.iv_close, 2);
    }

    public ClipboardBinding(View root) {
        // Map the layout's views once and hand them to the constructor below.
        this(root, ViewDataBinding.mapBindings(root, 3, sViewIds));
    }

    private ClipboardBinding(View root, Object[] views) {
        // Slot 2 (iv_close) becomes imageView and slot 1 (tv_clipboard) becomes textView; a view
        // of any other type throws ClassCastException.
        super(root, (ImageView) views[2], (TextView) views[1]);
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
