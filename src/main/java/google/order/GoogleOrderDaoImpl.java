/*
 * Implements GoogleOrderDao over a RoomDatabase using prepared statement adapters. The two writes,
 * insert and deleteByOrderId, each run inside a transaction that is marked successful only if the
 * statement completes, so an exception rolls it back. getAllList runs a plain SELECT and maps each
 * cursor row into a new GoogleOrder. Shared statements are acquired and released on every call so
 * they can be reused.
 */
package google.order;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.wallet.billing.GoogleOrder;
import com.galviza.wallet.db.PayDatabase;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GoogleOrderDaoImpl implements GoogleOrderDao {
  public final RoomDatabase database;

  public final GoogleOrderInsertAdapter insertAdapter;

  public final GoogleOrderDeleteByOrderIdStatement deleteByOrderIdStatement;

  public GoogleOrderDaoImpl(PayDatabase database) {
    this.database = database;
    this.insertAdapter = new GoogleOrderInsertAdapter(database);
    new GoogleOrderDeleteAdapter(database);
    new GoogleOrderUpdateAdapter(database, 0);
    this.deleteByOrderIdStatement = new GoogleOrderDeleteByOrderIdStatement(database);
    new GoogleOrderUpdateStatusStatement(database);
  }

  @Override
  public final void insert(final GoogleOrder order) {
    // Room check that this blocking call is not being made inside a coroutine-based transaction on
    // this thread.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(order);
      // Skipped if insert throws, so endTransaction in the finally block rolls the write back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public final int deleteByOrderId(final String orderId) {
    database.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = deleteByOrderIdStatement.acquire();
    // Index 1 is the single placeholder in the shared query. A null id binds SQL NULL, and since
    // `orderId = NULL` matches no row, the method then returns 0.
    if (orderId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, orderId);
    }
    database.beginTransaction();
    try {
      // The count of rows deleted; for example, 0 when no order has that id.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      // Releasing in finally returns the shared statement for reuse even when the delete throws.
      // It runs after endTransaction.
      deleteByOrderIdStatement.release(_stmt);
    }
  }

  @Override
  public final ArrayList<GoogleOrder> getAllList() {
    final String _sql = "SELECT * FROM GoogleOrder";
    // The query has no placeholders, hence 0 bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // false leaves the cursor uncopied, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the column is missing, so a table without
      // one of these seven columns fails here before any row is read.
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfGoogleOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "googleOrderId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Presized to the row count, so the list does not grow while rows are added.
      final ArrayList<GoogleOrder> _result = new ArrayList<GoogleOrder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GoogleOrder _item;
        _item = new GoogleOrder();
        // primaryKey and status are read with getInt without the isNull checks that the string
        // columns get.
        _item.setPrimaryKey(_cursor.getInt(_cursorIndexOfPrimaryKey));
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _item.setOrderId(null);
        } else {
          _item.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
        }
        if (_cursor.isNull(_cursorIndexOfSku)) {
          _item.setSku(null);
        } else {
          _item.setSku(_cursor.getString(_cursorIndexOfSku));
        }
        if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
          _item.setPurchaseToken(null);
        } else {
          _item.setPurchaseToken(_cursor.getString(_cursorIndexOfPurchaseToken));
        }
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _item.setPackageName(null);
        } else {
          _item.setPackageName(_cursor.getString(_cursorIndexOfPackageName));
        }
        if (_cursor.isNull(_cursorIndexOfGoogleOrderId)) {
          _item.setGoogleOrderId(null);
        } else {
          _item.setGoogleOrderId(_cursor.getString(_cursorIndexOfGoogleOrderId));
        }
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released in finally, even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

}
