/*
 * Queries in-app product details for the given SKUs and merges them into the shared product cache.
 * It reports the query, then republishes the coin list and the new package with their formatted
 * prices.
 */
package com.galviza.wallet.viewmodel

import com.android.billingclient.api.BillingClient

internal suspend fun WalletViewModel.refreshSkus(skus: List<String>, code: Int) {
    val (res, skuDetails) = queryProductDetails(skus, BillingClient.ProductType.INAPP)
    WalletViewModel.productDetailsCache.putAll(skuDetails)
    reportPayEvent(
        "getSku_result", skuDetails.size.toString(),
        res.toString(),
        code.toString()
    )
    coinListLiveData.value?.let {
        // postValue is used, so this may run off the main thread. Items with no cached details get
        // a null errorMsg.
        coinListLiveData.postValue(it.map {
            it.copy(
                errorMsg = WalletViewModel.productDetailsCache[it.productId]?.oneTimePurchaseOfferDetails?.formattedPrice
            )
        })
    }
    newPackageLiveData.value?.let {
        newPackageLiveData.postValue(it.copy(errorMsg = WalletViewModel.productDetailsCache[it.productId]?.oneTimePurchaseOfferDetails?.formattedPrice))
    }
}
