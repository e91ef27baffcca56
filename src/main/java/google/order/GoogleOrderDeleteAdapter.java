/*
 * Room adapter that deletes a GoogleOrder by primaryKey. bind places only the key in the single
 * placeholder, so every other field of the passed entity is ignored.
 */
package google.order;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.wallet.billing.GoogleOrder;

public final class GoogleOrderDeleteAdapter extends EntityDeletionOrUpdateAdapter<GoogleOrder> {
  public GoogleOrderDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `GoogleOrder` WHERE `primaryKey` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, GoogleOrder value) {
    stmt.bindLong(1, value.getPrimaryKey());
  }
}
