/*
 * Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding:databinding-runtime
 * is not served here), with the members that the app's hand-kept bindings call.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    /** The root view of the bound layout. */
    public final View root;

    protected ViewDataBinding(Object bindingComponent, int localFieldCount, View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Maps the views of a layout to slots: the root to slot 0, every view whose id the map names
     * to that id's slot.
     */
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        Object[] slots = new Object[count];
        slots[0] = root;
        mapViews(root, ids, slots);
        return slots;
    }

    private static void mapViews(View view, SparseIntArray ids, Object[] slots) {
        int slot = ids == null ? -1 : ids.get(view.getId(), -1);
        if (slot > 0 && slots[slot] == null) {
            slots[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), ids, slots);
            }
        }
    }

    /** Applies the binding's values to its views. */
    public void executeBindings() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    /** Binds at once: this runtime has no variables to wait for. */
    public void requestRebind() {
        executeBindings();
    }
}
