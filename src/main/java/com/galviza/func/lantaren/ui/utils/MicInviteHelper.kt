package com.galviza.func.lantaren.ui.utils

import app.util2.JsonUtils
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom

/**
 * Invitations onto a free mic seat, sent to the room as ROOM_INVITE_TAKE_MIC custom messages (a
 * closed seat is invited with ROOM_INVITE_TAKE_LOCK_MIC by the invite list itself). The invited
 * user is named in userSimpleInfo, the sender is the current user; onResult gets whether the room
 * accepted the message, and false without a room or a user.
 */
object MicInviteHelper {

    /** Invites [userId] to seat [micPosition]; [audienceMicInvite] and [takeMicStyle] say from which list. */
    @JvmStatic
    fun sendInviteTakeMicMessage(
        roomId: Long?,
        userId: String?,
        micPosition: Int,
        audienceMicInvite: Boolean,
        takeMicStyle: String?,
        inviteUserId: String?,
        inviteRole: String?,
        onResult: (Boolean) -> Unit,
    ) {
        if (roomId == null || userId == null) {
            onResult(false)
            return
        }
        val message = CustomRoomMessage(CustomRoomMessage.ROOM_INVITE_TAKE_MIC)
        message.roomId = roomId
        message.userSimpleInfo = UserSimpleInfoVO().apply { this.userId = userId }
        message.micPosition = micPosition
        message.sendUserInfo = UserSimpleInfoVO.createFromUserInfo(UserInfoService.getUserInfo())
        message.isAudienceMicInvite = audienceMicInvite
        message.takeMicStyle = takeMicStyle
        message.inviteUserId = inviteUserId
        message.inviteRole = inviteRole
        TRTCVoiceRoom.sharedInstance(FwApp.appContext)
            .sendRoomCustomMsg(JsonUtils.toJson(message)) { code, _ -> onResult(code == 0) }
    }

    /** Invites an audience member, who has no application to approve, to seat [micPosition]. */
    @JvmStatic
    fun sendInviteAudienceMicMessage(
        roomId: Long?,
        userId: String?,
        micPosition: Int,
        takeMicStyle: String?,
        inviteUserId: String?,
        inviteRole: String?,
        onResult: (Boolean) -> Unit,
    ) = sendInviteTakeMicMessage(roomId, userId, micPosition, true, takeMicStyle, inviteUserId, inviteRole, onResult)
}
