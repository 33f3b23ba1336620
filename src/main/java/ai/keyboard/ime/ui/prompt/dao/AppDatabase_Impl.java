/*
 * Builds the concrete database for the prompt-item and clipboard tables. createOpenHelper supplies
 * two things to the open callback: the DDL for both tables, and a schema check that compares each
 * live table with an expected column set and reports Expected/Found on a mismatch.
 * createInvalidationTracker watches the same two table names. The DAO accessors each create their
 * implementation lazily, using double-checked locking on volatile fields so that concurrent
 * callers share one instance. No type converters, auto-migration specs or auto-migrations are
 * declared.
 */
package ai.keyboard.ime.ui.prompt.dao;

import app.db.DbConfig;
import app.db.InvalidationTracker;
import app.db.OpenCallback;
import app.db.TableInfo;
import app.db.migration.AutoMigrationConfig;
import app.db.migration.SchemaMigration;
import app.db.sqlite.OpenHelper;
import app.db.sqlite.SqlDatabase;

import android.content.Context;

import dao.ClipboardDao;
import dao.ClipboardDao_Impl;
import dao.PromptItemDao;
import dao.PromptItemDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Set once by promptItemDao(); volatile so a thread that reads it as non-null outside the lock
     * also sees a fully constructed object.
     */
    public volatile PromptItemDao_Impl _promptItemDao;

    /**
     * Set once by clipboardDao() under the same locking scheme as _promptItemDao.
     */
    public volatile ClipboardDao_Impl _clipboardDao;

    @Override
    public final OpenHelper createOpenHelper(DbConfig config) {
        // The delegate carries both the table creation statements and the schema check; the DDL
        // here and the expected columns below must be changed together.
        final OpenCallback _openCallback = new OpenCallback(config, new OpenCallback.Delegate() {
            @Override
            public void createAllTables(SqlDatabase _db) {
                // uId is the text primary key, so rows may share the integer id but never a uId.
                // sortOrder is NOT NULL with no default, so every insert must supply it. IF NOT
                // EXISTS makes a repeat call leave existing tables alone.
                _db.execute("CREATE TABLE IF NOT EXISTS `prompt_items` (`uId` TEXT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT, `prompt` TEXT, `tabName` TEXT, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`uId`))");
                // AUTOINCREMENT means ids of deleted clipboard rows are not handed out again.
                _db.execute("CREATE TABLE IF NOT EXISTS `clipboard_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT)");
            }

            // Checks that the existing tables match the expected schema
            @Override
            public OpenCallback.ValidationResult onValidateSchema(SqlDatabase _db) {
                // These entries must mirror the CREATE statement: uId is the only column with a
                // nonzero key position, and only uId, id and sortOrder carry true, matching their
                // NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsPromptItems = new HashMap<String, TableInfo.Column>(6);
                _columnsPromptItems.put("uId", new TableInfo.Column("uId", "TEXT", true, 1, null, 1));
                _columnsPromptItems.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                _columnsPromptItems.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsPromptItems.put("prompt", new TableInfo.Column("prompt", "TEXT", false, 0, null, 1));
                _columnsPromptItems.put("tabName", new TableInfo.Column("tabName", "TEXT", false, 0, null, 1));
                _columnsPromptItems.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysPromptItems = new HashSet(0);
                final HashSet _indicesPromptItems = new HashSet(0);
                final TableInfo _infoPromptItems = new TableInfo("prompt_items", _columnsPromptItems, _foreignKeysPromptItems, _indicesPromptItems);
                // The live table is read back and compared as a whole. On the first mismatch the
                // method returns at once, so clipboard_data is not checked when prompt_items
                // fails.
                final TableInfo _existingPromptItems = TableInfo.read(_db, "prompt_items");
                if (! _infoPromptItems.equals(_existingPromptItems)) {
                    return new OpenCallback.ValidationResult("prompt_items(ai.keyboard.ime.ui.prompt.dao.PromptItem).\n"
                            + " Expected:\n" + _infoPromptItems + "\n"
                            + " Found:\n" + _existingPromptItems, false);
                }
                final HashMap<String, TableInfo.Column> _columnsClipboardData = new HashMap<String, TableInfo.Column>(2);
                // id is marked as key position 1 and NOT NULL here, to match INTEGER PRIMARY KEY
                // AUTOINCREMENT NOT NULL in the DDL.
                _columnsClipboardData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsClipboardData.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysClipboardData = new HashSet(0);
                final HashSet _indicesClipboardData = new HashSet(0);
                final TableInfo _infoClipboardData = new TableInfo("clipboard_data", _columnsClipboardData, _foreignKeysClipboardData, _indicesClipboardData);
                final TableInfo _existingClipboardData = TableInfo.read(_db, "clipboard_data");
                if (! _infoClipboardData.equals(_existingClipboardData)) {
                    return new OpenCallback.ValidationResult("clipboard_data(ai.keyboard.ime.ui.prompt.dao.ClipboardData).\n"
                            + " Expected:\n" + _infoClipboardData + "\n"
                            + " Found:\n" + _existingClipboardData, false);
                }
                // This point is reached only when both tables match, so a valid result carries no
                // message.
                return new OpenCallback.ValidationResult(null, true);
            }
        });
        final Context _context = config.context;
        final String _name = config.name;
        // The context is checked only after the callback is built, and a missing context fails
        // with IllegalArgumentException before any helper exists.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return new OpenHelper(_context, _name, _openCallback, false);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap _shadowTablesMap = new HashMap(0);
        final HashMap _viewTables = new HashMap(0);
        // These table names must match the two tables checked in createOpenHelper(). No shadow tables or view
        // tables are registered.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "prompt_items","clipboard_data");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, so neither one depends on a type converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
        _typeConverters.put(PromptItemDao.class, Collections.emptyList());
        _typeConverters.put(ClipboardDao.class, Collections.emptyList());
        return _typeConverters;
    }

    @Override
    public final Set<Class<? extends AutoMigrationConfig>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationConfig>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationConfig>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<SchemaMigration> getAutoMigrations() {
        return Arrays.asList();
    }

    /**
     * Fast path: once the field is set, it is returned without locking. Otherwise the field is
     * re-checked inside synchronized(this), so two racing threads cannot both construct a DAO and
     * both receive the same instance.
     */
    @Override
    public final PromptItemDao promptItemDao() {
        if (_promptItemDao != null) {
            return _promptItemDao;
        } else {
            synchronized(this) {
                if(_promptItemDao == null) {
                    _promptItemDao = new PromptItemDao_Impl(this);
                }
                return _promptItemDao;
            }
        }
    }

    /**
     * Uses the same double-checked pattern as promptItemDao(), sharing the monitor on this, so the
     * two accessors also serialize against each other during first creation.
     */
    @Override
    public final ClipboardDao clipboardDao() {
        if (_clipboardDao != null) {
            return _clipboardDao;
        } else {
            synchronized(this) {
                if(_clipboardDao == null) {
                    _clipboardDao = new ClipboardDao_Impl(this);
                }
                return _clipboardDao;
            }
        }
    }
}
