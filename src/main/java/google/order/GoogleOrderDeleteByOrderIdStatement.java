/*
 * Shared, reusable statement that deletes GoogleOrder rows matching an orderId, which the caller
 * binds to placeholder 1.
 */
package google.order;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GoogleOrderDeleteByOrderIdStatement extends SharedSQLiteStatement {
  public GoogleOrderDeleteByOrderIdStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE from GoogleOrder where orderId = ?";
  }
}
