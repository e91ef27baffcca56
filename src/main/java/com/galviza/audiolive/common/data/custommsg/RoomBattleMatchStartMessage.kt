/*
 * Carries the start of a room match, including the operator and matching ids and two integer
 * timings. Every field is nullable with null defaults, and ROOM_MATCH_START gives the type string.
 */
package com.galviza.audiolive.common.data.custommsg

import com.galviza.audiolive.common.data.IKeep

data class RoomBattleMatchStartMessage(
    //ROOM_MATCH_START
    var type: String? = null,
    var roomId: String? = null,
    var remainingTime: Int? = null,
    var matchingId: String? = null,
    var interval: Int? = null,
    var operatorId: String? = null,
) : IKeep {
    companion object{
        const val ROOM_MATCH_START = "ROOM_MATCH_START"
    }
}
