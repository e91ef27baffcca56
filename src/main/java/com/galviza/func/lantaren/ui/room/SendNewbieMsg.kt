/*
 * Shows a newbie-welcome chat message attributed to the room owner. It fetches the owner's profile
 * and returns quietly if the owner id, the response or its body is missing, or if the request
 * throws. Otherwise it builds a type 1002 MsgEntity from the profile's styling and shows it.
 */
package com.galviza.func.lantaren.ui.room

import app.api2.ServiceFactory
import app.api3.RoomService2
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.base.MsgEntity

/**
 * 发送欢迎新人消息
 */
suspend fun LantaRenActivity.sendNewbieMsg(roomInfo: RoomInfo) {
    val hostId = roomInfo.homeownerId ?: return
    val resp = try {
        ServiceFactory.create(RoomService2::class.java).getSnackUserInfo(hostId, "other")
    } catch (e: Exception) {
        null
    }
    resp ?: return
    val body = resp.body ?: return

    val msgEntity = MsgEntity(
        userId = hostId,
        userName = body.nickName,
        userAvatar = body.headAvatar,
        // 新人欢迎消息类型
        type = 1002,
        bubbleUrl = body.chatBubbleUrl,
        effectsUrl = body.effectsUrl,
        contentStyle = body.contentStyle,
        colorName = body.nickNameStyle,
        content = FwApp.app.resources.getString(R.string.newbie_welcome, UserInfoService.getUserInfo()?.nickName?:""),
        wealthLevelUrl = body.wealthLevelUrl,
        badgeIconList = body.badgeIconList,
    )
    showImMsg(msgEntity)
}
