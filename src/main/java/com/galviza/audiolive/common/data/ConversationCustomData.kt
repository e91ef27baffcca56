/*
 * Holds optional conversation data and checks whether a coin message has not yet expired.
 */
package com.galviza.audiolive.common.data

import com.tencent.imsdk.v2.V2TIMManager

data class ConversationCustomData(
    val coinMsgExpTime: Long? = null,
    val chummyRounds: String? = null
) : IKeep {
    fun shouldShowCoinMsg(): Boolean {
        // Server seconds times 1000 give milliseconds for comparison with the expiry: an expiry of
        // 5000 against a server time of 4 s (4000) returns true, and a null expiry returns false.
        return coinMsgExpTime != null && coinMsgExpTime > (V2TIMManager.getInstance().serverTime * 1000)
    }

    companion object
}
