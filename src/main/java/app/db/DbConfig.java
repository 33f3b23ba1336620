/*
 * Gathers what building a database needs: its context, file name, open helper factory, migrations
 * and executors, all fixed at construction. OpenCallback.onUpgrade walks migrationContainer to
 * bring an older file up to date.
 */
package app.db;

import app.db.sqlite.OpenHelperFactory;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * What a database is built with. journalMode 3 is write-ahead logging, 2 truncate.
 */
public final class DbConfig {
    public final Context context;
    public final String name;
    public final OpenHelperFactory sqliteOpenHelperFactory;
    public final BaseDatabase.Migrations migrationContainer;
    public final int journalMode;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    /**
     * Both lists start empty; they are final but can still be filled after construction.
     */
    public final List<Object> typeConverters = new ArrayList<>();
    public final List<Object> autoMigrationSpecs = new ArrayList<>();

    public DbConfig(Context context, String name, OpenHelperFactory sqliteOpenHelperFactory,
            BaseDatabase.Migrations migrationContainer, int journalMode, Executor queryExecutor,
            Executor transactionExecutor) {
        this.context = context;
        this.name = name;
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.migrationContainer = migrationContainer;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
    }
}
