/*
 * Wraps one acknowledgement request. run suspends on the given GooglePayApi's shared billingClient
 * until acknowledgePurchase returns, and it discards the result.
 */
package com.galviza.wallet.pay

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.acknowledgePurchase

class AcknowledgePurchaseJob(
    val api: GooglePayApi,
    val acknowledgePurchaseParams: AcknowledgePurchaseParams
) {
    suspend fun run() {
        api.billingClient.acknowledgePurchase(acknowledgePurchaseParams)
    }
}
