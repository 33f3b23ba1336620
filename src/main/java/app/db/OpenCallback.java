/*
 * Receives the SQLite helper's lifecycle calls. A new file gets all its tables from the delegate,
 * and an older file is stepped forward through the migrations in the config. Every open validates
 * the schema through the delegate and throws if it doesn't match.
 */
package app.db;

import app.db.migration.SchemaMigration;
import app.db.sqlite.SqlDatabase;

import java.util.TreeMap;

/**
 * Creates the tables of a new database, runs the registered migrations on an older one, and
 * checks the schema each time the database opens.
 */
public final class OpenCallback {
    /**
     * The schema version handed to the platform helper; a file with a lower version triggers
     * onUpgrade.
     */
    public static final int VERSION = 1;

    public final DbConfig config;
    public final Delegate delegate;

    public OpenCallback(DbConfig config, Delegate delegate) {
        this.config = config;
        this.delegate = delegate;
    }

    public void onCreate(SqlDatabase db) {
        delegate.createAllTables(db);
    }

    /**
     * Each step takes, from the current version, the migration that reaches furthest without
     * passing newVersion. With migrations 1→2, 2→4 and 1→3, going from 1 to 4 runs 1→3, finds none
     * starting at 3 and throws, even though 1→2→4 would fit. An end that is not above the current
     * version also throws, so the loop can't stall.
     */
    public void onUpgrade(SqlDatabase db, int oldVersion, int newVersion) {
        int version = oldVersion;
        while (version < newVersion) {
            TreeMap<Integer, SchemaMigration> targets = config.migrationContainer.migrationMap.get(version);
            Integer end = targets == null ? null : targets.floorKey(newVersion);
            if (end == null || end <= version) {
                throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                        + " was required but not found.");
            }
            targets.get(end).migrate(db);
            version = end;
        }
    }

    public void onOpen(SqlDatabase db) {
        ValidationResult result = delegate.onValidateSchema(db);
        // Throwing here stops the open, so the database is not handed out with a schema the
        // delegate rejects.
        if (!result.isValid) {
            throw new IllegalStateException("Migration didn't properly handle: " + result.expectedFoundMsg);
        }
    }

    public abstract static class Delegate {
        public abstract void createAllTables(SqlDatabase db);

        public abstract ValidationResult onValidateSchema(SqlDatabase db);
    }

    public static final class ValidationResult {
        public final String expectedFoundMsg;
        public final boolean isValid;

        public ValidationResult(String expectedFoundMsg, boolean isValid) {
            this.expectedFoundMsg = expectedFoundMsg;
            this.isValid = isValid;
        }
    }
}
