package com.drarerix.ngame.sail.api

import util.put
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.util2.SpKv
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.user.UserInfoService

/**
 * Sail requests called from outside SailMainFragment's own members.
 */
object SailApi {

    /**
     * Fetches the current sail event and, on success, remembers its id under SAIL_RED_POINT in the
     * current user's preferences (as SailMainFragment does), so the sail red point stays hidden
     * until the server reports another event.
     */
    suspend fun rememberRedPoint(): ResponseEntity<Any?> {
        val entity = ServiceFactory.createApi(AppApiService::class.java).getSailEvent()
        if (entity.isSuccess()) {
            entity.body?.let { event ->
                val userId = UserInfoService.getUserInfo()?.userId?.toString() ?: ""
                SpKv.getInstance("${userId}USER_INFO_SP").put("SAIL_RED_POINT", event.eventId, false)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return entity as ResponseEntity<Any?>
    }
}
