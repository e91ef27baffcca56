/*
 * Gson-mapped reward details for a payment: string discount, actual and recharge values, a reward
 * list, an integer amount and extra coins.
 */
package app.wallet.billing

import com.google.gson.annotations.SerializedName

data class PayRewards(
    @SerializedName("discount")
    val discount: String = "",
    @SerializedName("actualValue")
    val actualValue: String = "",
    @SerializedName("rechargeValue")
    val rechargeValue: String = "",
    @SerializedName("rewardList")
    val rewardList: List<String> = emptyList(),
    @SerializedName("amount")
    val amount: Int = 0,
    @SerializedName("extraCoin")
    val extraCoin: String = "100"
)
