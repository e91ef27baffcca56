/*
 * Carries the order and third-party payment identifiers and state for a failed order; every field
 * defaults to null.
 */
package com.galviza.wallet.api

import com.galviza.audiolive.common.data.IKeep

data class OrderFailed (
    val thirdPayStatus: String? = null,
    val orderId: String? = null,
    val thirdPayOrderId: String? = null,
    val thirdPayOrderState: Int? = null,
    val thirdPayOrderToken: String? = null,
) : IKeep
