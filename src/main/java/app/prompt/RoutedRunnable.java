package app.prompt;

import ai.keyboard.ime.ui.prompt.dao.AppDatabase;

import app.model.PromptItem;

import java.util.ArrayList;

/**
 * Kind 0 expects an AppDatabase target and an ArrayList of PromptItem, and bulk-inserts them as
 * database work. Any other kind does nothing.
 */
public final class RoutedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public RoutedRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppDatabase appDatabase = (AppDatabase) this.target;
                ArrayList<PromptItem> arrayList = (ArrayList) this.payload;
                appDatabase.promptItemDao().insertAll(arrayList);
                return;
            default:
                return;
        }
    }
}
