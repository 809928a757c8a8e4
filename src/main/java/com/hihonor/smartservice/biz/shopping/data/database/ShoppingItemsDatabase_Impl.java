/*
 * Room database at schema version 2 with one table, shoppingItems, whose nine columns are all
 * nullable and keyed by the integer rank. The open helper's delegate creates, drops and checks
 * that table and forwards each lifecycle event to registered callbacks. The DAO is built on first
 * request and then shared, and clearAllTables empties the table and compacts the file.
 */
package com.hihonor.smartservice.biz.shopping.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ShoppingItemDao;
import unnamed.ShoppingItemDao_Impl;

@SuppressWarnings("unchecked")
public final class ShoppingItemsDatabase_Impl extends ShoppingItemsDatabase {
    /**
     * Private and volatile: shoppingItemsDao() is its only writer, and its unlocked read sees a
     * fully built DAO.
     */
    private volatile ShoppingItemDao _shoppingItemDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares version 2 with the file's stored version before creating,
        // migrating or recreating the table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // rank is declared INTEGER and is the primary key, so SQLite makes it an alias of
                // the rowid: a row inserted with a null rank gets a new rowid, usually 8 when the
                // largest rank is 7, instead of staying null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `shoppingItems` (`name` TEXT, `rank` INTEGER, `tag` TEXT, `tagUrl` TEXT, `h5Url` TEXT, `deeplinkUrl` TEXT, `exposureUrl` TEXT, `clickUrl` TEXT, `selfDeeplinkUrl` TEXT, PRIMARY KEY(`rank`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // RoomOpenHelper reads this identity row on open; it must equal the first hash
                // passed to the helper below, while the second is accepted as a legacy identity.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c2116f9e227ba5ee3417603fb856b65d')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `shoppingItems`");
                // Reached only on the destructive path, after the table is gone; a null list means
                // no callbacks were registered.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored and the tracker started first, so onOpen callbacks can
                // query and observe it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The expected layout mirrors the CREATE statement, with every column nullable and
                // rank alone at primary-key position 1; a file whose rank had become NOT NULL
                // would fail this check.
                final HashMap<String, TableInfo.Column> _columnsShoppingItems = new HashMap<String, TableInfo.Column>(9);
                _columnsShoppingItems.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingItems.put("rank", new TableInfo.Column("rank", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingItems.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingItems.put("tagUrl", new TableInfo.Column("tagUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingItems.put("h5Url", new TableInfo.Column("h5Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingItems.put("deeplinkUrl", new TableInfo.Column("deeplinkUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingItems.put("exposureUrl", new TableInfo.Column("exposureUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingItems.put("clickUrl", new TableInfo.Column("clickUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingItems.put("selfDeeplinkUrl", new TableInfo.Column("selfDeeplinkUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingItems = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesShoppingItems = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoShoppingItems = new TableInfo("shoppingItems", _columnsShoppingItems, _foreignKeysShoppingItems, _indicesShoppingItems);
                final TableInfo _existingShoppingItems = TableInfo.read(_db, "shoppingItems");
                // On mismatch the result carries the expected and found layouts, and the open is
                // refused with that message.
                if (!_infoShoppingItems.equals(_existingShoppingItems)) {
                    return new RoomOpenHelper.ValidationResult(false, "shoppingItems(com.hihonor.smartservice.biz.shopping.data.database.model.ShoppingItemsEntity).\n"
                            + " Expected:\n" + _infoShoppingItems + "\n"
                            + " Found:\n" + _existingShoppingItems);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c2116f9e227ba5ee3417603fb856b65d", "e8a513a9825acfc0862ec7218052aa82");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(_openCallback).build();
        // The helper comes from the configured factory, named from the configuration (null meaning
        // in-memory) and wired to the callback above.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only shoppingItems is tracked; there are no views or FTS shadow tables to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shoppingItems");
    }

    @Override
    public void clearAllTables() {
        // This is blocking work, so main-thread calls are rejected before the writable database is
        // opened.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `shoppingItems`");
            // Success is marked only after the delete, so a throwing delete is rolled back by
            // endTransaction.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves pages into the main file so
            // VACUUM can reclaim them; VACUUM is skipped while an outer transaction is open, since
            // SQLite does not allow it there.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ShoppingItemDao.class, ShoppingItemDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto-migrations exist, so both calls return empty
        // collections.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public ShoppingItemDao shoppingItemsDao() {
        // Creation is locked on the database object: concurrent first calls wait, and all get the
        // one DAO stored in the volatile field.
        if (_shoppingItemDao != null) {
            return _shoppingItemDao;
        } else {
            synchronized(this) {
                if(_shoppingItemDao == null) {
                    _shoppingItemDao = new ShoppingItemDao_Impl(this);
                }
                return _shoppingItemDao;
            }
        }
    }
}
