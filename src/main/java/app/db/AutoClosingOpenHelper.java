package app.db;

/**
 * An open helper that closes the database when idle; this app uses none.
 */
public final class AutoClosingOpenHelper {
}
