/*
 * Binds a layout whose root is a LinearLayout, which LayoutBaseBinding keeps as layout. The icon
 * and title ids are mapped to slots 1 and 2 but not stored. The binding flags itself dirty on
 * creation and clears the flag when bindings run.
 */
package app.databinding;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class IconTitleBinding extends LayoutBaseBinding {

    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.iv_icon, 1);
        sViewIds.put(R.id.iv_title, 2);
    }

    public IconTitleBinding(View root) {
        // Map the layout's views once and hand them to the constructor below.
        this(root, ViewDataBinding.mapBindings(root, 3, sViewIds));
    }

    private IconTitleBinding(View root, Object[] views) {
        // Slot 0 is the root, so this cast throws ClassCastException if the layout's root is not a
        // LinearLayout.
        super(root, (LinearLayout) views[0]);
        this.layout.setTag(null);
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
