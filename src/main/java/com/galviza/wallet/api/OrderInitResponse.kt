/*
 * Reply to order creation: the order id, a payment token and a payment URL, all nullable.
 */
package com.galviza.wallet.api

import com.galviza.audiolive.common.data.IKeep

data class OrderInitResponse(
    val orderId: String? = null,
    val payToken: String? = null,
    val payUrl: String? = null,
) : IKeep
