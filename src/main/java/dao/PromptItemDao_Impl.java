/*
 * Implements PromptItemDao with raw SQLite on the prompt_items table, where uId is the key.
 * Single-item insert and update wrap the item in a one-element list and go through the batch
 * methods, and each batch runs in one transaction, so either every row is written or none. Reads
 * all go through query, which maps rows by column name, and writes all go through values, so both
 * must stay in step with the table's columns.
 */
package dao;

import ai.keyboard.ime.ui.prompt.dao.AppDatabase;

import app.model.PromptItem;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PromptItemDao_Impl implements PromptItemDao {
    public final AppDatabase database;

    public PromptItemDao_Impl(AppDatabase database) {
        this.database = database;
    }

    private SQLiteDatabase db() {
        return database.openHelper.getDatabase().db;
    }

    @Override
    public List<PromptItem> getAll() {
        // Ascending sortOrder; rows with equal sortOrder come back in whatever order SQLite
        // returns them.
        return query("SELECT * FROM prompt_items ORDER BY sortOrder", null);
    }

    @Override
    public PromptItem findByKey(String key) {
        List<PromptItem> items = query("SELECT * FROM prompt_items WHERE uId = ?", new String[]{key});
        // uId is matched exactly; no match gives null, and if more than one row matched, the first
        // one read is returned.
        return items.isEmpty() ? null : items.get(0);
    }

    @Override
    public void insert(PromptItem item) {
        insertAll(Collections.singletonList(item));
    }

    /**
     * A prompt under a key that is already stored replaces it.
     */
    @Override
    public void insertAll(List<PromptItem> items) {
        SQLiteDatabase db = db();
        // setTransactionSuccessful is reached only when every insert returns without throwing;
        // endTransaction in finally then commits, or rolls back all rows if an exception skipped
        // that call.
        db.beginTransaction();
        try {
            for (PromptItem item : items) {
                // With CONFLICT_REPLACE a row that clashes on a unique column is deleted and the
                // new one inserted, so a prompt under an existing key overwrites all its columns.
                db.insertWithOnConflict("prompt_items", null, values(item), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(PromptItem item) {
        updateAll(Collections.singletonList(item));
    }

    @Override
    public void rename(String oldKey, PromptItem item) {
        // Matches on the old key and writes every value, the new uId included, into that same row;
        // if no row has oldKey nothing changes.
        db().update("prompt_items", values(item), "uId = ?", new String[]{oldKey});
    }

    @Override
    public void updateAll(List<PromptItem> items) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (PromptItem item : items) {
                // Rows are matched on the item's current uId; an item whose key is not stored
                // changes nothing and is not inserted.
                db.update("prompt_items", values(item), "uId = ?", new String[]{item.uId});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll(List<PromptItem> items) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (PromptItem item : items) {
                db.delete("prompt_items", "uId = ?", new String[]{item.uId});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static ContentValues values(PromptItem item) {
        ContentValues values = new ContentValues();
        // Field content goes to column prompt and type to tabName; query reads them back from the
        // same columns.
        values.put("uId", item.uId);
        values.put("id", item.id);
        values.put("title", item.title);
        values.put("prompt", item.content);
        values.put("tabName", item.type);
        values.put("sortOrder", item.sortOrder);
        return values;
    }

    private List<PromptItem> query(String sql, String[] args) {
        List<PromptItem> items = new ArrayList<>();
        try (Cursor c = db().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                // Columns are found by name, so the column order of SELECT * does not matter; a
                // column missing from the result throws IllegalArgumentException.
                PromptItem item = new PromptItem(c.getInt(c.getColumnIndexOrThrow("id")),
                        c.getString(c.getColumnIndexOrThrow("title")),
                        c.getString(c.getColumnIndexOrThrow("prompt")),
                        c.getString(c.getColumnIndexOrThrow("tabName")));
                item.uId = c.getString(c.getColumnIndexOrThrow("uId"));
                item.sortOrder = c.getInt(c.getColumnIndexOrThrow("sortOrder"));
                items.add(item);
            }
        }
        return items;
    }
}
