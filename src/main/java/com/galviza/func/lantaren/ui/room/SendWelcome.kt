/*
 * Shows a welcome message for the current user five seconds later, built from the room owner's
 * profile and the room's welcomeLanguage. A missing owner id, a failed request or an empty body
 * skips the welcome.
 */
package com.galviza.func.lantaren.ui.room

import app.api2.ServiceFactory
import app.api3.RoomService2
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.utils.RoomMessageUtils

/**
 * 5s后欢迎入场
 */
suspend fun LantaRenActivity.sendWelcome(roomInfo: RoomInfo) {
    val hostId = roomInfo.homeownerId ?: return
    val resp = try {
        ServiceFactory.create(RoomService2::class.java).getSnackUserInfo(hostId, "other")
    } catch (e: Exception) {
        null
    }
    resp ?: return
    val body = resp.body ?: return

    handler.postDelayed({
        // Role is read when the delay ends, not at call time, and owners and admins get no
        // message.
        val value = lantaRenViewModel.roomInfoLiveData.value
        if (value != null && value.isOwnerOrAdmin()) {
            //房主或管理员先不播放此消息
            return@postDelayed
        }
        // For nickname Amy and welcomeLanguage "Hi", content becomes "@Amy Hi".
        val content = "@${UserInfoService.getUserInfo()?.nickName.orEmpty()} ${roomInfo.welcomeLanguage}"
        val messageWelcome = RoomMessageUtils.buildWelcomeMessage(
            content,
            body,
            UserInfoService.getUserInfo()?.userId,
            UserInfoService.getUserInfo()?.nickName
        )
        val newMsg = MsgEntity.fromCustomRoomMessage( messageWelcome)
        showImMsg(newMsg)
    }, 5000)
}
