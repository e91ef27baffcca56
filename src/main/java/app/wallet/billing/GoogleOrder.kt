/*
 * Room entity row holding one purchase's identifiers and an integer status; a primaryKey of 0 lets
 * Room assign the id on insert.
 */
package app.wallet.billing

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class GoogleOrder(
    @PrimaryKey(autoGenerate = true)
    var primaryKey: Int = 0,
    var orderId: String? = null,
    var sku: String? = null,
    var purchaseToken: String? = null,
    var packageName: String? = null,
    var googleOrderId: String? = null,
    var status: Int = 0
)
