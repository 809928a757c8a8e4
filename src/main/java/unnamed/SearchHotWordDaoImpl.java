/*
 * Stores and reads search hot words in the search_hot_word_list table for suspend callers. Each
 * write method runs one prebuilt adapter or statement inside a database transaction through
 * CoroutinesRoom.execute, and getHotWords maps every row back into a SearchHotWordEntity. The
 * three entity adapters and the shared delete-all statement are built once in the constructor
 * against the same database and reused on every call. Insert and update bind the seven columns in
 * one fixed order, while delete and update find rows by hotWordId alone, so each SQL text and its
 * bind indices must change together.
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

import com.hihonor.smartservice.biz.search.data.enetity.SearchHotWordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the search_hot_word_list table. Every write runs in its own transaction.
 */
public final class SearchHotWordDaoImpl implements SearchHotWordDao {
  /**
   * The database that every adapter and statement is bound to; each transaction begins and ends on
   * it.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE. A row that clashes with a stored one on a key or
   * unique constraint removes that row and takes its place, so the insert does not fail.
   */
  public final EntityInsertionAdapter<SearchHotWordEntity> __insertionAdapterOfSearchHotWordEntity;

  /**
   * Deletes the row whose hotWordId equals the entity's; the entity's other fields play no part.
   */
  public final EntityDeletionOrUpdateAdapter<SearchHotWordEntity> __deletionAdapterOfSearchHotWordEntity;

  /**
   * Rewrites all seven columns of the row whose hotWordId equals the entity's.
   */
  public final EntityDeletionOrUpdateAdapter<SearchHotWordEntity> __updateAdapterOfSearchHotWordEntity;

  /**
   * Delete-all statement, compiled once, lent out by acquire and taken back by release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllHotWords;

  public SearchHotWordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHotWordEntity = new EntityInsertionAdapter<SearchHotWordEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, SearchHotWordEntity value) {
        // Indices are 1-based and follow the column list in createQuery: 1 is hotWordId, 2 is
        // baseInfoStr, and so on up to 7 for h5Url. A null field is bound as SQL NULL with
        // bindNull, because bindString rejects null.
        if (value.getHotWordId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getHotWordId());
        }
        if (value.getBaseInfoStr() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBaseInfoStr());
        }
        if (value.getPresentInfoStr() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPresentInfoStr());
        }
        if (value.getServiceListStr() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getServiceListStr());
        }
        if (value.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTitle());
        }
        if (value.getStartPageUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getStartPageUrl());
        }
        if (value.getH5Url() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getH5Url());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `search_hot_word_list` (`hotWordId`,`baseInfoStr`,`presentInfoStr`,`serviceListStr`,`title`,`startPageUrl`,`h5Url`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfSearchHotWordEntity = new EntityDeletionOrUpdateAdapter<SearchHotWordEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, SearchHotWordEntity value) {
        // A null hotWordId binds NULL, and `hotWordId` = NULL is never true in SQL, so such an
        // entity deletes nothing.
        if (value.getHotWordId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getHotWordId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `search_hot_word_list` WHERE `hotWordId` = ?";
      }
    };
    this.__updateAdapterOfSearchHotWordEntity = new EntityDeletionOrUpdateAdapter<SearchHotWordEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, SearchHotWordEntity value) {
        // Indices 1 to 7 fill the SET list in the same column order as the insert.
        if (value.getHotWordId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getHotWordId());
        }
        if (value.getBaseInfoStr() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBaseInfoStr());
        }
        if (value.getPresentInfoStr() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPresentInfoStr());
        }
        if (value.getServiceListStr() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getServiceListStr());
        }
        if (value.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTitle());
        }
        if (value.getStartPageUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getStartPageUrl());
        }
        if (value.getH5Url() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getH5Url());
        }
        // Index 8 is the WHERE key, bound from the same getter as index 1. An update therefore
        // writes back the key it matched on and cannot move a row to a new hotWordId, and a null
        // id matches no row.
        if (value.getHotWordId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getHotWordId());
        }
      }

      @Override
      public String createQuery() {
        // With OR REPLACE, if the new values clash with another row's unique constraint, that
        // other row is deleted so the update still goes through.
        return "UPDATE OR REPLACE `search_hot_word_list` SET `hotWordId` = ?,`baseInfoStr` = ?,`presentInfoStr` = ?,`serviceListStr` = ?,`title` = ?,`startPageUrl` = ?,`h5Url` = ? WHERE `hotWordId` = ?";
      }
    };
    this.__preparedStmtOfDeleteAllHotWords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_hot_word_list";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction. If any row throws, endTransaction runs without the
   * success mark and every row of this call is rolled back: for three entities where the second
   * fails, the table is left as it was.
   */
  @Override
  public Object insertHotWords(final List<SearchHotWordEntity> list, Continuation<? super Unit> continuation) {
    // The true flag runs the block as a transaction-bound write; the caller suspends until the
    // block returns or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchHotWordEntity.insert(list);
          // Must follow the write and come before endTransaction in the finally block; without
          // this mark, endTransaction rolls the changes back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes each entity by its hotWordId within one transaction. Ids that are not stored are
   * passed over without error, and the count of removed rows is dropped.
   */
  @Override
  public Object deleteHotWords(final List<SearchHotWordEntity> list, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSearchHotWordEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates each entity in turn within one transaction; an entity with no matching hotWordId
   * changes nothing and is not inserted.
   */
  @Override
  public Object updateHotWords(final List<SearchHotWordEntity> list, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSearchHotWordEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Does the same as updateHotWords for a single entity, still inside its own transaction.
   */
  @Override
  public Object updateHotWord(final SearchHotWordEntity entity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSearchHotWordEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Clears the table with one statement and no per-row work.
   */
  @Override
  public Object deleteAllHotWords(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the finally block after it ends, so the
        // shared statement goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHotWords.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllHotWords.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Reads every row with no filter and no ORDER BY, so the list follows whatever order SQLite
   * yields. An empty table gives an empty list, not null.
   */
  @Override
  public Object getHotWords(Continuation<? super List<SearchHotWordEntity>> continuation) {
    final String _sql = "SELECT * FROM search_hot_word_list";
    // The 0 is the number of bind arguments. The query object comes from a pool and is released in
    // the inner finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SearchHotWordEntity>>() {
      @Override
      public List<SearchHotWordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once before the loop. getColumnIndexOrThrow throws if the
          // table lacks a column, so a table that no longer matches the entity fails here rather
          // than reading the wrong column.
          final int _cursorIndexOfHotWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotWordId");
          final int _cursorIndexOfBaseInfoStr = CursorUtil.getColumnIndexOrThrow(_cursor, "baseInfoStr");
          final int _cursorIndexOfPresentInfoStr = CursorUtil.getColumnIndexOrThrow(_cursor, "presentInfoStr");
          final int _cursorIndexOfServiceListStr = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceListStr");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStartPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "startPageUrl");
          final int _cursorIndexOfH5Url = CursorUtil.getColumnIndexOrThrow(_cursor, "h5Url");
          // Sized to the row count up front so the list never has to grow while rows are added.
          final List<SearchHotWordEntity> _result = new ArrayList<SearchHotWordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchHotWordEntity _item;
            final String _tmpHotWordId;
            // Each column is tested with isNull first, so an SQL NULL becomes a null field in the
            // entity.
            if (_cursor.isNull(_cursorIndexOfHotWordId)) {
              _tmpHotWordId = null;
            } else {
              _tmpHotWordId = _cursor.getString(_cursorIndexOfHotWordId);
            }
            final String _tmpBaseInfoStr;
            if (_cursor.isNull(_cursorIndexOfBaseInfoStr)) {
              _tmpBaseInfoStr = null;
            } else {
              _tmpBaseInfoStr = _cursor.getString(_cursorIndexOfBaseInfoStr);
            }
            final String _tmpPresentInfoStr;
            if (_cursor.isNull(_cursorIndexOfPresentInfoStr)) {
              _tmpPresentInfoStr = null;
            } else {
              _tmpPresentInfoStr = _cursor.getString(_cursorIndexOfPresentInfoStr);
            }
            final String _tmpServiceListStr;
            if (_cursor.isNull(_cursorIndexOfServiceListStr)) {
              _tmpServiceListStr = null;
            } else {
              _tmpServiceListStr = _cursor.getString(_cursorIndexOfServiceListStr);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpStartPageUrl;
            if (_cursor.isNull(_cursorIndexOfStartPageUrl)) {
              _tmpStartPageUrl = null;
            } else {
              _tmpStartPageUrl = _cursor.getString(_cursorIndexOfStartPageUrl);
            }
            final String _tmpH5Url;
            if (_cursor.isNull(_cursorIndexOfH5Url)) {
              _tmpH5Url = null;
            } else {
              _tmpH5Url = _cursor.getString(_cursorIndexOfH5Url);
            }
            // Arguments follow the entity constructor's order, which is the same seven columns as
            // the insert.
            _item = new SearchHotWordEntity(_tmpHotWordId,_tmpBaseInfoStr,_tmpPresentInfoStr,_tmpServiceListStr,_tmpTitle,_tmpStartPageUrl,_tmpH5Url);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when mapping throws, closing the cursor and returning the query object to
          // its pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Empty because every column maps straight to a String, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
