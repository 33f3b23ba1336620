package data;

/**
 * A copied text, a row of clipboard_data.
 */
public class ClipboardItem {
    public int id;
    public String text;

    public ClipboardItem(String text) {
        this.text = text;
    }
}
