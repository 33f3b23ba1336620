/*
 * Base for bindings that expose two image views and two text views as final fields, each already
 * cast by the subclass and fixed for the binding's life.
 */
package app.databinding;

public abstract class ImageTitleBaseBinding extends androidx.databinding.ViewDataBinding {

    // Field definitions.
    public final android.widget.ImageView previewImage;
    public final android.widget.ImageView selectedImage;
    public final android.widget.TextView downloadText;
    public final android.widget.TextView titleText;

    /**
     * Arguments must come in this order: previewImage, selectedImage, downloadText, titleText.
     */
    public ImageTitleBaseBinding(android.view.View view, android.widget.ImageView previewImage, android.widget.ImageView selectedImage, android.widget.TextView downloadText
            , android.widget.TextView titleText) {
        super(null, 0, view);
        this.previewImage = previewImage;
        this.selectedImage = selectedImage;
        this.downloadText = downloadText;
        this.titleText = titleText;
    }
}
