/*
 * Holds an optional featured DiamondExchange plus a list of DiamondExchange entries, every field
 * nullable or defaulted so any may be absent.
 */
package com.galviza.wallet.api

import com.galviza.audiolive.common.data.IKeep

data class DiamondList(
    val exchangeProduct: DiamondExchange? = null,
    val list: List<DiamondExchange> = emptyList(),
) : IKeep{
    data class DiamondExchange(
        val purchaseId: String? = null,
        val url: String? = null,
        val amount: Long? = null,
        val discount: Double? = null,
        val extraAmount: String? = null,
        var balance: String? = null,
        val price: Double? = null,
    ) : IKeep{
        /**
         * Declared in the body, so equals, hashCode, copy and toString all leave it out, and a
         * copy starts at false.
         */
        var isExchangeProduct = false

        override fun toString(): String {
            return "DiamondExchange(purchaseId=$purchaseId, url=$url, amount=$amount, discount=$discount, extraAmount=$extraAmount, balance=$balance, price=$price)"
        }
    }

    override fun toString(): String {
        return "DiamondList(exchangeProduct=$exchangeProduct, list=$list)"
    }
}
