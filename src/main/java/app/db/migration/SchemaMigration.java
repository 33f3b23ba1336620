/*
 * Describes one schema step, and subclasses do the work in migrate. The no-argument form spans 0
 * to 0, which OpenCallback.onUpgrade never applies because its end isn't above its start.
 */
package app.db.migration;

import app.db.sqlite.SqlDatabase;

/**
 * Changes the schema from startVersion to endVersion.
 */
public abstract class SchemaMigration {
    public final int startVersion;
    public final int endVersion;

    public SchemaMigration() {
        this(0, 0);
    }

    public SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(SqlDatabase db);
}
