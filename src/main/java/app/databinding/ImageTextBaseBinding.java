/*
 * Base for bindings that expose one image view and one text view, stored as final fields when a
 * subclass constructor passes them.
 */
package app.databinding;

public abstract class ImageTextBaseBinding extends androidx.databinding.ViewDataBinding {

    // Field definitions.
    public final android.widget.ImageView imageView;
    public final android.widget.TextView textView;

    public ImageTextBaseBinding(android.view.View view, android.widget.ImageView imageView, android.widget.TextView textView) {
        super(null, 0, view);
        this.imageView = imageView;
        this.textView = textView;
    }
}
