/*
 * Sends feedback without waiting, from a main-scope coroutine. The request carries the details
 * (null becomes empty), the star score and a fixed terms value. Any exception is caught, and only
 * the response or null is logged.
 */
package com.galviza.audiolive.dialog.feedback

import com.tencent.mars.xlog.Log
import app.api.FeedbackApi
import app.api2.ServiceFactory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

private const val TAG = "FeedBackUtils"

fun submit(details: String?, starScore: String) {
    MainScope().launch {
        val params = HashMap<String, String>().apply {
            put("details", details ?: "")
            put("starScore", starScore)
            put("terms", "5")
        }
        val response = try {
            ServiceFactory.createApi(FeedbackApi::class.java).submitFeedback(params)
        } catch (e: Exception) {
            null
        }
        Log.i(TAG, "submit res:$response")
    }
}
