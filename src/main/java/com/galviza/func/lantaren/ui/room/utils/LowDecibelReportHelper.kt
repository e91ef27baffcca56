package com.galviza.func.lantaren.ui.room.utils

import android.util.Log
import app.api3.RoomService2
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.api2.ServiceFactory

object LowDecibelReportHelper {

    @OptIn(DelicateCoroutinesApi::class)
    fun reportEvent() {
        // GlobalScope is not tied to any screen, so the report runs to completion even after the
        // room UI is gone.
        GlobalScope.launch {
            try {
                val response = ServiceFactory.createApi(RoomService2::class.java).reportLowDecibel(
                    RoomHelper.soundCastUserId,
                    if (RoomHelper.isOwnerEnableSpeak) "1" else "0",
                    RoomHelper.ownerContinuousLowDecibelCount.toString()
                )
                val code = response.code
            } catch (e: Exception) {
                // Failures are only logged and never reach the caller.
                Log.e("LowDecibelReportHelper", "reportEvent exception: " + e.message)
            }
        }
    }
}
