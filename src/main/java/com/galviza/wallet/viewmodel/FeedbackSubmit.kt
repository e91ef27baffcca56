/*
 * Sends order feedback to the wallet API as a string map: the code, order id, checked tag and
 * remark text.
 */
package com.galviza.wallet.viewmodel

import app.api2.ServiceFactory
import app.wallet.WalletApi

internal suspend fun submitFeedback(
    code: Int?,
    orderId: String?,
    tag: String?,
    et: String?
) {
    try {
        ServiceFactory.createApi(WalletApi::class.java).submitOrderFeedback(
            hashMapOf(
                "code" to code.toString(),
                "orderId" to orderId,
                "checkboxContent" to tag,
                "remark" to et
            ) as Map<String, String>
        )
    } catch (e: Exception) {
        // Any exception is swallowed here, so the caller gets no sign of failure.
        return
    }
}
