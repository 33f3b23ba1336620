/*
 * Base for bindings whose only exposed view is a LinearLayout, held in a final field set at
 * construction.
 */
package app.databinding;

public abstract class LayoutBaseBinding extends androidx.databinding.ViewDataBinding {

    // Field definitions.
    public final android.widget.LinearLayout layout;

    public LayoutBaseBinding(android.view.View view, android.widget.LinearLayout layout) {
        super(null, 0, view);
        this.layout = layout;
    }
}
