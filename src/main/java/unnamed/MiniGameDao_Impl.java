/*
 * Implements MiniGameDao over a RoomDatabase. The constructor builds one insertion adapter,
 * saveContent runs that adapter inside a transaction, and getContent maps the first row of a
 * lookup by miniGame into a GameCardContentEntity. Both methods hand their work to
 * CoroutinesRoom.execute, which suspends the caller until the Callable returns.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hihonor.smartservice.biz.game.data.database.model.GameCardContentEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the mini_game table.
 */
public final class MiniGameDao_Impl implements MiniGameDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<GameCardContentEntity> __insertionAdapterOfGameCardContentEntity;

  public MiniGameDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused for each insert. bind fills placeholder 1 with miniGame and
    // placeholder 2 with content, binding SQL NULL wherever a getter returns null.
    this.__insertionAdapterOfGameCardContentEntity = new EntityInsertionAdapter<GameCardContentEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on the table's key be replaced rather than fail the
        // insert.
        return "INSERT OR REPLACE INTO `mini_game` (`miniGame`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final GameCardContentEntity entity) {
        if (entity.getMiniGame() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMiniGame());
        }
        if (entity.getContent() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getContent());
        }
      }
    };
  }

  @Override
  public Object saveContent(final GameCardContentEntity content,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGameCardContentEntity.insert(content);
          // Reached only when insert did not throw. Without it, endTransaction in the finally
          // block would roll the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getContent(final String miniGame,
      final Continuation<? super GameCardContentEntity> continuation) {
    final String _sql = "SELECT * FROM mini_game WHERE miniGame = ?";
    // Takes a pooled statement with one argument slot. The release in the finally block below
    // returns it to the pool, so every acquire needs that release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (miniGame == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, miniGame);
    }
    // Lets a cancelled coroutine abort the query while it is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GameCardContentEntity>() {
      @Override
      public GameCardContentEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails with an exception when a column is absent, instead of
          // reading from a wrong index.
          final int _cursorIndexOfMiniGame = CursorUtil.getColumnIndexOrThrow(_cursor, "miniGame");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final GameCardContentEntity _result;
          // Only the first matching row is read. With no match the result is null, which the
          // Kotlin signature exposes as GameCardContentEntity?.
          if(_cursor.moveToFirst()) {
            final String _tmpMiniGame;
            if (_cursor.isNull(_cursorIndexOfMiniGame)) {
              _tmpMiniGame = null;
            } else {
              _tmpMiniGame = _cursor.getString(_cursorIndexOfMiniGame);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _result = new GameCardContentEntity(_tmpMiniGame,_tmpContent);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs even when mapping the row throws, so the cursor is closed and the statement goes
          // back to the pool on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Empty because neither column of this entity needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
