/*
 * Parcelable product contract: ids, price, coin count and currency are all nullable strings,
 * alongside purchase-support, amount and first checks.
 */
package com.galviza.wallet.api

import android.os.Parcelable

interface IProduct : Parcelable {
    val productIdString: String?
    val priceString: String?
    val coins: String?
    val currencyString: String?
    val thirdProductIdString: String?

    fun supportPurchase(): Boolean
    fun sendAmount(): Long?

    fun isFirst1(): Boolean
}
