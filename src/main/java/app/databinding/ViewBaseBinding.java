/*
 * Base for bindings that expose one plain View, contentView, fixed when the subclass constructor
 * passes it.
 */
package app.databinding;

public abstract class ViewBaseBinding extends androidx.databinding.ViewDataBinding {

    // Field definitions.
    public final android.view.View contentView;

    public ViewBaseBinding(android.view.View view, android.view.View contentView) {
        super(null, 0, view);
        this.contentView = contentView;
    }
}
