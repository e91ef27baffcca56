/*
 * Result of an order check holding orderStatus, showCode and failCount, each nullable, so callers
 * must handle a missing value.
 */
package com.galviza.wallet.api

import com.galviza.audiolive.common.data.IKeep

data class OrderCheckResponse(
    val orderStatus: String? = null,
    val showCode: Int? = null,
    val failCount: Int? = null,
) : IKeep {

    override fun toString(): String {
        return "OrderCheckResponse(orderStatus=$orderStatus, showCode=$showCode, failCount=$failCount)"
    }
}
