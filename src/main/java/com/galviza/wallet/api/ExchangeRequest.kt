/*
 * Request pairing a coin count with purchaseId and thirdKey; coins defaults to 0 but remains
 * nullable.
 */
package com.galviza.wallet.api

import com.galviza.audiolive.common.data.IKeep

data class ExchangeRequest(
    val coins: Long? = 0L,
    val purchaseId: String? = null,
    val thirdKey: String? = null,
) : IKeep {

    override fun toString(): String {
        return "ExchangeRequest(coins=$coins, purchaseId=$purchaseId, thirdKey=$thirdKey)"
    }
}
