/*
 * Settles each purchase update for its GooglePayApi owner. Results go first to
 * owner.pendingCallback, which is then cleared. Successful purchases whose product details are
 * cached are then logged as analytics "purchase" events priced from those details. Finally, a
 * coroutine on the owner's scope clears the shared busy flag one second later, which lets
 * queryPurchasesAsync run again.
 */
package com.galviza.wallet.pay

import app.analytics3.AnalyticsLogger
import android.os.Bundle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PurchaseUpdateHandler(
    private val owner: GooglePayApi,
) {

    fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        // A null list produces one call with a null purchase, and a non-null list produces one
        // call per purchase. An empty list therefore calls nothing but still clears the handler.
        if (purchases == null) {
            owner.pendingCallback?.invoke(responseCode, null, debugMessage)
            owner.pendingCallback = null
        } else {
            for (purchase in purchases) {
                owner.pendingCallback?.invoke(responseCode, purchase, debugMessage)
            }
            owner.pendingCallback = null
        }
        if (responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            for (purchase in purchases) {
                // Only the first product of each purchase counts, and that purchase is skipped
                // when owner.productDetailsMap has no entry for the product.
                purchase.products.firstOrNull()?.let { productId ->
                    owner.productDetailsMap[productId]?.let { prod ->
                        val priceAmountMicros = when (prod.productType) {
                            BillingClient.ProductType.SUBS -> {
                                prod.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros ?: 0L
                            }
                            else -> {
                                prod.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
                            }
                        }
                        val priceCurrencyCode = when (prod.productType) {
                            BillingClient.ProductType.SUBS -> {
                                prod.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceCurrencyCode
                            }
                            else -> {
                                prod.oneTimePurchaseOfferDetails?.priceCurrencyCode
                            }
                        } ?: ""
                        Bundle().apply {
                            putString(
                                "currency",
                                priceCurrencyCode
                            )
                            putString("transaction_id", purchase.orderId)
                            putString("item_id", productId)
                            putDouble(
                                "value",
                                priceAmountMicros / 1000000.toDouble()
                            )
                            val bundle = Bundle().apply {
                                putString("item_id", productId)
                                putString("item_name", prod.name)
                            }
                            putParcelableArrayList("items", arrayListOf(bundle))
                            AnalyticsLogger.logEvent("purchase", this)
                        }
                    }
                }
            }
        }
        // This runs after every update, including errors and null lists. Because the scope is a
        // MainScope, the flag is cleared on the main thread.
        owner.scope.launch {
            delay(1_000)
            GooglePayApi.isPurchaseBusy = false
        }
    }

}
