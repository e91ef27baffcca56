/*
 * Receives the TRTC voice room callbacks for a two-party room and turns them into state on
 * LantaRenC2cViewModel and calls on LantaRenC2cFragment. Two flags, set by onSwitchToAnchor and
 * onTRTCAnchorEnter, gate a single run of checkConnectFailure, so the two callbacks may arrive in
 * either order. Seat list callbacks rebuild the view model's seat list and post it. Custom
 * messages are parsed to CustomRoomMessage, filtered by room, then dispatched twice: first by
 * command for billing, gifts, exit and hint toasts, then for chat-like entries added to the view
 * model. The other party is found by comparing user ids with the current value of otherUserInfo.
 */
package com.galviza.func.lantaren.ui.room.c2c

import android.text.TextUtils
import android.util.Log
import com.soldaren.melnorix.R
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDef
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDelegate
import com.tencent.trtcvoiceroom.model.impl.base.TXSeatInfo
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.audiolive.common.helper.DebugLogReporter
import com.galviza.audiolive.common.service.GiftEvent
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.base.MsgEntity
import app.crash.CrashReporter
import app.message.SendEquipmentMsg
import app.util2.JsonUtils

class LantaRenC2cDelegate constructor(
    val fragment: LantaRenC2cFragment,
    val roomViewModel: LantaRenC2cViewModel,
) : TRTCVoiceRoomDelegate {
    /**
     * The simple class name, used as the log tag in onError.
     */
    val logTag = LantaRenC2cDelegate::class.java.simpleName

    // Runs once, as soon as we are anchor and the other user has entered as well
    fun checkConnectFailure() {
        // All three flags must hold, and connectFailedShown is set first, so later calls do
        // nothing. For example, if onSwitchToAnchor comes first, anchorEntered is still false and
        // nothing runs; when the partner's onTRTCAnchorEnter arrives, the block runs once. The
        // start, base and end times all get the same millisecond value.
        if (switchedToAnchor && anchorEntered && !connectFailedShown) {
            connectFailedShown = true
            fragment.showConnectFailedDialog(false)
            roomViewModel.startTime = System.currentTimeMillis()
            roomViewModel.baseTime = roomViewModel.startTime
            roomViewModel.endTime = roomViewModel.startTime
        }
    }

    /**
     * Set only by onSwitchToAnchor and never reset in this class.
     */
    var switchedToAnchor: Boolean = false
    /**
     * Set only when the id entering TRTC equals the partner's id.
     */
    var anchorEntered: Boolean = false
    /**
     * Guard that keeps the body of checkConnectFailure to at most one run for each delegate
     * instance.
     */
    var connectFailedShown: Boolean = false

    override fun onError(errorCode: Int, errorMsg: String?) {
        Log.e(logTag, "onError: $errorCode $errorMsg")
        // Codes 10015 and 10010 both make the fragment call createRoom again. Every other code is
        // only logged.
        when (errorCode) {
            10015 -> {
                fragment.createRoom()
            }
            10010 -> {
                fragment.createRoom()
            }
            else -> {
            }
        }
    }

    override fun onSwitchToAudience() {
    }

    /**
     * The flag is set before the check, because checkConnectFailure reads it.
     */
    override fun onSwitchToAnchor() {
        switchedToAnchor = true
        checkConnectFailure()
    }

    override fun onAnchorEnterSeat(index: Int, user: TRTCVoiceRoomDef.UserInfo?, isFirst: Boolean) {
    }

    override fun onAnchorLeaveSeat(index: Int, user: TRTCVoiceRoomDef.UserInfo?, isLast: Boolean) {
        if (user?.userId == roomViewModel.otherUserInfo.value?.userId) {
        } else {
        }
    }

    override fun onMySelfLeaveSeat(user: TRTCVoiceRoomDef.UserInfo?) {
        user.toString()
    }

    override fun onSeatMute(index: Int, isMute: Boolean) {
    }

    override fun onSeatClose(index: Int, isClose: Boolean) {
    }

    override fun onSeatListChange(seatInfoList: MutableList<TRTCVoiceRoomDef.SeatInfo>?) {
        JsonUtils.toJson(seatInfoList)
        val viewModel = roomViewModel
        val list = viewModel.seatList
        // The view model's own seatList is cleared and refilled in place, and that same reference
        // is posted. If seatInfoList is null, an empty list is posted.
        list.clear()
        seatInfoList?.forEachIndexed { index, info ->
            val roomSeatEntity = LantaRenSeatEntity()
            roomSeatEntity.userId = info.userId
            roomSeatEntity.isSeatMute = info.mute
            roomSeatEntity.isForceMute = info.forceMute

            // Status 0 marks the seat as free and clears its user info. Status 1 marks it as used.
            // Status 2 marks it as closed and clears its user info. Any other status leaves the
            // entity's defaults, but the entity is still appended, so the posted list always has
            // as many entries as the input.
            when (info.status) {
                0 -> {
                    roomSeatEntity.isUsed = false
                    roomSeatEntity.isClose = false
                    roomSeatEntity.clearUserInfo()
                }
                1 -> {
                    roomSeatEntity.isUsed = true
                    roomSeatEntity.isClose = false
                }
                2 -> {
                    roomSeatEntity.isUsed = false
                    roomSeatEntity.isClose = true
                    roomSeatEntity.clearUserInfo()
                }
                else -> {
                }
            }
            list += roomSeatEntity
        }
        viewModel.seatsLive.postValue(list)
    }

    override fun onSeatForceMute(index: Int, txSeatInfo: TXSeatInfo?, isMute: Boolean) {
    }

    override fun onAudienceEnter(user: TRTCVoiceRoomDef.UserInfo?) {
    }

    override fun onAudienceExit(user: TRTCVoiceRoomDef.UserInfo?) {
    }

    override fun onTRTCAnchorEnter(userId: String?) {
        // Only the partner's entry counts. An anchor entering with any other id is ignored.
        if (userId == roomViewModel.otherUserInfo.value?.userId) {
            anchorEntered = true
            checkConnectFailure()
        }
    }

    override fun onTRTCAnchorExit(userId: String?) {
        // When the partner leaves TRTC, the fragment gets exit page 1. The MATE_END command uses
        // 2.
        if (userId == roomViewModel.otherUserInfo.value?.userId) {
            fragment.gotoExitPage(1)
        }
    }

    override fun onUserMicrophoneMute(userId: String?, mute: Boolean) {
        // A null or empty id is skipped before the comparison, so it can't match a missing partner
        // id.
        if (!TextUtils.isEmpty(userId)) {
            if (userId == roomViewModel.otherUserInfo.value?.userId) {
                roomViewModel.partnerMicMuted.postValue(mute)
            }
        }
    }

    /**
     * A null list is ignored. Each volume entry is passed to the fragment one at a time.
     */
    override fun onUserVolumeUpdate(userVolumes: MutableList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
        if (userVolumes != null) {
            for (info in userVolumes) {
                fragment.updateUserVolumeStatus(info)
            }
        }
    }

    override fun onRoomDestroy(roomId: String?) {
        val tip = FwApp.instance.getString(R.string.trtcvoiceroom_msg_close_room)
        val handler = ToastUtils2.handler
    }

    override fun onRoomInfoChange(info: TRTCVoiceRoomDef.RoomInfo?) {
    }

    override fun onDebugLog(msg: String?) {
    }

    override fun onWarning(code: Int, message: String?) {
    }

    override fun onReceiveNewInvitation(id: String?, inviter: String?, cmd: String?, content: String?) {
    }

    override fun onInviteeAccepted(id: String?, invitee: String?) {
    }

    override fun onInviteeRejected(id: String?, invitee: String?) {
    }

    override fun onInvitationCancelled(id: String?, inviter: String?) {
    }

    /**
     * Plain text is turned into a chat text MsgEntity and shown through the fragment directly.
     * Custom chat messages instead go through roomViewModel.addMessage.
     */
    override fun onRecvRoomTextMsg(message: String, userInfo: TRTCVoiceRoomDef.UserInfo) {
        val msg = MsgEntity(
            userId = userInfo.userId,
            userName = userInfo.userName,
            userAvatar = userInfo.userAvatar,
            effectsUrl = userInfo.effectURL,
            gender = userInfo.gender,
            aristocratUrl = userInfo.aristocratUrl,
            content = message,
            type = MsgEntity.TYPE_CHAT_TEXT
        )
        fragment.showImMsg(msg)
    }

    override fun onRecvRoomCustomMsg(cmd: String, message: String, userInfo: TRTCVoiceRoomDef.UserInfo) {
        // A payload that fails to parse ends the method. The sender is then overwritten with the
        // SDK's userInfo, whatever the JSON held.
        val customMessage = JsonUtils.fromJson(message, CustomRoomMessage::class.java) ?: return
        val userSimpleInfoVO = UserSimpleInfoVO(
            userId = userInfo.userId,
            headAvatar = userInfo.userAvatar,
            nickName = userInfo.userName,
        )
        customMessage.senderUser = userSimpleInfoVO
        // Messages of other rooms only pass when they are meant to act outside their room
        if (!(customMessage.effectOutsideRoom == true ||
                    customMessage.noticeOutsideRoom == true ||
                    customMessage.roomId == null ||
                    customMessage.roomId?.toString() == roomViewModel.roomId)) {
            // roomId is compared through toString, so a numeric 55 matches a view model roomId of
            // "55". A message for room 56 passes only when effectOutsideRoom or noticeOutsideRoom
            // is true.
            return
        }
        when (cmd) {
            "MATE_USER_PAYED" -> {
                // The toast appears only in recipient mode and only when the payer is the partner.
                // refreshInternal runs for every payment message that gets this far.
                if (roomViewModel.isRecipientMode) {
                    if (customMessage.userId == roomViewModel.otherUserInfo.value?.userId) {
                        ToastUtils2.show(R.string.toast_user_charge_success)
                    }
                }
                fragment.refreshInternal()
            }
            "MATE_USER_BALANCE" -> {
                // The balance fields are written onto the current otherUserInfo object before it
                // is posted again. A null value skips those writes, but null is still posted.
                if (customMessage.userId == roomViewModel.otherUserInfo.value?.userId) {
                    val user = roomViewModel.otherUserInfo.value
                    user?.freeDuration = customMessage.freeDuration
                    user?.coinBalance = customMessage.coinBalance
                    // The price is replaced only when it is positive, so a price of 0 keeps the
                    // previous one. billed is posted to isEnabledLive in either case.
                    if (customMessage.price > 0L) {
                        roomViewModel.price = customMessage.price
                    }
                    roomViewModel.isEnabledLive.postValue(customMessage.billed)
                    roomViewModel.otherUserInfo.postValue(user)
                } else if (customMessage.userId == UserInfoService.getUserInfo()?.userId) {
                    val user = roomViewModel.otherUserInfo.value
                    user?.freeDuration = customMessage.freeDuration
                    user?.coinBalance = customMessage.coinBalance
                    if (customMessage.price > 0L) {
                        roomViewModel.price = customMessage.price
                    }
                    roomViewModel.isEnabledLive.postValue(customMessage.billed)
                    roomViewModel.selfUserInfo.postValue(user)
                }
            }
            "MATE_END" -> {
                fragment.gotoExitPage(2)
            }
            "MATE_ROOM_SEND_GIFT" -> {
                // Each recipient gets its own copy with a one-element recipient list, passed with
                // the true flag. Three recipients give three addGiftMsg calls, and a null or empty
                // list gives none.
                if (!customMessage.toUserSimpleInfo.isNullOrEmpty()) {
                    customMessage.toUserSimpleInfo?.forEach {
                        fragment.addGiftMsg(customMessage.copy(toUserSimpleInfo = mutableListOf(it)), true)
                    }
                }
            }
            "ROOM_USER_SEND_GIFT" -> {
                // With sendType 2 the gift message is split per recipient, as above but without
                // the flag. Any other sendType adds the message once, unchanged.
                if (customMessage.sendType == 2) {
                    if (!customMessage.toUserSimpleInfo.isNullOrEmpty()) {
                        customMessage.toUserSimpleInfo?.forEach {
                            fragment.addGiftMsg(customMessage.copy(toUserSimpleInfo = mutableListOf(it)))
                        }
                    }
                } else {
                    fragment.addGiftMsg(customMessage)
                }
                if (customMessage.sendType == 2) {
                    // One GiftEvent is built per recipient, and only for sendType 2. Only the
                    // event at index 0 carries the full recipient list in animaToUserList; the
                    // others leave it unset.
                    customMessage.toUserSimpleInfo?.forEachIndexed { index, userSimpleInfoVo ->
                        val event = GiftEvent()
                        if (index == 0) event.animaToUserList = customMessage.toUserSimpleInfo?.toMutableList()
                        event.from = UserInfo().apply {
                            userId = customMessage.userSimpleInfo?.userId
                            nickName = customMessage.userSimpleInfo?.nickName
                            headAvatar = customMessage.userSimpleInfo?.headAvatar
                        }
                        // With no giftInfo, priority falls back to -1 and number falls back to 0.
                        event.priority = customMessage.giftInfo?.weight ?: -1
                        event.sendType = customMessage.sendType
                        event.to = UserInfo().apply {
                            userId = userSimpleInfoVo.userId
                            nickName = userSimpleInfoVo.nickName
                            headAvatar = userSimpleInfoVo.headAvatar
                        }
                        event.comboId = customMessage.comboId
                        event.comboNumber = customMessage.comboNumber
                        event.giftInfo = customMessage.giftInfo
                        event.number = customMessage.giftInfo?.giftNum ?: 0
                        // Only the first receiver keeps position 3
                        event.giftPosition = customMessage.giftPosition?.toMutableList()?.apply {
                            if (index > 0) remove(3)
                        }
                        event.roomId = customMessage.roomId
                        // The try wraps each event on its own. An exception from logging or
                        // sendGift for one recipient is passed to CrashReporter, and the loop goes
                        // on with the next recipient.
                        try {
                            DebugLogReporter.reportOnlineDebugLog(
                                "RoomChatDelegate_RecvSendGiftMsg",
                                event.giftInfo?.videoUrl ?: "",
                                "RoomChatDelegate",
                                event.getId() ?: "",
                                event.giftType.toString(),
                                event.giftInfo?.svgaUrl ?: "",
                                event.userCarUrl ?: "",
                                event.giftInfo?.imgUrl ?: "",
                            )
                            fragment.giftService.sendGift(event)
                        } catch (e: Exception) {
                            CrashReporter.getInstance().log(e)
                        }
                    }
                }
            }
            "ROOM_1V1_GIFT_SHOW" -> {
                // This hint toast, and the input and charge toasts below, appear only in recipient
                // mode.
                if (roomViewModel.isRecipientMode) {
                    ToastUtils2.show(R.string.toast_user_open_gift_page)
                }
            }
            "SEND_EQUIPMENT_SUCCESS" -> {
                // The raw message is parsed again, as SendEquipmentMsg. If parsing gives null, the
                // whole method returns, so the second dispatch never runs for this message.
                val data = JsonUtils.fromJson(message, SendEquipmentMsg::class.java) ?: return
                try {
                    fragment.giftService.sendEquipmentMsg(data)
                } catch (e: Exception) { }
            }
            "ROOM_1V1_INPUT_SHOW" -> {
                if (roomViewModel.isRecipientMode) {
                    ToastUtils2.show(R.string.toast_user_is_inputting)
                }
            }
            "ROOM_1V1_CLICK_CHARGE" -> {
                if (roomViewModel.isRecipientMode) {
                    ToastUtils2.show(R.string.toast_user_click_charge)
                }
            }
            else -> {}
        }
        // Chat messages are shown only for this room
        if (!(customMessage.roomId == null ||
                    customMessage.roomId?.toString() == roomViewModel.roomId)) {
            // This filter is stricter than the first, because the outside-room flags do not count
            // here. A room 56 message with effectOutsideRoom set can run its gift branch above but
            // stops here.
            return
        }
        when (cmd) {
            "EMOJI_MSG" -> {
                // Emoji, interactive game and picture commands all share the same conversion into
                // the view model's message list.
                val msgEntity = MsgEntity.fromCustomRoomMessage(customMessage)
                roomViewModel.addMessage(msgEntity)
            }
            "ROOM_MSG_TEXT_WITH_AT" -> {
                // A message that is not visible ends the method without adding anything.
                if (!customMessage.isVisible()) return
                val msgEntity = MsgEntity.fromCustomRoomMessage(customMessage)
                roomViewModel.addMessage(msgEntity)
            }
            "ROOM_HUDONG_ROSHAMBO" -> {
                val msgEntity = MsgEntity.fromCustomRoomMessage(customMessage)
                roomViewModel.addMessage(msgEntity)
            }
            "ROOM_HUDONG_LUCKY_NUMBER" -> {
                val msgEntity = MsgEntity.fromCustomRoomMessage(customMessage)
                roomViewModel.addMessage(msgEntity)
            }
            "ROOM_HUDONG_DICE" -> {
                val msgEntity = MsgEntity.fromCustomRoomMessage(customMessage)
                roomViewModel.addMessage(msgEntity)
            }
            "ROOM_HUDONG_PIC" -> {
                val msgEntity = MsgEntity.fromCustomRoomMessage(customMessage)
                roomViewModel.addMessage(msgEntity)
            }
            "ROOM_SYSTEM_MSG" -> {
                // A system message with an empty msg is dropped. Otherwise a bare MsgEntity of
                // type 1001 is added, with only its content set.
                if (TextUtils.isEmpty(customMessage.msg)) {
                    return
                }
                val msgEntity = MsgEntity()
                msgEntity.type = 1001
                msgEntity.content = customMessage.msg
                roomViewModel.addMessage(msgEntity)
            }
            else -> {

            }
        }
    }
}
