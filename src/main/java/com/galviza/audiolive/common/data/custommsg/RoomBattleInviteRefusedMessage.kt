/*
 * Carries a refused room-battle invitation. Every field is nullable with a null default, and
 * ROOM_INVITATION_REFUSE gives this message's type string.
 */
package com.galviza.audiolive.common.data.custommsg

import com.galviza.audiolive.common.data.IKeep

/**
 * 邀请房间被拒绝
 */
data class RoomBattleInviteRefusedMessage(
    //ROOM_INVITATION_REFUSE
    var type: String? = null,
    var roomId: String? = null,
    var invitationId: String? = null,
) : IKeep {
    companion object{
        const val ROOM_INVITATION_REFUSE = "ROOM_INVITATION_REFUSE"
    }
}
