/*
 * Request body pairing a diamond count with a purchase id; diamondsNum defaults to 0 yet still
 * accepts null.
 */
package com.galviza.wallet.api

import com.galviza.audiolive.common.data.IKeep

data class DiamondsExchangeRequest(
    val diamondsNum: Long? = 0L,
    val purchaseId: String? = null,
) : IKeep {

    override fun toString(): String {
        return "DiamondsExchangeRequest(diamondsNum=$diamondsNum, purchaseId=$purchaseId)"
    }
}
