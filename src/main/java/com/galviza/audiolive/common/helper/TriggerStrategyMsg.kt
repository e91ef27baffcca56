package com.galviza.audiolive.common.helper

import android.util.Log
import app.api2.AppApiService
import app.api2.ServiceFactory
import kotlinx.coroutines.launch

/**
 * Sends a strategy message with the specified duration in minutes.
 *
 * This function converts the provided Int value to a String and sends it
 * to the backend via the AppApiService. In the event of an exception, the error is logged.
 *
 * @param min The duration in minutes to be included in the message.
 */
suspend fun triggerStrategyMsg(min: Int) {
    try {
        // The minute count is sent as a string, so 30 becomes "30".
        val map = hashMapOf("minute" to min.toString())
        val api = ServiceFactory.createApi(AppApiService::class.java)
        api.sendStrategy(map)
    } catch (e: Exception) {
        // Failures are only logged, so callers never receive an exception.
        e.printStackTrace()
        Log.e("StrategyMsgHelper","ex: ${e.message}")
    }
}

/** Sends the strategy message in the background (for callers that are not coroutines). */
fun launchTriggerStrategyMsg(min: Int) {
    kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO) {
        triggerStrategyMsg(min)
    }
}
