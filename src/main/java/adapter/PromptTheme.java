package adapter;

/**
 * How the prompt row looks in the current theme: the action tags and the prompt chips.
 */
public final class PromptTheme {
    public final int tagBackground;
    public final int tagTextColor;
    public final int groupBackground;
    public final int groupTextColor;

    public PromptTheme(int tagBackground, int tagTextColor, int groupBackground, int groupTextColor) {
        this.tagBackground = tagBackground;
        this.tagTextColor = tagTextColor;
        this.groupBackground = groupBackground;
        this.groupTextColor = groupTextColor;
    }
}
