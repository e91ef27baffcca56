/*
 * Shared statement that sets status on the GoogleOrder rows with a given orderId. Placeholder 1
 * takes the new status and placeholder 2 the orderId.
 */
package google.order;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GoogleOrderUpdateStatusStatement extends SharedSQLiteStatement {
  public GoogleOrderUpdateStatusStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "update GoogleOrder set status=? where orderId = ?";
  }
}
