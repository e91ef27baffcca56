/*
 * Fetches the room's info from the room service, compares it with the info currently held in
 * roomInfoLive, and posts bus events when the room type or mic permission has changed. It then
 * hands the new info to the optional callback and publishes it to roomInfoLive. A successful
 * response raises FirstLoadEvent the first time only, guarded by isFirstRoomInfoLoaded. A
 * main-thread block reports the page-show event once, guarded by hasReportedPageView. Any
 * exception is logged and swallowed, so callers never see a failure.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.util2.RxBus
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.enumerate.RoomTypeEnum
import app.lantaren.event.FirstLoadEvent
import app.lantaren.event.MicPermissionEvent
import event.RoomSystemEvent
import lifecycle.ActivityTracker
import app.api2.ServiceFactory
import app.api3.RoomService2

suspend fun LantaRenViewModel.refreshOnlyRoomInfo(
    roomInfoIdParam: Long?,
    finishCallback: ((RoomInfo) -> Unit)?
) {
    try {
        // The start time is taken before the service is created, so the elapsed time checked below
        // covers service creation plus the network call.
        val pendRequsetStart = System.currentTimeMillis()
        val roomService = ServiceFactory.createApi(RoomService2::class.java)
        val responseEntity: ResponseEntity<RoomInfo> = roomService.getRoomInfo(roomInfoIdParam)
        if (responseEntity.body != null) {
            val responseRoomType = responseEntity.body!!.type
            // Both comparisons read the value held before this response, so they must stay ahead
            // of the postValue at the end of this block.
            val liveRoomType = roomInfoLive.value?.type
            // No event is posted on the first load, when nothing is held yet; for example a held
            // type of 1 and a fetched type of 2 posts RoomSystemEvent with the fetched
            // roomSystemId.
            if (responseRoomType != liveRoomType && roomInfoLive.value?.type != null) {
                RxBus.getInstance().post(
                    RoomSystemEvent(
                        responseEntity.body!!.roomSystemId.toString()
                    )
                )
            }

            // When nothing is held yet, a non-null fetched permission differs from null and the
            // event fires.
            if (responseEntity.body!!.takeMicPermission != roomInfoLive.value?.takeMicPermission) {
                RxBus.getInstance().post(MicPermissionEvent(responseEntity.body!!))
            }
            finishCallback?.invoke(responseEntity.body!!)

            // The report is sent only for fast responses; one that takes 1200 ms sends nothing.
            if ((System.currentTimeMillis() - pendRequsetStart <= 1000)) {
                // 有对战信息上报 "1"，否则上报 "0"
                ReportBuilder().eventName("battle_end_status")
                    .extra((if (responseEntity.body!!.battleInfo != null) 1 else 0).toString()).send()
            }
            (roomInfoLive as MutableLiveData<RoomInfo>).postValue(responseEntity.body!!)
        }
        // Checked apart from the body, so a successful response with a null body still counts as
        // the first load.
        if (responseEntity.isSuccess) {
            if (!isFirstRoomInfoLoaded) {
                isFirstRoomInfoLoaded = true
                RxBus.getInstance().post(FirstLoadEvent())
            }
        }

        // The block runs later on the main thread and reads whatever roomInfoLive holds at that
        // moment.
        ThreadHelper.postMain {
            roomInfoLive.value?.takeIf {
                !hasReportedPageView
            }?.let {
                hasReportedPageView = true
                var type = "${it.roomSystemId}"
                // For game rooms the action parameter joins type, game id and settlement type with
                // underscores, giving "T_12_1" for a type T with id 12 and settlement 1; a missing
                // requestTag becomes "other".
                EventTracker.reportEventWithDefaults(
                    "room_page_show",
                    itemId = type,
                    refer = requestTag ?: "other",
                    actionParam = if (it.type == RoomTypeEnum.GAME.index) "${it.type}_${it.gameInfo?.id}_${it.gameInfo?.gameSettlementType}" else "${it.type}"
                )
                // snackUserActive is skipped when roomCounter is non-zero and not earlier than the
                // tracker's start wall clock.
                if (LantaRenViewModel.roomCounter != 0L && LantaRenViewModel.roomCounter >= ActivityTracker.getInstance().startWallClock) {
                    return@let
                }
                viewModelScope.launch { snackUserActive() }
            }
        }
    } catch (e: Exception) {
        Log.e("LantaRenViewModel", e.toString())
        e.printStackTrace()
    }
}
