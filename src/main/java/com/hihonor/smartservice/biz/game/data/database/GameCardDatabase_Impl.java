/*
 * Room database at schema version 4 with two tables. mini_game holds a nullable content text keyed
 * by the miniGame text. mini_game_card holds nine required columns keyed by uniqueId.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and checks these tables
 * and passes each lifecycle event on to registered callbacks. The two DAOs are built on first
 * request and then shared, and clearAllTables empties both tables in one transaction before
 * compacting the file.
 */
package com.hihonor.smartservice.biz.game.data.database;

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

import unnamed.MiniGameCardDao;
import unnamed.MiniGameCardDaoImpl;
import unnamed.MiniGameDao;
import unnamed.MiniGameDao_Impl;

@SuppressWarnings("unchecked")
public final class GameCardDatabase_Impl extends GameCardDatabase {
    /**
     * Volatile, so the unlocked read in contentDao() and cardDao() sees a DAO another thread has
     * fully published; the fields are public, so a value set from outside is returned instead of a
     * new one.
     */
    public volatile MiniGameDao contentDao;

    public volatile MiniGameCardDao cardDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares version 4 with the version stored in the file to choose between
        // creating the tables, migrating or dropping and recreating them.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // These tables must match the TableInfo built in onValidateSchema exactly, or
                // opening fails; for example miniGame is TEXT NOT NULL at primary-key position 1
                // in both places.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `mini_game` (`miniGame` TEXT NOT NULL, `content` TEXT, PRIMARY KEY(`miniGame`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `mini_game_card` (`uniqueId` TEXT NOT NULL, `miniGameType` TEXT NOT NULL, `areaCode` TEXT NOT NULL, `spaceCode` TEXT NOT NULL, `resource` TEXT NOT NULL, `exposeDuration` INTEGER NOT NULL, `clickCount` INTEGER NOT NULL, `cacheTime` INTEGER NOT NULL, `displayExpirationTime` INTEGER NOT NULL, PRIMARY KEY(`uniqueId`))");
                // Row 42 of room_master_table keeps the identity hash, which RoomOpenHelper
                // compares on open with the first hash given to its constructor (the second is
                // accepted as a legacy identity), catching a schema change whose version was not
                // raised.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '05d623bcb6f6ad1c745301841560a0cf')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `mini_game`");
                _db.execSQL("DROP TABLE IF EXISTS `mini_game_card`");
                // Reached only on the destructive path after both tables are gone; a null list
                // means no callbacks were registered, otherwise each is told in list order.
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
                // The connection is stored and the invalidation tracker set up before callbacks
                // run, so a callback that queries or observes already works on this database.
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
                // Removes full-text sync triggers before a migration; this schema declares no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // Builds the expected mini_game layout and compares it with the one read from the
                // file; on mismatch the result carries both, so the error shows expected and found
                // columns.
                final HashMap<String, TableInfo.Column> _columnsMiniGame = new HashMap<String, TableInfo.Column>(2);
                // Column arguments are name, type, not-null, primary-key position (1 for the key,
                // 0 otherwise) and default; content is nullable, as in the CREATE statement.
                _columnsMiniGame.put("miniGame", new TableInfo.Column("miniGame", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiniGame.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMiniGame = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMiniGame = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMiniGame = new TableInfo("mini_game", _columnsMiniGame, _foreignKeysMiniGame, _indicesMiniGame);
                final TableInfo _existingMiniGame = TableInfo.read(_db, "mini_game");
                if (!_infoMiniGame.equals(_existingMiniGame)) {
                    return new RoomOpenHelper.ValidationResult(false, "mini_game(com.hihonor.smartservice.biz.game.data.database.model.GameCardContentEntity).\n"
                            + " Expected:\n" + _infoMiniGame + "\n"
                            + " Found:\n" + _existingMiniGame);
                }
                // Checked only once mini_game has passed: nine columns, all not null, with
                // uniqueId the only one at primary-key position 1.
                final HashMap<String, TableInfo.Column> _columnsMiniGameCard = new HashMap<String, TableInfo.Column>(9);
                _columnsMiniGameCard.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiniGameCard.put("miniGameType", new TableInfo.Column("miniGameType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiniGameCard.put("areaCode", new TableInfo.Column("areaCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiniGameCard.put("spaceCode", new TableInfo.Column("spaceCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiniGameCard.put("resource", new TableInfo.Column("resource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiniGameCard.put("exposeDuration", new TableInfo.Column("exposeDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiniGameCard.put("clickCount", new TableInfo.Column("clickCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiniGameCard.put("cacheTime", new TableInfo.Column("cacheTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiniGameCard.put("displayExpirationTime", new TableInfo.Column("displayExpirationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMiniGameCard = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMiniGameCard = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMiniGameCard = new TableInfo("mini_game_card", _columnsMiniGameCard, _foreignKeysMiniGameCard, _indicesMiniGameCard);
                final TableInfo _existingMiniGameCard = TableInfo.read(_db, "mini_game_card");
                if (!_infoMiniGameCard.equals(_existingMiniGameCard)) {
                    return new RoomOpenHelper.ValidationResult(false, "mini_game_card(com.hihonor.smartservice.biz.game.data.database.model.GameCardEntity).\n"
                            + " Expected:\n" + _infoMiniGameCard + "\n"
                            + " Found:\n" + _existingMiniGameCard);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "05d623bcb6f6ad1c745301841560a0cf", "301cdc8e39105a4392920432783ee7d4");
        // The SQLite helper comes from the configured factory, named from the configuration (a
        // null name means an in-memory database) and wired to the callback above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables or views, so both maps are empty and only the two tables are
        // watched.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mini_game","mini_game_card");
    }

    @Override
    public void clearAllTables() {
        // Main-thread calls are rejected, since this opens the writable database and runs blocking
        // statements.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction: if either throws, success is never marked and
            // endTransaction rolls both back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `mini_game`");
            _db.execSQL("DELETE FROM `mini_game_card`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even after a failure: the transaction is ended first, then a full WAL
            // checkpoint moves written pages into the main file so VACUUM can shrink it; VACUUM is
            // skipped while an enclosing transaction is open, because SQLite refuses it inside
            // one.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Lists, per DAO interface, the converter classes it needs, so Room can check each was
        // supplied when the database was built.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MiniGameDao.class, MiniGameDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(MiniGameCardDao.class, MiniGameCardDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public MiniGameDao contentDao() {
        // Creation is locked on the database object, which cardDao() shares: concurrent first
        // callers wait and all get the one DAO stored in the field.
        if (contentDao != null) {
            return contentDao;
        } else {
            synchronized(this) {
                if(contentDao == null) {
                    contentDao = new MiniGameDao_Impl(this);
                }
                return contentDao;
            }
        }
    }

    @Override
    public MiniGameCardDao cardDao() {
        if (cardDao != null) {
            return cardDao;
        } else {
            synchronized(this) {
                if(cardDao == null) {
                    cardDao = new MiniGameCardDaoImpl(this);
                }
                return cardDao;
            }
        }
    }
}
