/*
 * Fetches a room's admin permissions and stores them on the view model, keeping the previous value
 * whenever the call fails.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import app.api3.RoomService2
import app.api2.ServiceFactory

/** Loads admin permissions for [roomSystemId] and updates [LantaRenViewModel.adminPermissions]. */
internal suspend fun LantaRenViewModel.runLoadAdminPermissions(roomSystemId: String) {
    try {
        val service = ServiceFactory.createApi(RoomService2::class.java)
        val res = service.getAdminPermission(roomSystemId)
        // A null response or an unsuccessful result skips the assignment, and any exception is
        // swallowed silently.
        if (res?.isSuccess() == true) {
            adminPermissions = res.body
        }
    } catch (ignore: Exception) {
    }
}
