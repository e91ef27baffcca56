package app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Whether the surprise recharge turntable is open to the user (lotteryStatus 1) and whether its
 * low recharge pack is offered (lowRechargeCondition 1). Missing keys read as 0.
 */
data class SurpriseTurntableStatus(
    @SerializedName("lotteryStatus")
    val lotteryStatus: Int = 0,
    @SerializedName("lowRechargeCondition")
    val lowRechargeCondition: Int = 0,
)
