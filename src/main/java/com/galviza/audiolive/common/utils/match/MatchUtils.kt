/*
 * Holds the shared dial flag and the suspend call that asks the server to dial a matched user.
 * Callers set calling before imCall. imCall posts the request, passes code, message and body to
 * the callback, toasts the server message on failure, and clears calling however the request ends.
 */
package com.galviza.audiolive.common.utils.match

import app.api2.AppApiService
import app.api2.ServiceFactory
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.match.CreateCallRes
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MatchUtils {
    companion object {
        /** A dial request is in flight; set by the caller before imCall, cleared when it ends. */
        @JvmField
        @Volatile
        var calling = false

         suspend fun imCall(userId: String, callBack: (Int, String, CreateCallRes?) -> Unit) {
            try {
                // The request always carries the target user id and a fixed source value of "2".
                val response = ServiceFactory.createApi(AppApiService::class.java).dialCall(
                    mapOf("matchUserId" to userId, "source" to "2")
                )
                // The callback runs on the caller's dispatcher and before the toast, for success
                // and failure alike.
                callBack.invoke(response.code, response.message, response.body)
                withContext(Dispatchers.Main) {
                    if (!response.isSuccess) {
                        ToastUtils2.showToastMessage(response.message)
                    }
                }
            } catch (e: Exception) {
                // Any exception reports code -1 with a localized network error message and no
                // body.
                callBack.invoke(-1, FwApp.instance.resources.getString(R.string.net_work_error_try)?: "", null)
            } finally {
                calling = false
            }

        }
    }
}
