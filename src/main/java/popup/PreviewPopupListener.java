package popup;

/**
 * The screen that shows the guide popup, while it is in front.
 */
public interface PreviewPopupListener {
}
