package com.galviza.func.match.call

import com.galviza.audiolive.common.data.UserInfo
import app.api2.AppApiService
import app.api2.ServiceFactory
import kotlin.coroutines.cancellation.CancellationException

 class CallViewModelUserInfoTask(
    private val model: CallViewModel,
    private val callBack: (code: Int?, message: String?, UserInfo?) -> Unit
) {

    suspend fun run() {
        // A failed request becomes null, and the callback then receives the failure's message.
        // Cancellation is passed on to the caller.
        var error: String? = null
        val result = try {
            ServiceFactory.createApi(AppApiService::class.java).getUserInfoById(
                model.calledUserId,
                "other"
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error = e.message ?: e.toString()
            null
        }
        // Exceptions thrown by the callback are swallowed as well.
        try {
            callBack.invoke(result?.code, result?.message ?: error, result?.body)
        } catch (e: Exception) {
        }
    }

}
