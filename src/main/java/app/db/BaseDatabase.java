package app.db;

import app.db.migration.AutoMigrationConfig;
import app.db.migration.SchemaMigration;
import app.db.sqlite.OpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

/**
 * The app's database base: the generated subclass makes the open helper and names its tables,
 * type converters and migrations; AiApp builds it from a DbConfig.
 */
public abstract class BaseDatabase {
    public OpenHelper openHelper;
    public final InvalidationTracker invalidationTracker;
    public final Map<Class<? extends AutoMigrationConfig>, AutoMigrationConfig> autoMigrationSpecs = new HashMap<>();
    public final Map<Class<?>, Object> typeConverters = new HashMap<>();
    public List<Object> callbacks;
    public Executor queryExecutor;
    public boolean allowMainThreadQueries;

    public BaseDatabase() {
        invalidationTracker = createInvalidationTracker();
    }

    public abstract OpenHelper createOpenHelper(DbConfig config);

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    public abstract Set<Class<? extends AutoMigrationConfig>> getRequiredAutoMigrationSpecs();

    public abstract List<SchemaMigration> getAutoMigrations();

    /**
     * The helper itself when it is of the given type, else null.
     */
    public static <T> T unwrapOpenHelper(Class<T> type, OpenHelper helper) {
        return type.isInstance(helper) ? type.cast(helper) : null;
    }

    /**
     * Migrations by start version, then by end version.
     */
    public static class Migrations {
        public final HashMap<Integer, TreeMap<Integer, SchemaMigration>> migrationMap = new HashMap<>();

        public void addMigrations(SchemaMigration... migrations) {
            for (SchemaMigration migration : migrations) {
                addMigration(migration);
            }
        }

        public void addMigration(SchemaMigration migration) {
            TreeMap<Integer, SchemaMigration> targets = migrationMap.get(migration.startVersion);
            if (targets == null) {
                targets = new TreeMap<>();
                migrationMap.put(migration.startVersion, targets);
            }
            targets.put(migration.endVersion, migration);
        }
    }
}
