/*
 * Room DAO implementation that reads and writes video_data rows as VideoLocalEntity objects. Each
 * write method runs a Callable through CoroutinesRoom.execute inside a database transaction and
 * returns Unit, the read returns a list built from a cursor, and every method takes a Continuation
 * so it suspends for Kotlin callers. Inserts go through one insertion adapter, the update and
 * delete reuse pooled shared statements, and a VideoConvert instance turns the videoItem column
 * between stored text and a VideoItemEntity in both directions.
 */
package com.hihonor.smartservice.biz.dailyvideo.data.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hihonor.smartservice.biz.dailyvideo.model.VideoItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDataDao_Impl implements VideoDataDao {
  private final RoomDatabase __db;

  // Binds an entity's nine fields in column order and inserts it; used for both single and list
  // inserts.
  private final EntityInsertionAdapter<VideoLocalEntity> __insertionAdapterOfVideoLocalEntity;

  // One converter instance serves both the insert binding and the query mapping.
  private final VideoConvert __videoConvert = new VideoConvert();

  // Shared statements compile their SQL once and are handed out through acquire and release; each
  // acquire must be paired with a release after use.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentShows;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVideoFromType;

  public VideoDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoLocalEntity = new EntityInsertionAdapter<VideoLocalEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row with an existing contentId is replaced entirely, so
        // counters stored in the old row are lost unless the new entity carries them.
        return "INSERT OR REPLACE INTO `video_data` (`contentId`,`dataType`,`clickCount`,`exposeCount`,`exposeDuration`,`startExposeTime`,`isCurrentShow`,`handoffCount`,`videoItem`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoLocalEntity value) {
        // Statement indexes are 1-based and follow the column list in the query; nullable getters
        // bind SQL NULL instead of a value.
        if (value.getContentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContentId());
        }
        if (value.getDataType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDataType());
        }
        stmt.bindLong(3, value.getClickCount());
        if (value.getExposeCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getExposeCount());
        }
        stmt.bindLong(5, value.getExposeDuration());
        stmt.bindLong(6, value.getStartExposeTime());
        // SQLite has no boolean type, so the flag is stored as 1 or 0 and read back with nonzero
        // meaning true.
        final int _tmp = value.isCurrentShow() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getHandoffCount());
        final String _tmp_1;
        // videoItem is stored as the string VideoConvert produces; a null item, or a conversion
        // result of null, becomes a NULL column.
        if (value.getVideoItem() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __videoConvert.objectToString(value.getVideoItem());
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfUpdateCurrentShows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the flag on every row that has been clicked at least once or exposed at least the
        // given number of times. For example, with exposeCount 3 a row with clickCount 0 and
        // exposeCount 5 is updated, one with clickCount 0 and exposeCount 2 is not, and a NULL
        // exposeCount matches only through clickCount.
        final String _query = "UPDATE video_data SET isCurrentShow = ? WHERE clickCount > 0 OR exposeCount >=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteVideoFromType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM video_data WHERE dataType = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertVideoData(final VideoLocalEntity videoData,
      final Continuation<? super Unit> continuation) {
    // true marks this as a transaction, so Room runs it on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        // setTransactionSuccessful is reached only if the insert returns, so an exception rolls
        // the transaction back in endTransaction.
        try {
          __insertionAdapterOfVideoLocalEntity.insert(videoData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertVideoDataList(final List<VideoLocalEntity> videoData,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is inserted in one transaction, so if one row fails none of the list is
          // kept.
          __insertionAdapterOfVideoLocalEntity.insert(videoData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateCurrentShows(final boolean isCurrentShow, final int exposeCount,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound before the transaction starts and released in finally, returning
        // it to the shared pool even on failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentShows.acquire();
        int _argIndex = 1;
        final int _tmp = isCurrentShow ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, exposeCount);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCurrentShows.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteVideoFromType(final String dataType,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideoFromType.acquire();
        int _argIndex = 1;
        // A null dataType binds NULL, and in SQL dataType = NULL is never true, so nothing is
        // deleted, not even rows whose dataType is NULL.
        if (dataType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, dataType);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteVideoFromType.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getVideoDataFromType(final String dataType,
      final Continuation<? super List<VideoLocalEntity>> continuation) {
    final String _sql = "SELECT * FROM video_data WHERE dataType = ?";
    // The query object comes from Room's pool sized for one argument and is released after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dataType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dataType);
    }
    // The cancellation signal lets Room cancel the query if the calling coroutine is cancelled;
    // false means no transaction is opened for this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VideoLocalEntity>>() {
      @Override
      public List<VideoLocalEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; a missing column throws
          // instead of reading the wrong one.
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
          final int _cursorIndexOfClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "clickCount");
          final int _cursorIndexOfExposeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "exposeCount");
          final int _cursorIndexOfExposeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "exposeDuration");
          final int _cursorIndexOfStartExposeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startExposeTime");
          final int _cursorIndexOfIsCurrentShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentShow");
          final int _cursorIndexOfHandoffCount = CursorUtil.getColumnIndexOrThrow(_cursor, "handoffCount");
          final int _cursorIndexOfVideoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "videoItem");
          // Sized from the cursor's row count; an empty result gives an empty list, never null.
          final List<VideoLocalEntity> _result = new ArrayList<VideoLocalEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideoLocalEntity _item;
            final String _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            }
            final String _tmpDataType;
            if (_cursor.isNull(_cursorIndexOfDataType)) {
              _tmpDataType = null;
            } else {
              _tmpDataType = _cursor.getString(_cursorIndexOfDataType);
            }
            final int _tmpClickCount;
            _tmpClickCount = _cursor.getInt(_cursorIndexOfClickCount);
            final Integer _tmpExposeCount;
            if (_cursor.isNull(_cursorIndexOfExposeCount)) {
              _tmpExposeCount = null;
            } else {
              _tmpExposeCount = _cursor.getInt(_cursorIndexOfExposeCount);
            }
            final long _tmpExposeDuration;
            _tmpExposeDuration = _cursor.getLong(_cursorIndexOfExposeDuration);
            final long _tmpStartExposeTime;
            _tmpStartExposeTime = _cursor.getLong(_cursorIndexOfStartExposeTime);
            final boolean _tmpIsCurrentShow;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrentShow);
            _tmpIsCurrentShow = _tmp != 0;
            final int _tmpHandoffCount;
            _tmpHandoffCount = _cursor.getInt(_cursorIndexOfHandoffCount);
            final VideoItemEntity _tmpVideoItem;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVideoItem)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfVideoItem);
            }
            if (_tmp_1 == null) {
              _tmpVideoItem = null;
            } else {
              _tmpVideoItem = __videoConvert.stringToObject(_tmp_1);
            }
            // Fields are passed to the entity constructor in the same order as the table's
            // columns.
            _item = new VideoLocalEntity(_tmpContentId,_tmpDataType,_tmpClickCount,_tmpExposeCount,_tmpExposeDuration,_tmpStartExposeTime,_tmpIsCurrentShow,_tmpHandoffCount,_tmpVideoItem);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty, so the database registers no external type converters for this DAO; VideoConvert is
    // created directly in the field instead.
    return Collections.emptyList();
  }
}
