/*
 * Requests the spend description for the current call record. On success, the result is applied to
 * the call view on the main thread. Failures are only printed.
 */
package com.galviza.func.match.response

import app.match.api.MatchApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.api2.ServiceFactory

internal suspend fun CoroutineScope.fetchAcceptPrice() {
    try {
        val res = ServiceFactory.createApi(MatchApi::class.java)
            .getCallSpendDesc(CallInManager.callData?.recordId)
        if (res.isSuccess) {
            // The view may only be touched on the main thread, so the update runs in a launched
            // main-dispatcher coroutine.
            launch(Dispatchers.Main) { applyAcceptPrice(res) }
        }
    } catch (throwable: Exception) {
        throwable.printStackTrace()
    }
}
