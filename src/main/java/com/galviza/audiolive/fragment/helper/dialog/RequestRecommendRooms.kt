/*
 * Fetches a recommended room and hands it to showRecommendRoom on the main thread. Network errors
 * are reported as "room_recommend_error_net". Any failure is then reported as
 * "room_recommend_error" and rethrown as NullPointerException.
 */
package com.galviza.audiolive.fragment.helper.dialog

import app.api2.ServiceFactory
import app.api2.AppApiService
import com.galviza.audiolive.common.report.ReportBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 推荐给你上房间
 */
suspend fun requestRecommendRooms() {
    try {
        val response = try {
            ServiceFactory.createApi(AppApiService::class.java).getRecommendRoomList()
        } catch (e: Exception) {
            ReportBuilder().eventName("room_recommend_error_net")
                .actionParam(e.message)
                .send()
            null
        }
        // A missing response, an unsuccessful response or a roomId of 0 or null all become an
        // exception, so the one outer catch reports them.
        if (response == null || !response.isSuccess || (response.body?.roomId ?: 0L) == 0L) {
            throw NullPointerException()
        }
        withContext(Dispatchers.Main) {
            showRecommendRoom(response)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ReportBuilder()
            .eventName("room_recommend_error")
            .actionParam(e.message)
            .send()
        // Exceptions thrown by showRecommendRoom also land here and are rethrown to the caller.
        throw NullPointerException()
    }
}
