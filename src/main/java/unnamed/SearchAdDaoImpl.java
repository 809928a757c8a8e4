/*
 * Implements SearchAdDao over search_ad_list with statements built once per instance and reused.
 * Each suspend method passes a Callable to CoroutinesRoom.execute, which runs it on Room's
 * executor and resumes the caller with the result. Writes bind an entity's fields by position in a
 * fixed column order that the SQL text must match. queryAll reads rows back by column name into
 * new SearchAdEntity objects. The constructor builds the three entity adapters and the shared
 * delete statement that the write methods use.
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

import com.hihonor.smartservice.biz.search.data.enetity.SearchAdEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the search_ad_list table. Every write runs in its own transaction.
 */
public final class SearchAdDaoImpl implements SearchAdDao {
  /**
   * Every statement is compiled against this database, and every transaction is opened on it.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR REPLACE.
   */
  public final EntityInsertionAdapter<SearchAdEntity> __insertionAdapterOfSearchAdEntity;

  /**
   * Binds only uniqueId, so the other fields of the passed entity play no part in a delete.
   */
  public final EntityDeletionOrUpdateAdapter<SearchAdEntity> __deletionAdapterOfSearchAdEntity;

  /**
   * Rewrites all nine columns of the row whose uniqueId matches.
   */
  public final EntityDeletionOrUpdateAdapter<SearchAdEntity> __updateAdapterOfSearchAdEntity;

  /**
   * Holds the reusable delete-everything statement, which deleteAll acquires and releases around
   * each use.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchAdDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchAdEntity = new EntityInsertionAdapter<SearchAdEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, SearchAdEntity value) {
        // Positions 1 to 9 follow the column list in createQuery below. Changing one without the
        // other writes values into the wrong columns.
        if (value.getUniqueId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUniqueId());
        }
        if (value.getResource() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getResource());
        }
        // exposeDuration is a primitive long bound with no null check, as is exposureStartTime at
        // position 9. The nullable fields bind SQL NULL when absent.
        statement.bindLong(3, value.getExposeDuration());
        if (value.getClickType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getClickType());
        }
        if (value.getCacheTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getCacheTime());
        }
        if (value.getDisplayExpirationTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getDisplayExpirationTime());
        }
        if (value.getRequestId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getRequestId());
        }
        if (value.getMuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getMuid());
        }
        statement.bindLong(9, value.getExposureStartTime());
      }

      @Override
      public String createQuery() {
        // With OR REPLACE, an insert that collides on a unique key drops the old row and writes
        // this one, so reinserting an ad overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `search_ad_list` (`uniqueId`,`resource`,`exposeDuration`,`clickType`,`cacheTime`,`displayExpirationTime`,`requestId`,`muid`,`exposureStartTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfSearchAdEntity = new EntityDeletionOrUpdateAdapter<SearchAdEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, SearchAdEntity value) {
        // A null uniqueId binds NULL, and `uniqueId = NULL` is never true in SQL, so such an
        // entity deletes nothing.
        if (value.getUniqueId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUniqueId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `search_ad_list` WHERE `uniqueId` = ?";
      }
    };
    this.__updateAdapterOfSearchAdEntity = new EntityDeletionOrUpdateAdapter<SearchAdEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, SearchAdEntity value) {
        if (value.getUniqueId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUniqueId());
        }
        if (value.getResource() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getResource());
        }
        statement.bindLong(3, value.getExposeDuration());
        if (value.getClickType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getClickType());
        }
        if (value.getCacheTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getCacheTime());
        }
        if (value.getDisplayExpirationTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getDisplayExpirationTime());
        }
        if (value.getRequestId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getRequestId());
        }
        if (value.getMuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getMuid());
        }
        statement.bindLong(9, value.getExposureStartTime());
        // Position 10 is the WHERE key. The row is found by the entity's own uniqueId, so the SET
        // of uniqueId writes the same value back, and a null id matches no row.
        if (value.getUniqueId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getUniqueId());
        }
      }

      @Override
      public String createQuery() {
        // With OR REPLACE, new values that collide with another row's unique key remove that other
        // row instead of failing the update.
        return "UPDATE OR REPLACE `search_ad_list` SET `uniqueId` = ?,`resource` = ?,`exposeDuration` = ?,`clickType` = ?,`cacheTime` = ?,`displayExpirationTime` = ?,`requestId` = ?,`muid` = ?,`exposureStartTime` = ? WHERE `uniqueId` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes no bind arguments, so one statement serves every deleteAll call.
        final String _query = "DELETE FROM search_ad_list";
        return _query;
      }
    };
  }

  @Override
  public Object insertList(final List<SearchAdEntity> list, Continuation<? super Unit> continuation) {
    // true runs the Callable in Room's transaction context. The Callable still opens its own
    // transaction so that the whole list commits or none of it does. If the third of five rows
    // fails, endTransaction runs without setTransactionSuccessful and the first two are rolled
    // back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchAdEntity.insert(list);
          // Coming after the insert, this is skipped when the insert throws, so the finally rolls
          // back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteList(final List<SearchAdEntity> list, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the delete once per entity. Entities whose uniqueId is not in the table change
          // nothing, and the count of deleted rows is dropped.
          __deletionAdapterOfSearchAdEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateList(final List<SearchAdEntity> list, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity updates at most the row with its own uniqueId. The count of updated rows
          // is dropped.
          __updateAdapterOfSearchAdEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSingle(final SearchAdEntity entity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An entity with no matching row updates nothing and raises no error.
          __updateAdapterOfSearchAdEntity.handle(entity);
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
        // Acquired before the transaction and released in the finally after it ends, so the shared
        // statement is handed back even when the delete throws.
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
  public Object queryAll(Continuation<? super List<SearchAdEntity>> continuation) {
    final String _sql = "SELECT * FROM search_ad_list";
    // The query has zero bind arguments, and the pooled query object is released in the finally
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: this read runs without Room's transaction context.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SearchAdEntity>>() {
      @Override
      public List<SearchAdEntity> call() throws Exception {
        // false: the cursor is read directly rather than copied first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name once per query, so the table's physical column order
          // does not matter. A missing column throws.
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
          final int _cursorIndexOfExposeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "exposeDuration");
          final int _cursorIndexOfClickType = CursorUtil.getColumnIndexOrThrow(_cursor, "clickType");
          final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheTime");
          final int _cursorIndexOfDisplayExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "displayExpirationTime");
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
          final int _cursorIndexOfMuid = CursorUtil.getColumnIndexOrThrow(_cursor, "muid");
          final int _cursorIndexOfExposureStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exposureStartTime");
          // The list is sized to the row count. An empty table yields an empty list, never null.
          final List<SearchAdEntity> _result = new ArrayList<SearchAdEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchAdEntity _item;
            final String _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            final String _tmpResource;
            if (_cursor.isNull(_cursorIndexOfResource)) {
              _tmpResource = null;
            } else {
              _tmpResource = _cursor.getString(_cursorIndexOfResource);
            }
            final long _tmpExposeDuration;
            _tmpExposeDuration = _cursor.getLong(_cursorIndexOfExposeDuration);
            final Integer _tmpClickType;
            // Nullable columns are checked with isNull first, so a stored NULL reaches the entity
            // as null rather than as a number.
            if (_cursor.isNull(_cursorIndexOfClickType)) {
              _tmpClickType = null;
            } else {
              _tmpClickType = _cursor.getInt(_cursorIndexOfClickType);
            }
            final Long _tmpCacheTime;
            if (_cursor.isNull(_cursorIndexOfCacheTime)) {
              _tmpCacheTime = null;
            } else {
              _tmpCacheTime = _cursor.getLong(_cursorIndexOfCacheTime);
            }
            final Long _tmpDisplayExpirationTime;
            if (_cursor.isNull(_cursorIndexOfDisplayExpirationTime)) {
              _tmpDisplayExpirationTime = null;
            } else {
              _tmpDisplayExpirationTime = _cursor.getLong(_cursorIndexOfDisplayExpirationTime);
            }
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
            final long _tmpExposureStartTime;
            _tmpExposureStartTime = _cursor.getLong(_cursorIndexOfExposureStartTime);
            // The constructor arguments follow the same nine-column order as the bind positions.
            _item = new SearchAdEntity(_tmpUniqueId,_tmpResource,_tmpExposeDuration,_tmpClickType,_tmpCacheTime,_tmpDisplayExpirationTime,_tmpRequestId,_tmpMuid,_tmpExposureStartTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and returns the pooled query even when building a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Empty because every column maps to a String, Integer or Long, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
