/*
 * Stores and loads SearchNewsEntity rows in the search_news_list table through Room. The
 * constructor builds the reusable statements once: an insert-or-replace adapter binding all 21
 * columns, a delete adapter keyed by contentId, and shared UPDATE and DELETE statements. Each
 * public method wraps its work in a Callable passed to CoroutinesRoom.execute with the caller's
 * Continuation, and the result comes back through that continuation. Writes run inside a
 * transaction that commits only if setTransactionSuccessful is reached before endTransaction.
 * queryAll maps every column back into a new entity, in the same order the insert binds them.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hihonor.smartservice.biz.search.data.enetity.SearchNewsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SearchNewsDaoImpl implements SearchNewsDao {
  /**
   * Database that owns every statement below and opens the transactions the write methods use.
   */
  public final RoomDatabase __db;

  /**
   * Binds one entity's 21 fields into the INSERT OR REPLACE statement; used by insertAll for each
   * list element.
   */
  public final EntityInsertionAdapter<SearchNewsEntity> __insertionAdapterOfSearchNewsEntity;

  /**
   * Binds only contentId into the DELETE statement; used by deleteMultiple for each entity.
   */
  public final EntityDeletionOrUpdateAdapter<SearchNewsEntity> __deletionAdapterOfSearchNewsEntity;

  /**
   * Shared six-placeholder UPDATE; acquire and release must bracket each use so the statement can
   * be handed out again.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  /**
   * Shared UPDATE that sets clickCount for the row matching one contentId.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateClickCount;

  /**
   * Shared statement that empties the whole table.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchNewsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchNewsEntity = new EntityInsertionAdapter<SearchNewsEntity>(__db) {
      // Placeholder indices 1 to 21 must stay in the column order listed in createQuery; a null
      // string field is bound as SQL NULL rather than skipped, so the positions never shift.
      @Override
      public void bind(SupportSQLiteStatement statement, SearchNewsEntity value) {
        if (value.getContentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getContentId());
        }
        if (value.getInfoId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getInfoId());
        }
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getTag() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTag());
        }
        if (value.getAppDeepLink() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAppDeepLink());
        }
        if (value.getLogInfo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLogInfo());
        }
        if (value.getCpId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCpId());
        }
        if (value.getCpRequestId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCpRequestId());
        }
        if (value.getAppMinVersion() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getAppMinVersion());
        }
        if (value.getAppName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getAppName());
        }
        if (value.getAppPkgName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getAppPkgName());
        }
        if (value.getCategoryId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCategoryId());
        }
        // Numeric fields are primitives here, so they are bound directly with no null branch.
        statement.bindLong(13, value.getExposeCount());
        statement.bindLong(14, value.getClickCount());
        statement.bindLong(15, value.getCacheTime());
        if (value.getRequestId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getRequestId());
        }
        if (value.getMuid() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getMuid());
        }
        if (value.getUuidType() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getUuidType());
        }
        // The boolean is stored as 1 or 0; queryAll turns any nonzero value back into true.
        final int _tmp = value.isShowing() ? 1 : 0;
        statement.bindLong(19, _tmp);
        statement.bindLong(20, value.getExposeDuration());
        statement.bindLong(21, value.getExposureStartTime());
      }

      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key replace it instead of failing
        // the insert.
        return "INSERT OR REPLACE INTO `search_news_list` (`contentId`,`infoId`,`title`,`tag`,`appDeepLink`,`logInfo`,`cpId`,`cpRequestId`,`appMinVersion`,`appName`,`appPkgName`,`categoryId`,`exposeCount`,`clickCount`,`cacheTime`,`requestId`,`muid`,`uuidType`,`isShowing`,`exposeDuration`,`exposureStartTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfSearchNewsEntity = new EntityDeletionOrUpdateAdapter<SearchNewsEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, SearchNewsEntity value) {
        if (value.getContentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getContentId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `search_news_list` WHERE `contentId` = ?";
      }
    };
    // Placeholder order is isShowing, clickCount, exposeCount, exposureStartTime, exposeDuration,
    // contentId; updateStatus binds in this order, not in its own parameter order.
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE search_news_list SET  isShowing= ?, clickCount= ?, exposeCount = ?, exposureStartTime = ?, exposeDuration = ? WHERE contentId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateClickCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE search_news_list SET  clickCount= ? WHERE contentId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_news_list";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<SearchNewsEntity> entities,
      Continuation<? super Unit> continuation) {
    // The true flag runs the Callable as a transaction; all entities go in one transaction, so an
    // exception partway rolls back the whole batch.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchNewsEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteMultiple(final List<SearchNewsEntity> entities,
      Continuation<? super Unit> continuation) {
    // handleMultiple runs the contentId delete once per entity; an entity with no matching row
    // changes nothing, and all deletes commit or roll back together.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSearchNewsEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateStatus(final String contentId, final int exposeCount, final int clickCount,
      final boolean isShowing, final long exposureStartTime, final long exposeDuration,
      Continuation<? super Unit> continuation) {
    // Example: updateStatus("a", 3, 1, true, 1000, 500) binds 1, 1, 3, 1000, 500, "a", because
    // clickCount goes to slot 2 and exposeCount to slot 3.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        final int _tmp = isShowing ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, clickCount);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, exposeCount);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, exposureStartTime);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, exposeDuration);
        _argIndex = 6;
        // A null contentId binds NULL, and WHERE contentId = NULL matches no row, so the update
        // then changes nothing.
        if (contentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, contentId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object queryAll(Continuation<? super List<SearchNewsEntity>> continuation) {
    final String _sql = "SELECT * FROM search_news_list";
    // The query has no arguments, hence zero bind slots; it is released in the Callable's finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is handed to CoroutinesRoom.execute so cancelling the coroutine can
    // cancel the read; the false flag means no transaction is opened.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SearchNewsEntity>>() {
      @Override
      public List<SearchNewsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once by name, so the SELECT * column order does not
          // matter; a missing column throws before any row is read.
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "infoId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAppDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "appDeepLink");
          final int _cursorIndexOfLogInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "logInfo");
          final int _cursorIndexOfCpId = CursorUtil.getColumnIndexOrThrow(_cursor, "cpId");
          final int _cursorIndexOfCpRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "cpRequestId");
          final int _cursorIndexOfAppMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appMinVersion");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfAppPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "appPkgName");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfExposeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "exposeCount");
          final int _cursorIndexOfClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "clickCount");
          final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheTime");
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
          final int _cursorIndexOfMuid = CursorUtil.getColumnIndexOrThrow(_cursor, "muid");
          final int _cursorIndexOfUuidType = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidType");
          final int _cursorIndexOfIsShowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowing");
          final int _cursorIndexOfExposeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "exposeDuration");
          final int _cursorIndexOfExposureStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exposureStartTime");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<SearchNewsEntity> _result = new ArrayList<SearchNewsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchNewsEntity _item;
            final String _tmpContentId;
            // String columns are checked with isNull so SQL NULL stays null in the entity instead
            // of becoming a string value.
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            }
            final String _tmpInfoId;
            if (_cursor.isNull(_cursorIndexOfInfoId)) {
              _tmpInfoId = null;
            } else {
              _tmpInfoId = _cursor.getString(_cursorIndexOfInfoId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpAppDeepLink;
            if (_cursor.isNull(_cursorIndexOfAppDeepLink)) {
              _tmpAppDeepLink = null;
            } else {
              _tmpAppDeepLink = _cursor.getString(_cursorIndexOfAppDeepLink);
            }
            final String _tmpLogInfo;
            if (_cursor.isNull(_cursorIndexOfLogInfo)) {
              _tmpLogInfo = null;
            } else {
              _tmpLogInfo = _cursor.getString(_cursorIndexOfLogInfo);
            }
            final String _tmpCpId;
            if (_cursor.isNull(_cursorIndexOfCpId)) {
              _tmpCpId = null;
            } else {
              _tmpCpId = _cursor.getString(_cursorIndexOfCpId);
            }
            final String _tmpCpRequestId;
            if (_cursor.isNull(_cursorIndexOfCpRequestId)) {
              _tmpCpRequestId = null;
            } else {
              _tmpCpRequestId = _cursor.getString(_cursorIndexOfCpRequestId);
            }
            final String _tmpAppMinVersion;
            if (_cursor.isNull(_cursorIndexOfAppMinVersion)) {
              _tmpAppMinVersion = null;
            } else {
              _tmpAppMinVersion = _cursor.getString(_cursorIndexOfAppMinVersion);
            }
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            final String _tmpAppPkgName;
            if (_cursor.isNull(_cursorIndexOfAppPkgName)) {
              _tmpAppPkgName = null;
            } else {
              _tmpAppPkgName = _cursor.getString(_cursorIndexOfAppPkgName);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            // Numeric columns are read without a null check, matching the primitive fields they
            // fill.
            final int _tmpExposeCount;
            _tmpExposeCount = _cursor.getInt(_cursorIndexOfExposeCount);
            final int _tmpClickCount;
            _tmpClickCount = _cursor.getInt(_cursorIndexOfClickCount);
            final long _tmpCacheTime;
            _tmpCacheTime = _cursor.getLong(_cursorIndexOfCacheTime);
            final String _tmpRequestId;
            if (_cursor.isNull(_cursorIndexOfRequestId)) {
              _tmpRequestId = null;
            } else {
              _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
            }
            final String _tmpMuid;
            if (_cursor.isNull(_cursorIndexOfMuid)) {
              _tmpMuid = null;
            } else {
              _tmpMuid = _cursor.getString(_cursorIndexOfMuid);
            }
            final String _tmpUuidType;
            if (_cursor.isNull(_cursorIndexOfUuidType)) {
              _tmpUuidType = null;
            } else {
              _tmpUuidType = _cursor.getString(_cursorIndexOfUuidType);
            }
            final boolean _tmpIsShowing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsShowing);
            _tmpIsShowing = _tmp != 0;
            final long _tmpExposeDuration;
            _tmpExposeDuration = _cursor.getLong(_cursorIndexOfExposeDuration);
            final long _tmpExposureStartTime;
            _tmpExposureStartTime = _cursor.getLong(_cursorIndexOfExposureStartTime);
            // Constructor arguments follow the insert column order, so a row written by insertAll
            // reads back field for field.
            _item = new SearchNewsEntity(_tmpContentId,_tmpInfoId,_tmpTitle,_tmpTag,_tmpAppDeepLink,_tmpLogInfo,_tmpCpId,_tmpCpRequestId,_tmpAppMinVersion,_tmpAppName,_tmpAppPkgName,_tmpCategoryId,_tmpExposeCount,_tmpClickCount,_tmpCacheTime,_tmpRequestId,_tmpMuid,_tmpUuidType,_tmpIsShowing,_tmpExposeDuration,_tmpExposureStartTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * The entity needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
