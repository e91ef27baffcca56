/*
 * Order-check payload carrying a receipt, payChennel, orderId and thirdOrderId, each nullable and
 * defaulting to null, with toString listing every field.
 */
package com.galviza.wallet.api

import com.galviza.audiolive.common.data.IKeep

data class OrderCheck(
    val receipt: String? = null,
    val payChennel: String? = null,
    val orderId: String? = null,
    val thirdOrderId: String? = null,
) : IKeep {

    override fun toString(): String {
        return "OrderCheck(receipt=$receipt, payChennel=$payChennel, orderId=$orderId, thirdOrderId=$thirdOrderId)"
    }
}
