/*
 * Gson-mapped response holding a head URL, a list of RechargeBackInfo entries and a purchase
 * status string, each nullable.
 */
package app.wallet.billing

import com.google.gson.annotations.SerializedName
import com.galviza.wallet.data.RechargeBackInfo

data class RechargeBackRes(
    @SerializedName("headUrl")
    val headUrl: String? = null,
    @SerializedName("infoList")
    val infoList: List<RechargeBackInfo>? = null,
    @SerializedName("purchaseStatus")
    val purchaseStatus: String? = null
)
