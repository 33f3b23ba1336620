package ai.keyboard.ime.ui.prompt.dao;

import a2.n_2;

import dao.ClipboardDao;
import dao.PromptItemDao;

/**
 * Declares one accessor per DAO. AppDatabase_Impl supplies the instance behind each accessor.
 */
public abstract class AppDatabase extends n_2 {

    public abstract PromptItemDao promptItemDao();
    public abstract ClipboardDao clipboardDao();
}
