/*
 * Stores mini game card rows in the `mini_game_card` table through Room. Each method takes a
 * Kotlin Continuation and runs its work through CoroutinesRoom.execute. Inserts use INSERT OR
 * REPLACE, so a row that conflicts with an existing one replaces it. Entity deletes match on
 * uniqueId only. The two update methods and deleteByType share one pattern: acquire a shared
 * prepared statement, bind it, run it inside a transaction, then release it. Both read methods map
 * every column of each matching row back into a GameCardEntity by column name. Every adapter and
 * statement is tied to the single RoomDatabase given to the constructor.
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

import com.hihonor.smartservice.biz.game.data.database.model.GameCardEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MiniGameCardDaoImpl implements MiniGameCardDao {
  /**
   * Database that every adapter, shared statement, query and transaction in this class runs
   * against.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<GameCardEntity> __insertionAdapterOfGameCardEntity;

  public final EntityDeletionOrUpdateAdapter<GameCardEntity> __deletionAdapterOfGameCardEntity;

  /**
   * Reusable update statement; every acquire of it below is paired with a release in a finally
   * block.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateExposeDuration;

  public final SharedSQLiteStatement __preparedStmtOfUpdateClickCount;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public MiniGameCardDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameCardEntity = new EntityInsertionAdapter<GameCardEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the 1-based bind indexes in bind below: uniqueId is 1,
        // miniGameType 2 and so on through displayExpirationTime at 9.
        return "INSERT OR REPLACE INTO `mini_game_card` (`uniqueId`,`miniGameType`,`areaCode`,`spaceCode`,`resource`,`exposeDuration`,`clickCount`,`cacheTime`,`displayExpirationTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final GameCardEntity entity) {
        // Each nullable string field gets an explicit bindNull branch because bindString does not
        // accept null, so a null field is stored as SQL NULL.
        if (entity.getUniqueId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUniqueId());
        }
        if (entity.getMiniGameType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMiniGameType());
        }
        if (entity.getAreaCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAreaCode());
        }
        if (entity.getSpaceCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSpaceCode());
        }
        if (entity.getResource() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getResource());
        }
        // The numeric fields have no null branch; bindLong takes a primitive, so they are always
        // stored as numbers.
        statement.bindLong(6, entity.getExposeDuration());
        statement.bindLong(7, entity.getClickCount());
        statement.bindLong(8, entity.getCacheTime());
        statement.bindLong(9, entity.getDisplayExpirationTime());
      }
    };
    this.__deletionAdapterOfGameCardEntity = new EntityDeletionOrUpdateAdapter<GameCardEntity>(__db) {
      @Override
      public String createQuery() {
        // Only uniqueId is bound, so the other fields of an entity passed for deletion are
        // ignored.
        return "DELETE FROM `mini_game_card` WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final GameCardEntity entity) {
        // A null uniqueId binds NULL, and `uniqueId = NULL` never matches in SQL, so such an
        // entity deletes no row.
        if (entity.getUniqueId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUniqueId());
        }
      }
    };
    this.__preparedStmtOfUpdateExposeDuration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new value and parameter 2 is the uniqueId, matching the bind order in
        // updateExposeDuration.
        final String _query = "UPDATE mini_game_card SET exposeDuration = ? WHERE uniqueId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateClickCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mini_game_card SET clickCount = ? WHERE uniqueId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with the given miniGameType in one statement, whatever their other
        // fields hold.
        final String _query = "DELETE FROM mini_game_card WHERE miniGameType = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertCards(final List<GameCardEntity> cards,
      final Continuation<? super Unit> continuation) {
    // The true flag asks CoroutinesRoom to run the callable as a transactional write rather than
    // on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction around the batch makes the whole list commit together. endTransaction in
        // finally rolls everything back if an insert throws before setTransactionSuccessful is
        // reached.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGameCardEntity.insert(cards);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteCards(final List<GameCardEntity> cards,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the uniqueId delete once for each entity, so an empty list deletes
          // nothing.
          __deletionAdapterOfGameCardEntity.handleMultiple(cards);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateExposeDuration(final String uniqueId, final long exposeDuration,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound before the transaction opens. The finally block returns it for
        // reuse even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExposeDuration.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, exposeDuration);
        _argIndex = 2;
        // A null uniqueId binds NULL, which the `uniqueId =?` test never matches, so the update
        // changes no rows.
        if (uniqueId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uniqueId);
        }
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, so an unknown uniqueId completes without error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateExposeDuration.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateClickCount(final String uniqueId, final long clickCount,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, bind, transaction and release sequence as updateExposeDuration, with
        // clickCount as parameter 1.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClickCount.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, clickCount);
        _argIndex = 2;
        if (uniqueId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uniqueId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction is ended before the statement is released, on success and on failure
          // alike.
          __db.endTransaction();
          __preparedStmtOfUpdateClickCount.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByType(final String miniGameType, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Only one parameter exists here; a null type binds NULL and deletes no rows.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
        int _argIndex = 1;
        if (miniGameType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, miniGameType);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Releasing in finally keeps the shared statement reusable after a failed delete.
          __db.endTransaction();
          __preparedStmtOfDeleteByType.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getCardsByType(final String miniGameType,
      final Continuation<? super List<GameCardEntity>> continuation) {
    // The query is built and bound on the calling thread before execute. The callable only reads
    // through it.
    final String _sql = "SELECT * FROM mini_game_card WHERE miniGameType = ?";
    // Takes a pooled query sized for one argument; the release in the callable's finally block
    // hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (miniGameType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, miniGameType);
    }
    // Lets cancelling the coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GameCardEntity>>() {
      @Override
      public List<GameCardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name once per query, so the loop does not depend on
          // the column order of SELECT *. A missing column throws before any row is read.
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfMiniGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "miniGameType");
          final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
          final int _cursorIndexOfSpaceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceCode");
          final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
          final int _cursorIndexOfExposeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "exposeDuration");
          final int _cursorIndexOfClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "clickCount");
          final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheTime");
          final int _cursorIndexOfDisplayExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "displayExpirationTime");
          // The list is presized from the row count. No matches yields an empty list, never null.
          final List<GameCardEntity> _result = new ArrayList<GameCardEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GameCardEntity _item;
            final String _tmpUniqueId;
            // Each string column is tested with isNull so that SQL NULL comes back as Java null
            // instead of going through getString.
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            final String _tmpMiniGameType;
            if (_cursor.isNull(_cursorIndexOfMiniGameType)) {
              _tmpMiniGameType = null;
            } else {
              _tmpMiniGameType = _cursor.getString(_cursorIndexOfMiniGameType);
            }
            final String _tmpAreaCode;
            if (_cursor.isNull(_cursorIndexOfAreaCode)) {
              _tmpAreaCode = null;
            } else {
              _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
            }
            final String _tmpSpaceCode;
            if (_cursor.isNull(_cursorIndexOfSpaceCode)) {
              _tmpSpaceCode = null;
            } else {
              _tmpSpaceCode = _cursor.getString(_cursorIndexOfSpaceCode);
            }
            final String _tmpResource;
            if (_cursor.isNull(_cursorIndexOfResource)) {
              _tmpResource = null;
            } else {
              _tmpResource = _cursor.getString(_cursorIndexOfResource);
            }
            final long _tmpExposeDuration;
            // The numeric columns are read straight with getLong and have no null branch,
            // mirroring how bind writes them.
            _tmpExposeDuration = _cursor.getLong(_cursorIndexOfExposeDuration);
            final long _tmpClickCount;
            _tmpClickCount = _cursor.getLong(_cursorIndexOfClickCount);
            final long _tmpCacheTime;
            _tmpCacheTime = _cursor.getLong(_cursorIndexOfCacheTime);
            final long _tmpDisplayExpirationTime;
            _tmpDisplayExpirationTime = _cursor.getLong(_cursorIndexOfDisplayExpirationTime);
            // The constructor arguments follow the table's column order, from uniqueId through
            // displayExpirationTime.
            _item = new GameCardEntity(_tmpUniqueId,_tmpMiniGameType,_tmpAreaCode,_tmpSpaceCode,_tmpResource,_tmpExposeDuration,_tmpClickCount,_tmpCacheTime,_tmpDisplayExpirationTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getUnexposedCardsByType(final String miniGameType,
      final Continuation<? super List<GameCardEntity>> continuation) {
    // Only cards with exposeDuration exactly 0 qualify. For example, a card set to 1500 through
    // updateExposeDuration drops out, while one still at its stored 0 is returned.
    final String _sql = "SELECT * FROM mini_game_card WHERE miniGameType = ? AND exposeDuration = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound on the caller's thread as in getCardsByType. A null type matches no rows because of
    // the `= ?` comparison.
    if (miniGameType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, miniGameType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The read runs without a transaction and uses the cancellation signal created above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GameCardEntity>>() {
      @Override
      public List<GameCardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookup by name protects the mapping below from column order, as in
          // getCardsByType.
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfMiniGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "miniGameType");
          final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
          final int _cursorIndexOfSpaceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceCode");
          final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
          final int _cursorIndexOfExposeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "exposeDuration");
          final int _cursorIndexOfClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "clickCount");
          final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheTime");
          final int _cursorIndexOfDisplayExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "displayExpirationTime");
          // An empty result gives an empty list rather than null.
          final List<GameCardEntity> _result = new ArrayList<GameCardEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GameCardEntity _item;
            final String _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            final String _tmpMiniGameType;
            if (_cursor.isNull(_cursorIndexOfMiniGameType)) {
              _tmpMiniGameType = null;
            } else {
              _tmpMiniGameType = _cursor.getString(_cursorIndexOfMiniGameType);
            }
            final String _tmpAreaCode;
            if (_cursor.isNull(_cursorIndexOfAreaCode)) {
              _tmpAreaCode = null;
            } else {
              _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
            }
            final String _tmpSpaceCode;
            if (_cursor.isNull(_cursorIndexOfSpaceCode)) {
              _tmpSpaceCode = null;
            } else {
              _tmpSpaceCode = _cursor.getString(_cursorIndexOfSpaceCode);
            }
            final String _tmpResource;
            if (_cursor.isNull(_cursorIndexOfResource)) {
              _tmpResource = null;
            } else {
              _tmpResource = _cursor.getString(_cursorIndexOfResource);
            }
            final long _tmpExposeDuration;
            _tmpExposeDuration = _cursor.getLong(_cursorIndexOfExposeDuration);
            final long _tmpClickCount;
            _tmpClickCount = _cursor.getLong(_cursorIndexOfClickCount);
            final long _tmpCacheTime;
            _tmpCacheTime = _cursor.getLong(_cursorIndexOfCacheTime);
            final long _tmpDisplayExpirationTime;
            _tmpDisplayExpirationTime = _cursor.getLong(_cursorIndexOfDisplayExpirationTime);
            // Each row becomes one GameCardEntity with all nine columns, so exposeDuration is
            // always 0 in this result.
            _item = new GameCardEntity(_tmpUniqueId,_tmpMiniGameType,_tmpAreaCode,_tmpSpaceCode,_tmpResource,_tmpExposeDuration,_tmpClickCount,_tmpCacheTime,_tmpDisplayExpirationTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup matches getCardsByType: close the cursor, then return the query to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list because no column of this entity needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
