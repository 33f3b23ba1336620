package app.db.migration;

/**
 * Settings of a generated migration.
 */
public interface AutoMigrationConfig {
}
