/*
 * Keeps clipboard entries in the clipboard_data table through raw SQLite calls on the
 * AppDatabase's open database: getAll reads them newest first by descending id, insert writes the
 * text and gives the item its new row id, and delete removes the row with the item's id.
 */
package dao;

import ai.keyboard.ime.ui.prompt.dao.AppDatabase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import data.ClipboardItem;

import java.util.ArrayList;
import java.util.List;

public final class ClipboardDao_Impl implements ClipboardDao {
    public final AppDatabase database;

    public ClipboardDao_Impl(AppDatabase database) {
        this.database = database;
    }

    private SQLiteDatabase db() {
        return database.openHelper.getDatabase().db;
    }

    @Override
    public List<ClipboardItem> getAll() {
        List<ClipboardItem> items = new ArrayList<>();
        try (Cursor c = db().rawQuery("SELECT id, content FROM clipboard_data ORDER BY id DESC", null)) {
            while (c.moveToNext()) {
                ClipboardItem item = new ClipboardItem(c.getString(1));
                // Column 0 is id and 1 is content, matching the order of the SELECT list.
                item.id = c.getInt(0);
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public void insert(ClipboardItem item) {
        ContentValues values = new ContentValues();
        values.put("content", item.text);
        // SQLite's insert returns the new row id, or -1 when the row could not be written, and
        // that value, cast from long to int, becomes the item's id.
        item.id = (int) db().insert("clipboard_data", null, values);
    }

    @Override
    public void delete(ClipboardItem item) {
        db().delete("clipboard_data", "id = ?", new String[]{String.valueOf(item.id)});
    }
}
