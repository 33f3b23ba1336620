/*
 * Opens the named database file with the platform SQLiteOpenHelper at OpenCallback.VERSION. It
 * forwards create, upgrade and open to the callback, wrapping each raw database in a new
 * SqlDatabase.
 */
package app.db.sqlite;

import app.db.OpenCallback;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database file through the platform's SQLite and hands creation, upgrades and each
 * open to the callback.
 */
public final class OpenHelper extends SQLiteOpenHelper {
    public final OpenCallback callback;

    public OpenHelper(Context context, String name, OpenCallback callback, boolean useNoBackupDirectory) {
        // No cursor factory is used.
        super(context, name, null, OpenCallback.VERSION);
        this.callback = callback;
    }

    /**
     * The first call opens or creates the file, which is when the platform runs onCreate or
     * onUpgrade and then onOpen; each call returns a new wrapper.
     */
    public SqlDatabase getDatabase() {
        return new SqlDatabase(getWritableDatabase());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(new SqlDatabase(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(new SqlDatabase(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(new SqlDatabase(db));
    }
}
