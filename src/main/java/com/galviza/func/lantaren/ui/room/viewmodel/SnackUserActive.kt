/*
 * Calls the watch trigger endpoint and stamps the shared LantaRenViewModel.roomCounter with the
 * current time, but only on success. Failed responses leave it unchanged, and exceptions are
 * printed.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import app.api2.AppApiService
import app.api2.ServiceFactory

internal suspend fun snackUserActive() {
    try {
        val api = ServiceFactory.createApi(AppApiService::class.java)
        val response = api.getWatchTrigger()
        if (response.isSuccess()) {
            LantaRenViewModel.roomCounter = System.currentTimeMillis()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
