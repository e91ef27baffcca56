package app.lantaren.event

import app.util2.RxBus

/** Bus event: the answer to a room-battle invitation (its id and the accept result; 1 = accepted). */
class BattleInvitationEvent(
    val invitationId: String?,
    val acceptResult: Int,
) : RxBus.BusEvent()
