/*
 * Sends an accept request for the current call's record id while CallInManager.accepting is true.
 * The optional callback gets the server's code and message, or -1 with a localized network error
 * text.
 */
package com.galviza.func.match.response

import app.match.api.MatchApi
import com.soldaren.melnorix.R
import com.galviza.framework.base.FwApp
import app.api2.ServiceFactory

// 请求
internal suspend fun acceptCallRequest(callBack: ((code: Int, message: String) -> Unit)?) {
    CallInManager.accepting = true

    try {
        val res = ServiceFactory.createApi(MatchApi::class.java)
            .acceptCall(mapOf("callId" to CallInManager.callData?.recordId))

        callBack?.invoke(res.code, res.message)
    } catch (throwable: Exception) {
        CallInManager.accepting = false
        callBack?.invoke(
            -1,
            FwApp.instance.resources.getString(R.string.net_work_error_try) ?: ""
        )
    } finally {
        // Runs on success and on failure, so accepting never stays true after the request ends.
        CallInManager.accepting = false
    }
}
