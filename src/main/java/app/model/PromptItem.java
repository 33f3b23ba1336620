package app.model;

import java.io.Serializable;

/**
 * A saved prompt, a row of prompt_items. Its key uId is type + title, so one category holds one
 * prompt of a title; type "customer" marks the user's own prompts.
 */
public class PromptItem implements Serializable {
    public String uId;
    public int id;
    public String title;
    public String content;
    public String type;
    public int sortOrder;

    public PromptItem(int id, String title, String content, String type) {
        this.uId = type + title;
        this.id = id;
        this.title = title;
        this.content = content;
        this.type = type;
    }
}
