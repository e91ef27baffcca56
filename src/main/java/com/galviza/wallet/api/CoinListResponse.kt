/*
 * Describes one coin product offered for payment, made parcelable by the Parcelize plugin, and
 * answers the IProduct queries by reading its own fields; the var fields can still be changed
 * after the object is built.
 */
package com.galviza.wallet.api

import android.annotation.SuppressLint
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep
import kotlinx.parcelize.Parcelize

/**
 * 去支付的商品列表响应体
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CoinListResponse(
    val amount: Int? = null,
    val activity: Int? = null,
    val currency: String? = null,
    val discount: Double = 0.0,
    val extraAmount: Int? = null,
    val price: Double? = null,
    val productId: String = "",
    val isFirst: Boolean = false,
    val newPackage: List<NewPackageData>? = null,
    var showPrice: String? = null,
    var freeDuration: Long? = null,
    var sendAmount: Long? = null,
    var supportPurchase: Boolean = true,
    var hideOfficialPay: Boolean = false,
    var errorMsg: String? = null,
): IKeep, Parcelable, IProduct {
    fun isFirstRecharge(): Boolean{
        return false
    }

    fun isNewPackage(): Boolean {
        // An activity value of 6 counts only when a newPackage list is present, and an empty list
        // still counts.
        return activity == 6 && newPackage != null
    }

    override val coins: String get() {
        return amount.toString()
    }

    override fun sendAmount(): Long? {
        return sendAmount
    }

    override fun isFirst1(): Boolean {
        // Activity 6 marks the product as first even when isFirst is false.
        return isFirst  || activity == 6
    }

    override val priceString: String get() {
        return price.toString()
    }

    fun getPriceText(): String {
        // A set showPrice wins; otherwise currency "USD" and price 1.99 give "USD 1.99", and a
        // null part prints as null.
        return showPrice ?: "$currency $price"
    }

    override val currencyString: String? get() {
        return currency
    }

    override val productIdString: String get() {
        return productId
    }

    override val thirdProductIdString: String get() {
        return productIdString
    }

    override fun supportPurchase(): Boolean {
        return supportPurchase
    }
}
