/*
 * Declares the database type that hands out the prompt-item and clipboard data access objects.
 */
package ai.keyboard.ime.ui.prompt.dao;

import app.db.BaseDatabase;

import dao.ClipboardDao;
import dao.PromptItemDao;

public abstract class AppDatabase extends BaseDatabase {

    public abstract PromptItemDao promptItemDao();
    public abstract ClipboardDao clipboardDao();
}
