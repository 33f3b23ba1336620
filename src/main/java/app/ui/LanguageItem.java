package app.ui;

/**
 * A language the AI can answer in, its place in the list, and whether it is the chosen one.
 */
public final class LanguageItem {
    public final String text;
    public final int index;
    public boolean checked;

    public LanguageItem(String text, int index, boolean checked) {
        this.text = text;
        this.index = index;
        this.checked = checked;
    }
}
