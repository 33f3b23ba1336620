/*
 * Binds a list-item layout with a switch. Five child views are mapped into slots 1 to 5 and
 * passed, cast, to SwitchItemBaseBinding, while the ConstraintLayout root in slot 0 has its tag
 * cleared. Creation marks the binding dirty and requests a rebind, and executeBindings() only
 * clears the flag.
 */
package app.databinding;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class LanguageSwitchBinding extends SwitchItemBaseBinding {

    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.iv_hot, 1);
        sViewIds.put(R.id.iv_logo, 2);
        sViewIds.put(R.id.tv_title, 3);
        sViewIds.put(R.id.iv_switch, 4);
        sViewIds.put(R.id.tv_language, 5);
    }

    public LanguageSwitchBinding(View root) {
        // Map the layout's views once and hand them to the constructor below.
        this(root, ViewDataBinding.mapBindings(root, 6, sViewIds));
    }

    private LanguageSwitchBinding(View root, Object[] views) {
        // Slots are not in field order: 1 goes to hotIcon, 2 to logoImage, 4 (iv_switch) to
        // switchToggle, 5 to languageText and 3 to titleText. Changing the id table means updating
        // these indices.
        super(root, (ImageView) views[1]
                , (ImageView) views[2]
                , (SwitchCompat) views[4]
                , (TextView) views[5]
                , (TextView) views[3]);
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
