/*
 * Asks the room service whether the user may enter mRoomSystemId. On code 181002 it leaves the
 * seat, reports a checkIsBlocked event and exits the room.
 */
package com.galviza.func.lantaren.ui.room

import app.api2.ServiceFactory
import app.api3.RoomService2
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.func.lantaren.data.EnterRoomCheck

/**
 * 检查当前用户是否被禁止进入房间，被禁止时下麦并退出房间
 */
suspend fun LantaRenActivity.checkRoomBlocked() {
    // A failed request ends the check silently, leaving the user in the room.
    val checkResp = try {
        ServiceFactory.create(RoomService2::class.java).checkEnterRoom(EnterRoomCheck(mRoomSystemId))
    } catch (e: Exception) {
        return
    }

    try {
        if (checkResp.code == 181002) {
            leaveSeat(true, false)
            //被封禁了
            ReportBuilder()
                .eventName("checkIsBlocked")
                .itemId(mRoomSystemId.toString())
                .send()
            userPositiveExit()
        }
    } catch (e: Exception) {
        return
    }
}
