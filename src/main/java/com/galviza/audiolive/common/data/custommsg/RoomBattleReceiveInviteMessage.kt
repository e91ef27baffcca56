/*
 * Carries a room battle invitation. Every field is a nullable String that defaults to null, so the
 * class can be built with no arguments and any field left unset stays null. Serializable lets the
 * whole object be passed at once.
 */
package com.galviza.audiolive.common.data.custommsg

import com.galviza.audiolive.common.data.IKeep

import java.io.Serializable

data class RoomBattleReceiveInviteMessage(
    var type: String? = null,
    var roomId: String? = null,
    var opponentRoomId: String? = null,
    var durationType: String? = null,
    var invitationId: String? = null,
    var title: String? = null,
    var roomCover: String? = null,
    var roomName: String? = null,
    var roomShowId: String? = null,
    var text: String? = null
) : IKeep, Serializable {
    companion object {
        const val ROOM_INVITATION_SENT = "ROOM_INVITATION_SENT"
    }
}
