/*
 * Base for switch list items, exposing two image views, a SwitchCompat and two text views as final
 * fields. A subclass casts each view before passing it, so the fields hold the types declared
 * here.
 */
package app.databinding;

public abstract class SwitchItemBaseBinding extends androidx.databinding.ViewDataBinding {

    // Field definitions.
    public final android.widget.ImageView hotIcon;
    public final android.widget.ImageView logoImage;
    public final androidx.appcompat.widget.SwitchCompat switchToggle;
    public final android.widget.TextView languageText;
    public final android.widget.TextView titleText;

    /**
     * Each field takes its argument in declaration order.
     */
    public SwitchItemBaseBinding(android.view.View view, android.widget.ImageView hotIcon, android.widget.ImageView logoImage, androidx.appcompat.widget.SwitchCompat switchToggle, android.widget.TextView languageText, android.widget.TextView titleText) {
        super(null, 0, view);
        this.hotIcon = hotIcon;
        this.logoImage = logoImage;
        this.switchToggle = switchToggle;
        this.languageText = languageText;
        this.titleText = titleText;
    }
}
