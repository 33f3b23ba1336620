package app.db;

import java.util.Map;

/**
 * The tables of a database whose changes its observers may follow.
 */
public final class InvalidationTracker {
    public final BaseDatabase database;
    public final String[] tableNames;

    public InvalidationTracker(BaseDatabase database, Map<String, String> shadowTablesMap,
            Map<String, ?> viewTables, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
    }
}
