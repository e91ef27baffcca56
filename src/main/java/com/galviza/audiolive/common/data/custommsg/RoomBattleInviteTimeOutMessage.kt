/*
 * Carries a timed-out room-battle invitation. Every field is nullable with a null default, and
 * ROOM_INVITATION_TIMEOUT gives this message's type string.
 */
package com.galviza.audiolive.common.data.custommsg

import com.galviza.audiolive.common.data.IKeep

/**
 * 邀请房间超时
 */
data class RoomBattleInviteTimeOutMessage(
    //ROOM_INVITATION_TIMEOUT
    var type: String? = null,
    var roomId: String? = null,
    var invitationId: String? = null,
) : IKeep {
    companion object{
        const val ROOM_INVITATION_TIMEOUT = "ROOM_INVITATION_TIMEOUT"
    }
}
