/*
 * Mutable holder of a type code, price text, day count and URL.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

data class PurchaseRoomLockConfig(
        var type: Int = 0,
        var price: String? = null,
        var days: Int = 0,
        var lockUrl: String? = null,
) : IKeep
