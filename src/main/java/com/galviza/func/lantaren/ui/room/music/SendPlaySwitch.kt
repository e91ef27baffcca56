/*
 * Reports the room's player switch to the server as "1" or "0", with the room id sent as a string.
 */
package com.galviza.func.lantaren.ui.room.music

import app.api2.ServiceFactory
import app.api3.RoomService2

internal suspend fun RoomMusicViewModel.sendPlaySwitch(playerSwitch: Boolean, roomId: Long) {
    // Any exception from creating or calling the service is caught and ignored. The finally block
    // still schedules the delayed 60000 ms check.
    try {
        ServiceFactory.createApi(RoomService2::class.java).setPlaySwitch(
            mapOf(
                "playerSwitch" to if (playerSwitch) "1" else "0",
                "roomId" to "$roomId"
            )
        )
    } catch (e: Exception) {
    } finally {
        // report again after a minute while still playing
        mainHandler.postDelayed({
            if (isPlayingState()) {
                playSwitch(true)
            }
        }, 60000)
    }
}
