/*
 * Switches the user in or out of the match pool through one match-switch API call. Both requests
 * use type "2", with operate "1" to enter and "0" to leave. Each function passes the response's
 * success flag to the optional callback, or false when an exception is thrown. When showErrorToast
 * is set, it shows either the server message or a network-error string. In finally, each clears
 * its own MatchThreadUtils running flag on every path. Only a successful exit posts
 * MatchPoolEvent(1) and turns off FloatBallManager.
 */
package com.galviza.func.match.utils

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import app.api2.ServiceFactory
import app.match.api.MatchApi
import app.util2.RxBus
import matchpool.MatchPoolEvent
import floatball.FloatBallManager

object MatchPoolUtils {
    /**
     * 入池
     */
    suspend fun enterPool(showErrorToast: Boolean, callBack: ((success: Boolean) -> Unit)?) {
        try {
            val matchApi = ServiceFactory.createApi(MatchApi::class.java)
            val body = mapOf("type" to "2", "operate" to "1")
            val response = matchApi.operateUserMatchSwitch(body)
            // An unsuccessful response does not throw; it only produces an optional toast and a
            // false result for the callback.
            if (!response.isSuccess) {
                if (showErrorToast) {
                    ToastUtils2.showToastMessage(response.message)
                }
            }
            callBack?.invoke(response.isSuccess)
        } catch (e: Exception) {
            e.printStackTrace()
            callBack?.invoke(false)

            if (showErrorToast) {
                ToastUtils2.showToastMessage(FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "")
            }
        }finally {
            // Reset on every exit path, including after an exception.
            MatchThreadUtils.enterPoolRunning = false
        }
    }

    /**
     * 出池
     */
    suspend fun exitPool(showErrorToast: Boolean, callBack: ((success: Boolean) -> Unit)?) {
        try {
            val matchApi = ServiceFactory.createApi(MatchApi::class.java)
            val body = mapOf("type" to "2", "operate" to "0")
            val response = matchApi.operateUserMatchSwitch(body)
            // The pool event and the float-ball change happen only when the server reports
            // success.
            if (response.isSuccess) {
                RxBus.Holder.INSTANCE.post(MatchPoolEvent(1))
                FloatBallManager.enabled = false
            } else if (showErrorToast) {
                ToastUtils2.showToastMessage(response.message)
            }
            callBack?.invoke(response.isSuccess)
        } catch (e: Exception) {
            e.printStackTrace()
            callBack?.invoke(false)
            if (showErrorToast) {
                ToastUtils2.showToastMessage(FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "")
            }
        }finally {
            MatchThreadUtils.exitPoolRunning = false
        }
    }
}
