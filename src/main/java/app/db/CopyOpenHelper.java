package app.db;

/**
 * An open helper that first copies a prepackaged database; this app ships none.
 */
public final class CopyOpenHelper {
    public DbConfig databaseConfiguration;
}
