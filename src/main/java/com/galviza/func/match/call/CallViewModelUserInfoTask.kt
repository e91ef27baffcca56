package com.galviza.func.match.call

import com.galviza.audiolive.common.data.UserInfo
import app.api2.AppApiService
import app.api2.ServiceFactory

 class CallViewModelUserInfoTask(
    private val model: CallViewModel,
    private val callBack: (code: Int?, message: String?, UserInfo?) -> Unit
) {

    suspend fun run() {
        // A failed request becomes null, so the callback then receives three nulls instead of an
        // exception.
        val result = try {
            ServiceFactory.createApi(AppApiService::class.java).getUserInfoById(
                model.calledUserId,
                "other"
            )
        } catch (e: Exception) {
            null
        }
        // Exceptions thrown by the callback are swallowed as well.
        try {
            callBack.invoke(result?.code, result?.message, result?.body)
        } catch (e: Exception) {
        }
    }

}
