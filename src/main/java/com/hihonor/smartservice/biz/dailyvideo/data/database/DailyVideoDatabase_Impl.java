/*
 * Room database implementation for a single table, video_data, at schema version 2.
 * createOpenHelper supplies a delegate that creates, drops, validates and opens that table and
 * forwards lifecycle events to registered callbacks; the resulting helper comes from the
 * configured factory. The invalidation tracker watches video_data so observers learn of changes,
 * clearAllTables empties it, and getVideoDataDao lazily creates one shared VideoDataDao_Impl bound
 * to this database.
 */
package com.hihonor.smartservice.biz.dailyvideo.data.database;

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

@SuppressWarnings("unchecked")
public final class DailyVideoDatabase_Impl extends DailyVideoDatabase {
    private volatile VideoDataDao _videoDataDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 2 is the schema version Room compares with the stored one to decide whether
        // migrations are needed; the two strings passed after the delegate are identity hashes
        // checked against room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Columns mirror VideoLocalEntity: dataType, exposeCount and videoItem lack NOT
                // NULL, and contentId is the primary key, so inserting an existing contentId
                // conflicts.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `video_data` (`contentId` TEXT NOT NULL, `dataType` TEXT, `clickCount` INTEGER NOT NULL, `exposeCount` INTEGER, `exposeDuration` INTEGER NOT NULL, `startExposeTime` INTEGER NOT NULL, `isCurrentShow` INTEGER NOT NULL, `handoffCount` INTEGER NOT NULL, `videoItem` TEXT, PRIMARY KEY(`contentId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores this schema's identity hash, the same value given to RoomOpenHelper, so a
                // later open can tell whether the file matches the schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b5f36adcf17a2931ef2abb59c6812682')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `video_data`");
                // Runs after the drop, letting each registered callback know a destructive
                // migration happened; mCallbacks is null when none were added.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Assigned first so the tracker set up next, and the callbacks after it, work
                // against this open database.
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
                // Runs before any migration step, clearing the FTS sync triggers that Room
                // manages.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected table description column by column; the fourth argument is
                // the primary-key position, 1 only for contentId and 0 for columns outside the
                // key.
                final HashMap<String, TableInfo.Column> _columnsVideoData = new HashMap<String, TableInfo.Column>(9);
                _columnsVideoData.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoData.put("dataType", new TableInfo.Column("dataType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoData.put("clickCount", new TableInfo.Column("clickCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoData.put("exposeCount", new TableInfo.Column("exposeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoData.put("exposeDuration", new TableInfo.Column("exposeDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoData.put("startExposeTime", new TableInfo.Column("startExposeTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoData.put("isCurrentShow", new TableInfo.Column("isCurrentShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoData.put("handoffCount", new TableInfo.Column("handoffCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoData.put("videoItem", new TableInfo.Column("videoItem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVideoData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVideoData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVideoData = new TableInfo("video_data", _columnsVideoData, _foreignKeysVideoData, _indicesVideoData);
                // Reads the actual table from the opened file and compares; any difference in
                // columns, types, nullability, keys or indices fails validation.
                final TableInfo _existingVideoData = TableInfo.read(_db, "video_data");
                if (!_infoVideoData.equals(_existingVideoData)) {
                    // The failure message names the table and entity and prints both descriptions,
                    // so the mismatch can be read from the error Room raises.
                    return new RoomOpenHelper.ValidationResult(false, "video_data(com.hihonor.smartservice.biz.dailyvideo.data.database.VideoLocalEntity).\n"
                            + " Expected:\n" + _infoVideoData + "\n"
                            + " Found:\n" + _existingVideoData);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b5f36adcf17a2931ef2abb59c6812682", "191db45cb4ca1cbda291123f417909c4");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(_openCallback).build();
        // The configured factory creates the actual SQLite helper, with the Room callback attached
        // and the file name from the configuration.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video_data");
    }

    @Override
    public void clearAllTables() {
        // Deleting and vacuuming are blocking disk work, so this fails on the main thread unless
        // the database allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `video_data`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes pending changes into the
            // main file; the returned cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open, for example if clearAllTables was called inside one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the DAO to the converters it needs supplied from outside; VideoDataDao_Impl reports
        // none.
        _typeConvertersMap.put(VideoDataDao.class, VideoDataDao_Impl.getRequiredConverters());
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
        // No auto-migrations are defined, so the list is empty.
        return Arrays.asList();
    }

    @Override
    public VideoDataDao getVideoDataDao() {
        // Double-checked: the fast path returns the existing DAO without locking, and the locked
        // recheck keeps two threads from creating separate instances.
        if (_videoDataDao != null) {
            return _videoDataDao;
        } else {
            synchronized(this) {
                if(_videoDataDao == null) {
                    _videoDataDao = new VideoDataDao_Impl(this);
                }
                return _videoDataDao;
            }
        }
    }
}
