/*
 * Holds one recharge channel as mutable, nullable fields and converts it into a
 * CoinsPayChannelData.
 */
package com.galviza.wallet.data

import com.galviza.audiolive.common.data.IKeep

 data class RechargeChannelData (
    var country: String? = null,
    var payDetail: String? = null,
    var payType: String? = null,
    var payChannelCode: String? = null,
    var payChannelName: String? = null,
    var payLogoUrl: String? = null,
    var payPlatform: String? = null
): IKeep {
    /**
     * payChannelName becomes payChannel and payDetail becomes paymentDetail. A null country
     * becomes OTHERS, and the other fields pass through unchanged, nulls included.
     */
    fun mapToCoinChannel(): CoinsPayChannelData {
        return CoinsPayChannelData(
            country = country ?: "OTHERS",
            payLogoUrl = payLogoUrl,
            payChannel = payChannelName,
            payChannelCode = payChannelCode,
            payPlatform = payPlatform,
            payType = payType,
            paymentDetail = payDetail
        )
    }
}
