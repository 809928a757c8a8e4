/*
 * Stores and reads shopping hot-word items in the shoppingItems table for suspend callers. The
 * constructor builds one insertion adapter and one shared delete-all statement. insertAll and
 * deleteAll each run inside their own transaction through CoroutinesRoom.execute, while getAll
 * reads without one and maps each row into a ShoppingItemsEntity. The nine columns are bound and
 * read in the same fixed order, and rank is the only numeric one, so its null handling differs
 * from the string columns.
 */
package unnamed;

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

import com.hihonor.smartservice.biz.shopping.data.database.model.ShoppingItemsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Offers only insert, delete-all and read-all; no single item can be updated or removed.
 */
public final class ShoppingItemDao_Impl implements ShoppingItemDao {
  /**
   * The database that the adapter and statement are bound to and that opens each transaction.
   */
  public final RoomDatabase __db;

  /**
   * INSERT OR REPLACE: an item that clashes with a stored row on a key or unique constraint
   * replaces that row rather than failing the batch.
   */
  public final EntityInsertionAdapter<ShoppingItemsEntity> __insertionAdapterOfShoppingItemsEntity;

  /**
   * Delete-all statement, compiled once, lent out by acquire and taken back by release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ShoppingItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppingItemsEntity = new EntityInsertionAdapter<ShoppingItemsEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices below: name is 1, rank is 2, and so on up
        // to selfDeeplinkUrl at 9.
        return "INSERT OR REPLACE INTO `shoppingItems` (`name`,`rank`,`tag`,`tagUrl`,`h5Url`,`deeplinkUrl`,`exposureUrl`,`clickUrl`,`selfDeeplinkUrl`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ShoppingItemsEntity value) {
        // Each null field is bound with bindNull, because bindString and bindLong cannot take a
        // null value.
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        // rank is an Integer: when present it is unboxed and widened to a long for bindLong; a
        // null rank is stored as SQL NULL, not 0.
        if (value.getRank() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getRank());
        }
        if (value.getTag() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTag());
        }
        if (value.getTagUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTagUrl());
        }
        if (value.getH5Url() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getH5Url());
        }
        if (value.getDeeplinkUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDeeplinkUrl());
        }
        if (value.getExposureUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getExposureUrl());
        }
        if (value.getClickUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getClickUrl());
        }
        if (value.getSelfDeeplinkUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getSelfDeeplinkUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shoppingItems";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction: if any item throws, endTransaction runs without the
   * success mark and every item of this call is rolled back. An empty list commits an empty
   * transaction.
   */
  @Override
  public Object insertAll(final List<ShoppingItemsEntity> items,
      Continuation<? super Unit> continuation) {
    // The true flag runs the block as a transaction-bound write; the caller suspends until it
    // returns or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfShoppingItemsEntity.insert(items);
          // Needed before endTransaction; without it the finally block rolls back every inserted
          // row.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Clears the table with one statement inside a transaction.
   */
  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement goes back for reuse even when the delete throws.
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
   * Reads every row with no ORDER BY, so items are not sorted by rank here. An empty table yields
   * an empty list, never null, despite the nullable return type declared on ShoppingItemDao.
   */
  @Override
  public Object getAll(Continuation<? super List<ShoppingItemsEntity>> continuation) {
    final String _sql = "SELECT * FROM shoppingItems";
    // No bind arguments, hence 0; the pooled query object is released once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShoppingItemsEntity>>() {
      @Override
      public List<ShoppingItemsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All nine indices are looked up once before the loop; getColumnIndexOrThrow throws if
          // any column is missing, so a table that does not match the entity fails before rows are
          // read.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfTagUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tagUrl");
          final int _cursorIndexOfH5Url = CursorUtil.getColumnIndexOrThrow(_cursor, "h5Url");
          final int _cursorIndexOfDeeplinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplinkUrl");
          final int _cursorIndexOfExposureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exposureUrl");
          final int _cursorIndexOfClickUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clickUrl");
          final int _cursorIndexOfSelfDeeplinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "selfDeeplinkUrl");
          // Sized to the row count so the list does not grow while rows are added.
          final List<ShoppingItemsEntity> _result = new ArrayList<ShoppingItemsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingItemsEntity _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpRank;
            // The isNull check matters most here: getInt returns 0 for an SQL NULL, so without it
            // a stored null rank would come back as rank 0 rather than null.
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            }
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpTagUrl;
            if (_cursor.isNull(_cursorIndexOfTagUrl)) {
              _tmpTagUrl = null;
            } else {
              _tmpTagUrl = _cursor.getString(_cursorIndexOfTagUrl);
            }
            final String _tmpH5Url;
            if (_cursor.isNull(_cursorIndexOfH5Url)) {
              _tmpH5Url = null;
            } else {
              _tmpH5Url = _cursor.getString(_cursorIndexOfH5Url);
            }
            final String _tmpDeeplinkUrl;
            if (_cursor.isNull(_cursorIndexOfDeeplinkUrl)) {
              _tmpDeeplinkUrl = null;
            } else {
              _tmpDeeplinkUrl = _cursor.getString(_cursorIndexOfDeeplinkUrl);
            }
            final String _tmpExposureUrl;
            if (_cursor.isNull(_cursorIndexOfExposureUrl)) {
              _tmpExposureUrl = null;
            } else {
              _tmpExposureUrl = _cursor.getString(_cursorIndexOfExposureUrl);
            }
            final String _tmpClickUrl;
            if (_cursor.isNull(_cursorIndexOfClickUrl)) {
              _tmpClickUrl = null;
            } else {
              _tmpClickUrl = _cursor.getString(_cursorIndexOfClickUrl);
            }
            final String _tmpSelfDeeplinkUrl;
            if (_cursor.isNull(_cursorIndexOfSelfDeeplinkUrl)) {
              _tmpSelfDeeplinkUrl = null;
            } else {
              _tmpSelfDeeplinkUrl = _cursor.getString(_cursorIndexOfSelfDeeplinkUrl);
            }
            // Arguments follow the entity constructor's order, which is the same nine columns as
            // the insert.
            _item = new ShoppingItemsEntity(_tmpName,_tmpRank,_tmpTag,_tmpTagUrl,_tmpH5Url,_tmpDeeplinkUrl,_tmpExposureUrl,_tmpClickUrl,_tmpSelfDeeplinkUrl);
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
   * Empty because the columns are strings and one Integer, which need no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
