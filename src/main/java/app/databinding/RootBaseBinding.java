/*
 * Base for bindings that expose no child views, only the root.
 */
package app.databinding;

public abstract class RootBaseBinding extends androidx.databinding.ViewDataBinding {

    public RootBaseBinding(android.view.View view) {
        super(null, 0, view);
    }
}
