/*
 * Request for a red diamond exchange; gameCoins defaults to 0, the other fields to null.
 */
package com.galviza.wallet.api

import com.galviza.audiolive.common.data.IKeep

data class RedDiamondExchangeRequest(
    val gameCoins: Long? = 0,
    val purchaseId: String? = null,
    val thirdKey: String? = null,
) : IKeep
