/*
 * Binds a root layout whose fourteen child views are found by id but not kept, so only the root is
 * passed up to RootBaseBinding. Construction tags the root with this binding, sets the dirty flag
 * and requests a rebind. executeBindings() just clears the flag, as there are no variables to
 * bind.
 */
package app.databinding;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class HomeBinding extends RootBaseBinding {

    /**
     * Slots 1 to 14 fill the 15-entry array from mapBindings, and slot 0 is left for the root.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Starts at -1, with every bit set, and the constructor narrows it to bit 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.iv_title, 1);
        sViewIds.put(R.id.iv_count_down, 2);
        sViewIds.put(R.id.iv_close, 3);
        sViewIds.put(R.id.ll_title, 4);
        sViewIds.put(R.id.tv_title, 5);
        sViewIds.put(R.id.iv_logo, 6);
        sViewIds.put(R.id.cl_content, 7);
        sViewIds.put(R.id.iv_gpt, 8);
        sViewIds.put(R.id.iv_gpt_qa, 9);
        sViewIds.put(R.id.iv_gpt_unlock, 10);
        sViewIds.put(R.id.cl_weekly, 11);
        sViewIds.put(R.id.tv_prompt, 12);
        sViewIds.put(R.id.tv_weekly, 13);
        sViewIds.put(R.id.tv_weekly_details, 14);
    }

    public HomeBinding(View root) {
        // Map the layout's views once and hand them to the constructor below.
        this(root, ViewDataBinding.mapBindings(root, 15, sViewIds));
    }

    private HomeBinding(View root, Object[] views) {
        super(root);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The flags are read and written only under this instance's lock, here and in executeBindings() and hasPendingBindings().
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
        // Stays true from construction until executeBindings() runs.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
