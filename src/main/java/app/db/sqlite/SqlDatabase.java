/*
 * Wraps an open platform SQLite database and runs SQL statements on it.
 */
package app.db.sqlite;

import android.database.sqlite.SQLiteDatabase;

/**
 * An open SQLite database.
 */
public final class SqlDatabase {
    public final SQLiteDatabase db;

    public SqlDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public void execute(String sql) {
        db.execSQL(sql);
    }
}
