/*
 * Room data-access contract for GoogleOrder rows. Insert replaces on conflict, delete by orderId
 * returns the number of rows removed, and getAllList reads the whole table.
 */
package google.order;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;

import app.wallet.billing.GoogleOrder;
import org.jetbrains.annotations.NotNull;

@Dao
public interface GoogleOrderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull GoogleOrder order);

    @Query("DELETE from GoogleOrder where orderId = :orderId")
    int deleteByOrderId(@NotNull String orderId);

    @Query("SELECT * FROM GoogleOrder")
    @NotNull
    ArrayList<GoogleOrder> getAllList();
}
