/*
 * Defines the concrete database for four search tables: ads, hot words, op-manager entries and
 * news. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates those
 * tables at schema version 8, and then wraps it in the helper produced by the configured factory.
 * The invalidation tracker watches the same four table names. clearAllTables empties them in one
 * transaction. Each DAO accessor lazily builds a single DAO implementation bound to this database,
 * using a lock on the instance and a volatile field.
 */
package com.hihonor.smartservice.biz.search.data.db;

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

import unnamed.SearchAdDao;
import unnamed.SearchAdDaoImpl;
import unnamed.SearchHotWordDao;
import unnamed.SearchHotWordDaoImpl;
import unnamed.SearchNewsDao;
import unnamed.SearchNewsDaoImpl;
import unnamed.SearchOpMgrDao;
import unnamed.SearchOpMgrDaoImpl;

/**
 * The unchecked-warning suppression covers the whole class; the raw-style generic maps and lists
 * built below compile without further annotations.
 */
@SuppressWarnings("unchecked")
public final class SearchCardDataBase_Impl extends SearchCardDataBase {
    /**
     * Each DAO field stays null until its accessor first runs. It is volatile so a thread that
     * reads it without the lock sees a fully constructed DAO.
     */
    public volatile SearchAdDao adDao;

    public volatile SearchHotWordDao hotWordDao;

    public volatile SearchOpMgrDao opMgrDao;

    public volatile SearchNewsDao newsDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 8 passed to the delegate is the schema version. The two hash strings after the
        // delegate are compared by RoomOpenHelper against the value stored in room_master_table,
        // so an existing file built with a different schema is caught on open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every NOT NULL flag and primary key here has to agree exactly with the TableInfo
                // built in onValidateSchema, or a freshly created file would fail its own
                // validation. IF NOT EXISTS keeps a rerun from failing on tables already present.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `search_ad_list` (`uniqueId` TEXT NOT NULL, `resource` TEXT NOT NULL, `exposeDuration` INTEGER NOT NULL, `clickType` INTEGER, `cacheTime` INTEGER, `displayExpirationTime` INTEGER, `requestId` TEXT, `muid` TEXT, `exposureStartTime` INTEGER NOT NULL, PRIMARY KEY(`uniqueId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `search_hot_word_list` (`hotWordId` TEXT NOT NULL, `baseInfoStr` TEXT, `presentInfoStr` TEXT, `serviceListStr` TEXT, `title` TEXT, `startPageUrl` TEXT, `h5Url` TEXT, PRIMARY KEY(`hotWordId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `search_opmgr_list` (`uniqueId` TEXT NOT NULL, `resource` TEXT, PRIMARY KEY(`uniqueId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `search_news_list` (`contentId` TEXT NOT NULL, `infoId` TEXT NOT NULL, `title` TEXT NOT NULL, `tag` TEXT NOT NULL, `appDeepLink` TEXT NOT NULL, `logInfo` TEXT NOT NULL, `cpId` TEXT NOT NULL, `cpRequestId` TEXT NOT NULL, `appMinVersion` TEXT NOT NULL, `appName` TEXT NOT NULL, `appPkgName` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `exposeCount` INTEGER NOT NULL, `clickCount` INTEGER NOT NULL, `cacheTime` INTEGER NOT NULL, `requestId` TEXT, `muid` TEXT, `uuidType` TEXT, `isShowing` INTEGER NOT NULL, `exposeDuration` INTEGER NOT NULL, `exposureStartTime` INTEGER NOT NULL, PRIMARY KEY(`contentId`))");
                // The master table holds one fixed row whose identity_hash equals the first hash
                // argument below. INSERT OR REPLACE overwrites that row rather than adding a
                // second one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2dc82b20fd0dedcbedf357a60078ceeb')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs when the helper rebuilds the file instead of migrating it. The tables are
                // dropped first, so each registered callback's onDestructiveMigration sees the
                // empty schema.
                _db.execSQL("DROP TABLE IF EXISTS `search_ad_list`");
                _db.execSQL("DROP TABLE IF EXISTS `search_hot_word_list`");
                _db.execSQL("DROP TABLE IF EXISTS `search_opmgr_list`");
                _db.execSQL("DROP TABLE IF EXISTS `search_news_list`");
                // mCallbacks can be null when none were registered, so every callback loop in this
                // delegate checks it first.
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
                // mDatabase is set before the tracker is initialised because the tracker and the
                // onOpen callbacks work through this open database.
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
                // Clears any FTS sync triggers before migrations run. RoomOpenHelper calls this
                // before the migration steps and onPostMigrate after them.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // Builds the expected schema column by column. The arguments are name, type
                // affinity, not-null flag, primary-key position (1 for the single key column, 0
                // for the rest) and a null default. For example, clickType is INTEGER and
                // nullable, while exposeDuration is INTEGER NOT NULL. The map capacity of 9 equals
                // the column count.
                final HashMap<String, TableInfo.Column> _columnsSearchAdList = new HashMap<String, TableInfo.Column>(9);
                _columnsSearchAdList.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchAdList.put("resource", new TableInfo.Column("resource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchAdList.put("exposeDuration", new TableInfo.Column("exposeDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchAdList.put("clickType", new TableInfo.Column("clickType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchAdList.put("cacheTime", new TableInfo.Column("cacheTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchAdList.put("displayExpirationTime", new TableInfo.Column("displayExpirationTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchAdList.put("requestId", new TableInfo.Column("requestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchAdList.put("muid", new TableInfo.Column("muid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchAdList.put("exposureStartTime", new TableInfo.Column("exposureStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are declared, so empty sets are compared; an index
                // added to the file by hand would make the comparison fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchAdList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchAdList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchAdList = new TableInfo("search_ad_list", _columnsSearchAdList, _foreignKeysSearchAdList, _indicesSearchAdList);
                // TableInfo.read loads the table's actual columns, keys and indices from SQLite,
                // so equals compares the live schema with the one built above.
                final TableInfo _existingSearchAdList = TableInfo.read(_db, "search_ad_list");
                // Validation stops at the first table that differs, checking ad, hot word,
                // op-manager and news in that order. The returned message prints both the expected
                // and the found schema for that one table.
                if (!_infoSearchAdList.equals(_existingSearchAdList)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_ad_list(com.hihonor.smartservice.biz.search.data.enetity.SearchAdEntity).\n"
                            + " Expected:\n" + _infoSearchAdList + "\n"
                            + " Found:\n" + _existingSearchAdList);
                }
                // Seven columns; only hotWordId is NOT NULL, because it is the primary key.
                final HashMap<String, TableInfo.Column> _columnsSearchHotWordList = new HashMap<String, TableInfo.Column>(7);
                _columnsSearchHotWordList.put("hotWordId", new TableInfo.Column("hotWordId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchHotWordList.put("baseInfoStr", new TableInfo.Column("baseInfoStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchHotWordList.put("presentInfoStr", new TableInfo.Column("presentInfoStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchHotWordList.put("serviceListStr", new TableInfo.Column("serviceListStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchHotWordList.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchHotWordList.put("startPageUrl", new TableInfo.Column("startPageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchHotWordList.put("h5Url", new TableInfo.Column("h5Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHotWordList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchHotWordList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchHotWordList = new TableInfo("search_hot_word_list", _columnsSearchHotWordList, _foreignKeysSearchHotWordList, _indicesSearchHotWordList);
                final TableInfo _existingSearchHotWordList = TableInfo.read(_db, "search_hot_word_list");
                if (!_infoSearchHotWordList.equals(_existingSearchHotWordList)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_hot_word_list(com.hihonor.smartservice.biz.search.data.enetity.SearchHotWordEntity).\n"
                            + " Expected:\n" + _infoSearchHotWordList + "\n"
                            + " Found:\n" + _existingSearchHotWordList);
                }
                // Two columns. Unlike search_ad_list, resource here is nullable, so the two tables
                // are not interchangeable despite sharing column names.
                final HashMap<String, TableInfo.Column> _columnsSearchOpmgrList = new HashMap<String, TableInfo.Column>(2);
                _columnsSearchOpmgrList.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchOpmgrList.put("resource", new TableInfo.Column("resource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchOpmgrList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchOpmgrList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchOpmgrList = new TableInfo("search_opmgr_list", _columnsSearchOpmgrList, _foreignKeysSearchOpmgrList, _indicesSearchOpmgrList);
                final TableInfo _existingSearchOpmgrList = TableInfo.read(_db, "search_opmgr_list");
                if (!_infoSearchOpmgrList.equals(_existingSearchOpmgrList)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_opmgr_list(com.hihonor.smartservice.biz.search.data.enetity.SearchOpMgrEntity).\n"
                            + " Expected:\n" + _infoSearchOpmgrList + "\n"
                            + " Found:\n" + _existingSearchOpmgrList);
                }
                // Twenty-one columns. Only requestId, muid and uuidType are nullable; isShowing is
                // stored as INTEGER, so any flag value must be written as a number.
                final HashMap<String, TableInfo.Column> _columnsSearchNewsList = new HashMap<String, TableInfo.Column>(21);
                _columnsSearchNewsList.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchNewsList.put("infoId", new TableInfo.Column("infoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchNewsList.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchNewsList.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchNewsList.put("appDeepLink", new TableInfo.Column("appDeepLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchNewsList.put("logInfo", new TableInfo.Column("logInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchNewsList.put("cpId", new TableInfo.Column("cpId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchNewsList.put("cpRequestId", new TableInfo.Column("cpRequestId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchNewsList.put("appMinVersion", new TableInfo.Column("appMinVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchNewsList.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchNewsList.put("appPkgName", new TableInfo.Column("appPkgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchNewsList.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchNewsList.put("exposeCount", new TableInfo.Column("exposeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchNewsList.put("clickCount", new TableInfo.Column("clickCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchNewsList.put("cacheTime", new TableInfo.Column("cacheTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchNewsList.put("requestId", new TableInfo.Column("requestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchNewsList.put("muid", new TableInfo.Column("muid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchNewsList.put("uuidType", new TableInfo.Column("uuidType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchNewsList.put("isShowing", new TableInfo.Column("isShowing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchNewsList.put("exposeDuration", new TableInfo.Column("exposeDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchNewsList.put("exposureStartTime", new TableInfo.Column("exposureStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchNewsList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchNewsList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchNewsList = new TableInfo("search_news_list", _columnsSearchNewsList, _foreignKeysSearchNewsList, _indicesSearchNewsList);
                final TableInfo _existingSearchNewsList = TableInfo.read(_db, "search_news_list");
                if (!_infoSearchNewsList.equals(_existingSearchNewsList)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_news_list(com.hihonor.smartservice.biz.search.data.enetity.SearchNewsEntity).\n"
                            + " Expected:\n" + _infoSearchNewsList + "\n"
                            + " Found:\n" + _existingSearchNewsList);
                }
                // Reached only when all four tables matched, so a true result means the whole
                // schema agrees.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2dc82b20fd0dedcbedf357a60078ceeb", "f330a6781dceb5bd745648ab6428f575");
        // The file name comes straight from the configuration; with the standard helper, a null
        // name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(_openCallback).build();
        // The factory decides the concrete SQLite helper. This method only supplies the name and
        // the callback, so open, create and migrate all pass through the delegate above.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables or views, so both maps are empty. Only the four listed
        // table names trigger observer notifications, so any new table must be added to this list
        // as well.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_ad_list","search_hot_word_list","search_opmgr_list","search_news_list");
    }

    @Override
    public void clearAllTables() {
        // Deleting on the main thread throws here before any work starts.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction. If any execSQL throws, endTransaction in the
            // finally block runs without setTransactionSuccessful and no table is emptied.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `search_ad_list`");
            _db.execSQL("DELETE FROM `search_hot_word_list`");
            _db.execSQL("DELETE FROM `search_opmgr_list`");
            _db.execSQL("DELETE FROM `search_news_list`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The FULL checkpoint pushes write-ahead-log pages back into the main file. VACUUM
            // then shrinks the file, but it is skipped while an outer transaction is still open,
            // because SQLite refuses VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation declares. The base
        // class uses this to check that every required converter was supplied when the database
        // was built.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SearchAdDao.class, SearchAdDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SearchHotWordDao.class, SearchHotWordDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SearchOpMgrDao.class, SearchOpMgrDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SearchNewsDao.class, SearchNewsDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required, so an empty set is returned and getAutoMigrations
        // has nothing to build.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // An empty list means every version step must come from migrations registered on the
        // builder, or else from destructive recreation.
        return Arrays.asList();
    }

    /**
     * Double-checked locking: the first null test avoids taking the lock once the DAO exists. The
     * second test, inside synchronized(this), stops two racing threads from each creating an
     * instance, so every caller receives the same SearchAdDaoImpl bound to this database.
     */
    @Override
    public SearchAdDao adDao() {
        if (adDao != null) {
            return adDao;
        } else {
            synchronized(this) {
                if(adDao == null) {
                    adDao = new SearchAdDaoImpl(this);
                }
                return adDao;
            }
        }
    }

    /**
     * Same lazy pattern as adDao. All four accessors lock on this same instance, so first-time
     * creation of different DAOs is serialised, but reads after creation take no lock.
     */
    @Override
    public SearchHotWordDao hotWordDao() {
        if (hotWordDao != null) {
            return hotWordDao;
        } else {
            synchronized(this) {
                if(hotWordDao == null) {
                    hotWordDao = new SearchHotWordDaoImpl(this);
                }
                return hotWordDao;
            }
        }
    }

    /**
     * Returns the single SearchNewsDaoImpl for this database, creating it under the instance lock
     * only on the first call.
     */
    @Override
    public SearchNewsDao newsDao() {
        if (newsDao != null) {
            return newsDao;
        } else {
            synchronized(this) {
                if(newsDao == null) {
                    newsDao = new SearchNewsDaoImpl(this);
                }
                return newsDao;
            }
        }
    }

    /**
     * As with the other accessors, the DAO is built at most once per database instance; a second
     * database instance gets its own separate DAO.
     */
    @Override
    public SearchOpMgrDao opMgrDao() {
        if (opMgrDao != null) {
            return opMgrDao;
        } else {
            synchronized(this) {
                if(opMgrDao == null) {
                    opMgrDao = new SearchOpMgrDaoImpl(this);
                }
                return opMgrDao;
            }
        }
    }
}
