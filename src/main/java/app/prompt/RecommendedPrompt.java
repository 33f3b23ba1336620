package app.prompt;

/**
 * A prompt of the bundled library: tab is the category it is listed under.
 */
public final class RecommendedPrompt {
    public final int id;
    public final String title;
    public final String prompt;
    public final String tab;

    public RecommendedPrompt(int id, String title, String prompt, String tab) {
        this.id = id;
        this.title = title;
        this.prompt = prompt;
        this.tab = tab;
    }
}
