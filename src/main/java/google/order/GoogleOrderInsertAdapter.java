/*
 * Room insertion adapter that writes all seven GoogleOrder columns, replacing any row that
 * conflicts. bind fills placeholders 1 to 7 in the same order as the column list in the query.
 */
package google.order;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.wallet.billing.GoogleOrder;

public final class GoogleOrderInsertAdapter extends EntityInsertionAdapter<GoogleOrder> {
  public GoogleOrderInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // nullif turns a primaryKey of 0 into NULL, which lets SQLite assign a key when the column is
    // an integer primary key. For example, an order with key 0 gets a new key, while one with key
    // 5 replaces row 5.
    return "INSERT OR REPLACE INTO `GoogleOrder` (`primaryKey`,`orderId`,`sku`,`purchaseToken`,`packageName`,`googleOrderId`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, GoogleOrder value) {
    stmt.bindLong(1, value.getPrimaryKey());
    // Null strings go through bindNull because bindString does not accept a null value.
    if (value.getOrderId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getOrderId());
    }
    if (value.getSku() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getSku());
    }
    if (value.getPurchaseToken() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getPurchaseToken());
    }
    if (value.getPackageName() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getPackageName());
    }
    if (value.getGoogleOrderId() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getGoogleOrderId());
    }
    // Status is bound as a number directly, with no null branch, like the key in slot 1.
    stmt.bindLong(7, value.getStatus());
  }
}
