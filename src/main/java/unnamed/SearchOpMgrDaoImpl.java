/*
 * Stores and reads operation-slot records, each a uniqueId with a resource string, in
 * search_opmgr_list for suspend callers. The constructor builds three entity adapters and a shared
 * delete-all statement once, and every write method runs one of them inside its own transaction
 * through CoroutinesRoom.execute. queryAll maps each row back into a SearchOpMgrEntity. Delete and
 * update find rows by uniqueId, so changing the key column means changing every SQL text and bind
 * index together.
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

import com.hihonor.smartservice.biz.search.data.enetity.SearchOpMgrEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the search_opmgr_list table. Every write runs in its own transaction.
 */
public final class SearchOpMgrDaoImpl implements SearchOpMgrDao {
  /**
   * The database that every adapter and statement here is bound to and that opens each
   * transaction.
   */
  public final RoomDatabase __db;

  /**
   * INSERT OR REPLACE: an entity that clashes with a stored row on a key or unique constraint
   * replaces it instead of failing.
   */
  public final EntityInsertionAdapter<SearchOpMgrEntity> __insertionAdapterOfSearchOpMgrEntity;

  public final EntityDeletionOrUpdateAdapter<SearchOpMgrEntity> __deletionAdapterOfSearchOpMgrEntity;

  public final EntityDeletionOrUpdateAdapter<SearchOpMgrEntity> __updateAdapterOfSearchOpMgrEntity;

  /**
   * Delete-all statement, compiled once, lent out by acquire and taken back by release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchOpMgrDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchOpMgrEntity = new EntityInsertionAdapter<SearchOpMgrEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, SearchOpMgrEntity value) {
        // Index 1 is uniqueId and index 2 is resource, matching the column order in createQuery.
        // Nulls need bindNull because bindString rejects null.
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
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `search_opmgr_list` (`uniqueId`,`resource`) VALUES (?,?)";
      }
    };
    this.__deletionAdapterOfSearchOpMgrEntity = new EntityDeletionOrUpdateAdapter<SearchOpMgrEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, SearchOpMgrEntity value) {
        // A null uniqueId binds NULL, which no row's `uniqueId` = NULL test matches, so nothing is
        // deleted.
        if (value.getUniqueId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUniqueId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `search_opmgr_list` WHERE `uniqueId` = ?";
      }
    };
    this.__updateAdapterOfSearchOpMgrEntity = new EntityDeletionOrUpdateAdapter<SearchOpMgrEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, SearchOpMgrEntity value) {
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
        // Index 3 is the WHERE key, taken from the same getter as index 1, so an update keeps the
        // row's uniqueId and only its resource can change.
        if (value.getUniqueId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUniqueId());
        }
      }

      @Override
      public String createQuery() {
        // OR REPLACE deletes any other row the new values would clash with, so the update is not
        // rejected.
        return "UPDATE OR REPLACE `search_opmgr_list` SET `uniqueId` = ?,`resource` = ? WHERE `uniqueId` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_opmgr_list";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction: if one entity throws, endTransaction runs without
   * setTransactionSuccessful and the rows already written by this call are rolled back.
   */
  @Override
  public Object insertList(final List<SearchOpMgrEntity> list, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchOpMgrEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes each entity by uniqueId in one transaction; entities not stored are passed over and
   * the removed count is dropped.
   */
  @Override
  public Object deleteList(final List<SearchOpMgrEntity> list, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSearchOpMgrEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates each entity by uniqueId in one transaction; an entity with no matching row changes
   * nothing and is not inserted.
   */
  @Override
  public Object updateList(final List<SearchOpMgrEntity> list, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSearchOpMgrEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates a single entity the same way as updateList, still inside its own transaction.
   */
  @Override
  public Object updateSingle(final SearchOpMgrEntity entity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSearchOpMgrEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Empties the table with one statement inside a transaction.
   */
  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released after it in finally, so the shared
        // statement is returned even if the delete throws.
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

  /**
   * Returns every row with no ORDER BY, so the order is whatever SQLite yields; an empty table
   * gives an empty list.
   */
  @Override
  public Object queryAll(Continuation<? super List<SearchOpMgrEntity>> continuation) {
    final String _sql = "SELECT * FROM search_opmgr_list";
    // No bind arguments, hence 0; the pooled query object is released once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SearchOpMgrEntity>>() {
      @Override
      public List<SearchOpMgrEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if either column is missing, so a table that does not
          // match the entity fails before any row is read.
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
          final List<SearchOpMgrEntity> _result = new ArrayList<SearchOpMgrEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchOpMgrEntity _item;
            final String _tmpUniqueId;
            // SQL NULL in either column becomes a null field in the entity.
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
            _item = new SearchOpMgrEntity(_tmpUniqueId,_tmpResource);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on success and on failure alike, closing the cursor and returning the query
          // object to its pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Empty because both columns are plain strings and need no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
