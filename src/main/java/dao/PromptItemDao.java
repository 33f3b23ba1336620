package dao;

import app.model.PromptItem;

import java.util.List;

/**
 * The saved prompts, in their sort order.
 */
public interface PromptItemDao {
    List<PromptItem> getAll();

    /**
     * The prompt stored under the key type + title, or null.
     */
    PromptItem findByKey(String key);

    void insert(PromptItem item);

    void insertAll(List<PromptItem> items);

    void update(PromptItem item);

    /**
     * The prompt stored under oldKey takes the item's key and values, keeping its place.
     */
    void rename(String oldKey, PromptItem item);

    void updateAll(List<PromptItem> items);

    void deleteAll(List<PromptItem> items);
}
