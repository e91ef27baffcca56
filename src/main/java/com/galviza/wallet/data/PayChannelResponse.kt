/*
 * Holds a country's payment channel list with first-recharge image and link fields, and a
 * viewThirdPayChannel switch that defaults to true.
 */
package com.galviza.wallet.data

import com.galviza.audiolive.common.data.IKeep

data class PayChannelResponse(
    var country: String? = null,
    var viewThirdPayChannel: Boolean = true,
    var firstRechargeBgUrl: String? = null
    ,var firstRechargeLabelUrl: String? = null
    ,var firstRechargeLink: String? = null
    ,var channelList: List<CoinsPayChannelData>? = null
): IKeep {

    companion object {
    }
}
