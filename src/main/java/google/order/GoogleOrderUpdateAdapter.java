/*
 * Room adapter whose SQL and binding both switch on type, so the item passed to bind must match
 * the type. For 0 that is a GoogleOrder, which gets a full-row UPDATE keyed by primaryKey. For any
 * other value it is a MusicEntity, deleted from music_table by path. A mismatched item throws
 * ClassCastException at the cast.
 */
package google.order;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.wallet.billing.GoogleOrder;
import app.music.data.MusicEntity;

/**
 * type 为 0 时更新 GoogleOrder，否则按 path 删除 music_table 中的记录
 */
public final class GoogleOrderUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  /**
   * Fixed at construction, so createQuery and bind always take the same branch for one instance.
   */
  public final int type;

  public GoogleOrderUpdateAdapter(RoomDatabase database, int type) {
    super(database);
    this.type = type;
  }

  @Override
  public final String createQuery() {
    switch (type) {
      case 0:
        // OR ABORT makes a constraint violation abort the statement and throw, rather than ignore
        // or replace the row.
        return "UPDATE OR ABORT `GoogleOrder` SET `primaryKey` = ?,`orderId` = ?,`sku` = ?,`purchaseToken` = ?,`packageName` = ?,`googleOrderId` = ?,`status` = ? WHERE `primaryKey` = ?";
      default:
        return "DELETE FROM `music_table` WHERE `path` = ?";
    }
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Object item) {
    switch (type) {
      case 0: {
        GoogleOrder value = (GoogleOrder) item;
        stmt.bindLong(1, value.getPrimaryKey());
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
        stmt.bindLong(7, value.getStatus());
        // Placeholder 8 is the WHERE key and takes the same primaryKey as slot 1, so the row is
        // rewritten in place. For example, key 7 gives SET primaryKey = 7 … WHERE primaryKey = 7.
        stmt.bindLong(8, value.getPrimaryKey());
        return;
      }
      default: {
        // path is read straight from the entity's field. A null path binds NULL, and a NULL path
        // matches no row in the DELETE.
        String path = ((MusicEntity) item).path;
        if (path == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, path);
        }
        return;
      }
    }
  }
}
