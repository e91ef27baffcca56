/*
 * Builds the room's custom messages and sends them to the current voice room. Each builder fills
 * in type, roomId, the sender's simple info and usually a timestamp. Every sending method ends in
 * the private send, which serializes the message with JsonUtils.toJson2 and passes it to the
 * TRTCVoiceRoom shared instance with an optional callback. The build methods only return the
 * message, so callers decide when to send it. Many public methods are aliases, and all room-change
 * notices produce the same ROOM_INFO_CHANGED message.
 */
package com.galviza.func.lantaren.ui.utils

import android.text.TextUtils
import app.lantaren.LantaRenManager
import app.tag.TagResult
import app.util2.JsonUtils
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.tencent.mars.xlog.Log
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback

/**
 * 房间内自定义消息的组装与发送（经 TRTCVoiceRoom 的房间群发出）
 */
object RoomMessageUtils {

    private const val TAG = "RoomMessageUtils"

    /**
     * 文本消息（可带 @ 提及），发送者为当前用户，房间为当前所在房间
     */
    @JvmStatic
    fun createTextMessage(message: String, mentionList: List<TagResult>?): CustomRoomMessage {
        // roomId comes from LantaRenManager's current room, not from the caller. userSimpleInfo is
        // null when no user is signed in.
        return CustomRoomMessage(CustomRoomMessage.ROOM_MSG_TEXT_WITH_AT).apply {
            roomId = LantaRenManager.getInstance().currentRoomId
            userSimpleInfo = selfSimpleInfo()
            content = message
            tagList = mentionList
            timeStamp = System.currentTimeMillis()
        }
    }

    /**
     * 把输入的文字解析成房间文本消息，与 [createTextMessage] 相同
     */
    @JvmStatic
    fun parseMessage(text: String, mentionList: List<TagResult>?): CustomRoomMessage {
        return createTextMessage(text, mentionList)
    }

    /**
     * 入房欢迎语：以房主身份 @ 进房用户，只在本地显示
     */
    @JvmStatic
    fun buildWelcomeMessage(
        content: String,
        owner: UserInfo?,
        atUserId: String?,
        atNickName: String?
    ): CustomRoomMessage {
        return CustomRoomMessage(CustomRoomMessage.ROOM_MSG_TEXT_WITH_AT).apply {
            roomId = LantaRenManager.getInstance().currentRoomId
            // The sender shown is the owner passed in, not the current user. A null owner is
            // passed to createFromUserInfo unchanged.
            userSimpleInfo = UserSimpleInfoVO.createFromUserInfo(owner)
            this.content = content
            tagList = mentionOf(content, atUserId, atNickName)
            timeStamp = System.currentTimeMillis()
        }
    }

    /**
     * 当前用户 @ 某个用户的文本消息，例如 "@nick 文字"
     */
    @JvmStatic
    fun buildAtUserMessage(
        msg: String,
        self: UserInfo?,
        atUserId: String?,
        atNickName: String?
    ): CustomRoomMessage {
        // Example: msg "hi" with atNickName "Ann" gives "@Ann hi", and mentionOf then tags
        // characters 0 to 4. An empty nickname leaves msg unchanged and adds no tag.
        val content = if (TextUtils.isEmpty(atNickName)) msg else "@$atNickName $msg"
        return CustomRoomMessage(CustomRoomMessage.ROOM_MSG_TEXT_WITH_AT).apply {
            roomId = LantaRenManager.getInstance().currentRoomId
            userSimpleInfo = UserSimpleInfoVO.createFromUserInfo(self)
            this.content = content
            tagList = mentionOf(content, atUserId, atNickName)
            timeStamp = System.currentTimeMillis()
        }
    }

    /**
     * This method and the two-argument sendMessage do the same thing. The callback may be null.
     */
    @JvmStatic
    fun sendRoomMessage(message: CustomRoomMessage, callback: TRTCVoiceRoomCallback.ActionCallback?) {
        send(message, callback)
    }

    @JvmStatic
    fun sendMessage(message: CustomRoomMessage, callback: TRTCVoiceRoomCallback.ActionCallback?) {
        send(message, callback)
    }

    /**
     * 发送后只关心完成，不看结果码
     */
    @JvmStatic
    fun sendMessage(message: CustomRoomMessage, onDone: () -> Unit) {
        // The lambda ignores the code and message. onDone never runs if send returns early because
        // the type is missing.
        send(message) { _, _ -> onDone() }
    }

    /**
     * 1v1 房内的动作通知对方（打开礼物面板、输入框、充值），type 即消息类型
     */
    @JvmStatic
    fun report(roomId: Long?, type: String) {
        // Unlike the room-change notices, this method does not filter out a null roomId; it sends
        // whatever it is given.
        send(CustomRoomMessage(type).apply {
            this.roomId = roomId
            userSimpleInfo = selfSimpleInfo()
            timeStamp = System.currentTimeMillis()
        }, null)
    }

    /**
     * 同意（agree）或拒绝上麦申请的回应
     */
    @JvmStatic
    fun sendMicMessage(roomId: Long?, userId: String?, micPosition: Int, agree: Boolean) {
        send(CustomRoomMessage(CustomRoomMessage.ROOM_RESPONSE_TAKE_MIC).apply {
            this.roomId = roomId
            this.micPosition = micPosition
            response = agree
            // userSimpleInfo names the applicant by id only. operatorId is the current user, or
            // null when no one is signed in.
            userSimpleInfo = UserSimpleInfoVO().apply { this.userId = userId }
            operatorId = UserInfoService.getUserInfo()?.userId
        }, null)
    }

    /**
     * 已排麦：告诉房主和管理员有新的上麦申请
     */
    @JvmStatic
    fun recordQueueApply(roomId: Long?, micPosition: Int?) {
        // Sent as the current user with no timestamp. micPosition may be null.
        send(CustomRoomMessage(CustomRoomMessage.ROOM_REQUEST_TAKE_MIC).apply {
            this.roomId = roomId
            this.micPosition = micPosition
            userSimpleInfo = selfSimpleInfo()
        }, null)
    }

    /**
     * 上麦检查返回需审核（180015）：已进入排麦队列，同样通知房主和管理员
     */
    @JvmStatic
    fun onSeatCheckFailed(roomId: Long?, micPosition: Int) {
        recordQueueApply(roomId, micPosition)
    }

    /** 房间资料改了，房内其他人刷新 */
    @JvmStatic
    fun notifyRoomInfoChanged(roomId: Long?) {
        sendRoomInfoChanged(roomId)
    }

    /**
     * This method and each following notice up to onPkTimeEnd send the same ROOM_INFO_CHANGED
     * message as notifyRoomInfoChanged. That message carries only roomId and a timestamp, so
     * receivers cannot tell from it which change happened.
     */
    @JvmStatic
    fun notifyRoomChanged(roomId: Long?) {
        sendRoomInfoChanged(roomId)
    }

    @JvmStatic
    fun onRoomModified(roomId: Long?) {
        sendRoomInfoChanged(roomId)
    }

    @JvmStatic
    fun onRoomTypeChanged(roomId: Long?) {
        sendRoomInfoChanged(roomId)
    }

    @JvmStatic
    fun notifyRoomThemeChanged(roomId: Long?) {
        sendRoomInfoChanged(roomId)
    }

    @JvmStatic
    fun onScoreBoardSwitched(roomId: Long?) {
        sendRoomInfoChanged(roomId)
    }

    /** PK 结束或停止（旧的刷新方式，pk_refresh_handle_old）：让房内所有人刷新房间和 PK 数据 */
    @JvmStatic
    fun notifyPkRefresh(roomId: Long?) {
        sendRoomInfoChanged(roomId)
    }

    @JvmStatic
    fun onPkTimeEnd(roomId: Long?) {
        sendRoomInfoChanged(roomId)
    }

    /** The room's chat was cleared by its owner or an admin: every member's chat list empties. */
    @JvmStatic
    fun notifyChatCleared(roomId: Long?) {
        // A null roomId sends nothing. No sender info is attached.
        roomId ?: return
        send(CustomRoomMessage(CustomRoomMessage.ROOM_MANAGER_CLEAR_MSG).apply {
            this.roomId = roomId
            timeStamp = System.currentTimeMillis()
        }, null)
    }

    private fun sendRoomInfoChanged(roomId: Long?) {
        roomId ?: return
        send(CustomRoomMessage(CustomRoomMessage.ROOM_INFO_CHANGED).apply {
            this.roomId = roomId
            timeStamp = System.currentTimeMillis()
        }, null)
    }

    private fun send(message: CustomRoomMessage, callback: TRTCVoiceRoomCallback.ActionCallback?) {
        // A message without a type is neither logged nor sent, so its callback is never called.
        val type = message.type ?: return
        Log.d(TAG, "send $type room=${message.roomId}")
        TRTCVoiceRoom.sharedInstance(FwApp.instance)
            .sendRoomCustomMsg(JsonUtils.toJson2(message), callback)
    }

    private fun selfSimpleInfo(): UserSimpleInfoVO? {
        val self = UserInfoService.getUserInfo() ?: return null
        return UserSimpleInfoVO.createFromUserInfo(self)
    }

    /**
     * "@nick" 在 content 中的位置（找不到时从 0 开始）
     */
    private fun mentionOf(content: String, userId: String?, nickName: String?): List<TagResult>? {
        // Both the id and the nickname are needed. Without either, the message carries no tag
        // list.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(nickName)) return null
        val text = "@$nickName"
        // Example: content "Welcome" with nickName "Bo" contains no "@Bo", so the tag spans 0 to 3
        // with length 3 over text that is not the mention.
        val start = content.indexOf(text).coerceAtLeast(0)
        return listOf(TagResult().apply {
            id = userId
            header = "@"
            this.text = nickName
            name = nickName
            this.start = start
            end = start + text.length
            length = text.length
        })
    }
}
