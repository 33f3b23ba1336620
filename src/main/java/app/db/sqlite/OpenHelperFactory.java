package app.db.sqlite;

/**
 * Marks that the database opens through the platform's SQLite (OpenHelper).
 */
public final class OpenHelperFactory {
}
