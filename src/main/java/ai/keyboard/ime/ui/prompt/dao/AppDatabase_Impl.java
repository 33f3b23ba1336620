package ai.keyboard.ime.ui.prompt.dao;

import a2.h_2;
import a2.o_2;

import android.content.Context;

import c2.c_2;

import d2.d_2;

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

/**
 * Concrete database. Each DAO is created lazily, once per database instance, and the schema is
 * checked when the database opens.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked read in promptItemDao() sees a fully built instance.
     */
    public volatile PromptItemDao_Impl _promptItemDao;

    public volatile ClipboardDao_Impl _clipboardDao;

    @Override
    public final d_2 e(a2.b_2 config) {
        final o_2 _openCallback = new o_2(config, new o_2.a_2() {
            // Checks that the existing tables match the expected schema
            @Override
            public o_2.b_2 a(e2.a_2 _db) {
                // Expected prompt_items columns. Any change to the entity's fields must be
                // mirrored here, or the comparison below fails on every open.
                final HashMap<String, c_2.a_2> _columnsPromptItems = new HashMap<String, c_2.a_2>(6);
                _columnsPromptItems.put("uId", new c_2.a_2("uId", "TEXT", true, 1, null, 1));
                _columnsPromptItems.put("id", new c_2.a_2("id", "INTEGER", true, 0, null, 1));
                _columnsPromptItems.put("title", new c_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsPromptItems.put("prompt", new c_2.a_2("prompt", "TEXT", false, 0, null, 1));
                _columnsPromptItems.put("tabName", new c_2.a_2("tabName", "TEXT", false, 0, null, 1));
                _columnsPromptItems.put("sortOrder", new c_2.a_2("sortOrder", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysPromptItems = new HashSet(0);
                final HashSet _indicesPromptItems = new HashSet(0);
                final c_2 _infoPromptItems = new c_2("prompt_items", _columnsPromptItems, _foreignKeysPromptItems, _indicesPromptItems);
                final c_2 _existingPromptItems = c_2.a(_db, "prompt_items");
                // A mismatch returns a failing result that carries both the expected and the found
                // description, rather than throwing here.
                if (! _infoPromptItems.equals(_existingPromptItems)) {
                    return new o_2.b_2("prompt_items(ai.keyboard.ime.ui.prompt.dao.PromptItem).\n"
                            + " Expected:\n" + _infoPromptItems + "\n"
                            + " Found:\n" + _existingPromptItems, false);
                }
                // Expected clipboard_data columns. Keep these in step with the entity for the same
                // reason as above.
                final HashMap<String, c_2.a_2> _columnsClipboardData = new HashMap<String, c_2.a_2>(2);
                _columnsClipboardData.put("id", new c_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsClipboardData.put("content", new c_2.a_2("content", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysClipboardData = new HashSet(0);
                final HashSet _indicesClipboardData = new HashSet(0);
                final c_2 _infoClipboardData = new c_2("clipboard_data", _columnsClipboardData, _foreignKeysClipboardData, _indicesClipboardData);
                final c_2 _existingClipboardData = c_2.a(_db, "clipboard_data");
                if (! _infoClipboardData.equals(_existingClipboardData)) {
                    return new o_2.b_2("clipboard_data(ai.keyboard.ime.ui.prompt.dao.ClipboardData).\n"
                            + " Expected:\n" + _infoClipboardData + "\n"
                            + " Found:\n" + _existingClipboardData, false);
                }
                // Reached only when both tables matched.
                return new o_2.b_2(null, true);
            }
        });
        final Context _context = config.b;
        final String _name = config.c;
        // A null context throws IllegalArgumentException. The name is passed on as given.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return new e2.b_2(_context, _name, _openCallback, false);
    }

    @Override
    public final h_2 d() {
        final HashMap _shadowTablesMap = new HashMap(0);
        final HashMap _viewTables = new HashMap(0);
        // These table names must match the two tables checked in e(). No shadow tables or view
        // tables are registered.
        return new h_2(this, _shadowTablesMap, _viewTables, "prompt_items","clipboard_data");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
        // Neither DAO uses type converters, so each gets an empty list.
        _typeConverters.put(PromptItemDao.class, Collections.emptyList());
        _typeConverters.put(ClipboardDao.class, Collections.emptyList());
        return _typeConverters;
    }

    @Override
    public final Set<Class<? extends b2.a_2>> g() {
        final HashSet<Class<? extends b2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends b2.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<b2.b_2> f() {
        // No migrations are registered.
        return Arrays.asList();
    }

    @Override
    public final PromptItemDao promptItemDao() {
        // The fast path skips the lock once the DAO exists. The second null check inside the lock
        // keeps two threads from each building an instance.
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

    @Override
    public final ClipboardDao clipboardDao() {
        // Same double-checked pattern as promptItemDao().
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
