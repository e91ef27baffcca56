// Stand-in for Google Play Billing (com.android.billingclient:billing 7.x; the real client binds to the Play Store):
// billing-ktx's suspend extensions used by the app.
package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    val deferred = CompletableDeferred<BillingResult>()
    acknowledgePurchase(params) { deferred.complete(it) }
    return deferred.await()
}
