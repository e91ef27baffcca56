/*
 * Receives voice-room callbacks for a one-to-one match call and turns the few it handles into page
 * actions, live-data updates and analytics reports. Custom room messages are parsed to
 * CustomRoomMessage and dropped when they carry another room's id. The rest are dispatched by
 * command to refresh match details, leave the page, show dialogs or build one GiftEvent per gift
 * receiver for the page's gift service. Presence callbacks compare user ids with the manager's
 * anchorUserId to detect the other party joining or leaving. Room checks and error retries both go
 * through manager, so it must be set before callbacks arrive.
 */
package com.galviza.func.match.chat.data

import android.util.Log
import app.crash.CrashReporter
import app.message.SendEquipmentMsg
import app.util2.JsonUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soldaren.melnorix.R
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDef
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDelegate
import com.tencent.trtcvoiceroom.model.impl.base.TXSeatInfo
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.audiolive.common.helper.DebugLogReporter
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.GiftEvent
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.galviza.func.match.chat.AudioChatCallbacks

/**
 * Every use of page and liveData is a safe call, so a delegate built with nulls still accepts
 * callbacks and does nothing visible; the non-null assertions in reportCallResult are reached only
 * after its guard has shown liveData is non-null.
 */
class AudioChatDelegate(
    val page: AudioChatCallbacks?,
    val liveData: AudioChatLiveData?
) : TRTCVoiceRoomDelegate {
    private val tag = this::class.java.simpleName
    /**
     * While null, onError schedules no re-entry, and any custom message that carries a roomId is
     * dropped, because manager?.roomId is then null.
     */
    var manager: AudioChatManager? = null

    override fun onError(errorCode: Int, errorMsg: String?) {
        Log.e(tag, "onError: $errorCode $errorMsg")
        // For these two codes, re-entry is posted to the main looper after one second; other codes
        // are only logged. A retry queued before destroy does not run after it, because destroy
        // clears pending handler callbacks and roomId.
        if (errorCode == 10010 || errorCode == 10015) { // 延时重新进房
            if (manager != null && AudioChatManager.roomId != null) {
                AudioChatManager.mainHandler.postDelayed({ AudioChatManager.enterRoom() }, 1000)
            }
        }
    }

    override fun onDebugLog(content: String?) {
    }

    override fun onWarning(warningCode: Int, warningMsg: String?) {
    }

    override fun onRoomDestroy(roomId: String?) {
    }

    override fun onRoomInfoChange(roomInfo: TRTCVoiceRoomDef.RoomInfo?) {
    }

    override fun onSeatListChange(seatInfoList: MutableList<TRTCVoiceRoomDef.SeatInfo>?) {
        JsonUtils.toJson(seatInfoList)
    }

    override fun onAnchorEnterSeat(index: Int, user: TRTCVoiceRoomDef.UserInfo?, isMute: Boolean) {
    }

    override fun onAnchorLeaveSeat(index: Int, user: TRTCVoiceRoomDef.UserInfo?, isMute: Boolean) {
    }

    override fun onSeatMute(index: Int, isMute: Boolean) {
    }

    override fun onSeatClose(index: Int, isClose: Boolean) {
    }

    override fun onAudienceEnter(userInfo: TRTCVoiceRoomDef.UserInfo?) {
    }

    override fun onAudienceExit(userInfo: TRTCVoiceRoomDef.UserInfo?) {
        // A departing audience member is handled as an anchor exit, so the page closes if the user
        // leaving is the other party.
        onTRTCAnchorExit(userInfo?.userId)
    }

    override fun onRecvRoomTextMsg(message: String, userInfo: TRTCVoiceRoomDef.UserInfo) {
    }

    override fun onRecvRoomCustomMsg(
        cmd: String,
        msgJson: String,
        userInfo: TRTCVoiceRoomDef.UserInfo
    ) {
        // If the JSON does not parse to a message, the callback returns without any action.
        val bean = JsonUtils.fromJson(msgJson, CustomRoomMessage::class.java)
        if (bean != null) {
            // The sender is taken from the callback's user info, not from the JSON, before any
            // dispatch.
            bean.senderUser =
                UserSimpleInfoVO(userInfo.userId, userInfo.userAvatar, userInfo.userName)
            // Messages with no roomId are accepted. Otherwise the id's string form must equal the
            // manager's room id, so a bean.roomId of 123 matches "123".
            if (bean.roomId != null && "${bean.roomId}" != manager?.roomId) {
                return
            }
            // Commands not listed here fall through with no effect.
            when (cmd) {
                "MATCH_CALL", "ROOM_PUBLIC_IDENTITY", "MATCH_FREE_TO_PAY" -> {
                    liveData?.fetchMatchDetail()
                }
                "MATCH_END", "MATCH_PAYED_INSUFFICIENT" -> {
                    page?.gotoExitPage(null)
                    return
                }
                "ROOM_USER_SEND_GIFT" -> {
                    // Only gift messages whose sendType is 2 are shown; all others are ignored.
                    if (bean.sendType != 2) return
                    // One GiftEvent is built and sent per receiver, so an empty or null receiver
                    // list produces no event.
                    bean.toUserSimpleInfo?.forEachIndexed { i, user ->
                        // 封装GiftEvent
                        val event = GiftEvent()
                        if (i == 0) {
                            // Only the first receiver's event carries the whole receiver list as
                            // its animation targets.
                            event.animaToUserList = bean.toUserSimpleInfo?.toMutableList()
                        }
                        val detail = liveData?.matchDetail?.value
                        // 发送者信息取自userSimpleInfo字段
                        val from = UserInfo()
                        from.userId = bean.userSimpleInfo?.userId
                        from.nickName = bean.userSimpleInfo?.nickName
                        from.headAvatar = bean.userSimpleInfo?.headAvatar

                        // 不展示用户信息的handle
                        if (detail?.otherInfoPublic == false && detail.otherUserId == from.userId) {
                            from.nickName = detail.otherNickName // 用对方的Nick
                            from.setHideInfo(true)
                        }
                        val userSelfInfo = UserInfoService.getUserInfo()
                        // This runs after the hidden-identity step, so when the sender is the
                        // current user, the localized "me" label wins.
                        if (userSelfInfo?.userId == from.userId) {
                            from.nickName = FwApp.instance.getString(R.string.me)
                        }
                        event.from = from
                        // 权重
                        event.priority = bean.giftInfo?.weight ?: -1
                        event.sendType = bean.sendType
                        // 针对receiver进一步封装
                        val to = UserInfo()
                        to.userId = user.userId
                        to.nickName = user.nickName
                        to.headAvatar = user.headAvatar
                        val u = UserInfoService.getUserInfo()
                        if (u?.userId == to.userId) {
                            to.nickName = FwApp.instance.getString(R.string.me)
                        }
                        event.to = to
                        event.comboId = bean.comboId
                        event.comboNumber = bean.comboNumber
                        event.giftInfo = bean.giftInfo
                        event.number = bean.giftInfo?.giftNum ?: 0
                        // 礼物展示位置
                        var position = bean.giftPosition?.toMutableList()
                        if (position != null) {
                            if (!position.contains(3) && FirebaseRemoteConfig.getInstance().getBoolean("all_gift_show_fullscreen")) { // 运营端配置
                                position.add(3)
                            }
                            if (i > 0) {
                                position.remove(3)
                            }
                        }
                        event.giftPosition = position
                        event.roomId = bean.roomId
                        // If logging or sending fails for one receiver, the error goes to
                        // CrashReporter and the loop moves on to the next receiver.
                        try {
                            val url = event.giftInfo?.videoUrl?: ""
                            val id = event.getId()?: ""
                            val giftType = event.giftType.toString()
                            val svgaUrl = event.giftInfo?.svgaUrl?: ""
                            val userCarUrl = event.userCarUrl?: ""
                            val pictureUrl = event.giftInfo?.imgUrl?: ""
                            DebugLogReporter.reportOnlineDebugLog("AudioChatDelegate_RecvSendGiftMsg",
                                url,"AudioChatDelegate",id,giftType, svgaUrl, userCarUrl,pictureUrl)
                            page?.giftService?.sendGift(event)
                        }catch (e:Exception){
                            CrashReporter.getInstance().log(e)
                        }

                    }
                }
                "ROOM_USER_REMOVE" -> {
                    // Only the removal of the current user closes the page; removing anyone else
                    // is ignored.
                    if (bean.userSimpleInfo?.userId == UserInfoService.getUserInfo()?.userId) {
                        page?.gotoExitPage(null)
                        return
                    }
                }
                "ROOM_PUBLIC_IDENTITY_INVITE" -> {
                    page?.showInvitePublicDialog()
                    return
                }
                "MATCH_SHOW_COIN_NOT_ENOUGH" -> {
                    page?.showBalanceNotEnough()
                    return
                }
                "SEND_EQUIPMENT_SUCCESS" -> {
                    // The same JSON is parsed again as an equipment message, and the callback
                    // returns if that parse fails.
                    val equipment = JsonUtils.fromJson(msgJson, SendEquipmentMsg::class.java) ?: return
                    try {
                        val detail = liveData?.matchDetail?.value
                        // This applies the same hidden-identity rule as gifts: the other party's
                        // equipment message shows the match-detail nickname and is marked hidden.
                        if (detail?.otherInfoPublic == false && detail.otherUserId ==
                            equipment.userId) {
                                equipment.userName = detail.otherNickName // 用对方的Nick
                                equipment.markInfoHidden()
                        }
                        page?.giftService?.sendEquipmentMsg(equipment)
                    } catch (e: Exception) {
                    }
                    return
                }
            }
        }
    }

    override fun onTRTCAnchorEnter(userId: String?) {
        // When the other party joins, pay mode is switched on before reportCallResult. That
        // method's guard also needs free mode to be on.
        if (userId == manager?.anchorUserId) {
            liveData?.isOtherEnterRoom = true
            liveData?.isPayMode = true
            reportCallResult()
        }
    }

    override fun onTRTCAnchorExit(userId: String?) {
        // The page closes only when the user leaving is the other party.
        if (userId == manager?.anchorUserId) {
            page?.gotoExitPage(null)
        }
    }

    override fun onSwitchToAudience() {
    }

    override fun onSwitchToAnchor() {
    }

    override fun onMySelfLeaveSeat(userInfo: TRTCVoiceRoomDef.UserInfo?) {
        userInfo.toString()
    }

    override fun onSeatForceMute(index: Int, seatInfo: TXSeatInfo?, isMute: Boolean) {
    }

    override fun onUserVolumeUpdate(
        userId: MutableList<TRTCCloudDef.TRTCVolumeInfo>?,
        totalVolume: Int
    ) {
    }

    override fun onUserMicrophoneMute(userId: String?, mute: Boolean) {
    }

    override fun onReceiveNewInvitation(
        id: String?,
        inviter: String?,
        cmd: String?,
        content: String?
    ) {
    }

    override fun onInviteeAccepted(id: String?, invitee: String?) {
    }

    override fun onInviteeRejected(id: String?, invitee: String?) {
    }

    override fun onInvitationCancelled(id: String?, inviter: String?) {
    }

    /**
     * Sends the call-result event only when free mode and pay mode are both on. The event name
     * depends on whether this side is the caller. extra1 is the time since the manager's start
     * time: a startTime of 10000 and a current time of 13500 give "3500", and a startTime of 0
     * gives null.
     */
    fun reportCallResult() {
        if (liveData?.isFreeMode != true || liveData?.isPayMode != true) return
        manager?.apply {
            ReportBuilder()
                .eventName(if (isCaller == true) "voice_caller_result" else "voice_called_result")
                .refer(refer)
                .itemId(itemId)
                .label(label)
                .extra("success")
                .extra1(if (startTime > 0) (System.currentTimeMillis() - startTime).toString() else null)
                .extra2(anchorUserId)
                .extra3(extra3)
                .extra4(extra4)
                .send(true)
        }
        // Only the first report that passes the guard marks the call connected and stamps its
        // start time, so later calls keep the first connection time.
        if (!liveData!!.isConnected) {
            liveData!!.isConnected = true
            liveData!!.startTime = System.currentTimeMillis()
        }
    }
}
