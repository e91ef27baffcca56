package event

import app.util2.RxBus

/** Bus event: a room-battle invitation was sent from the invitation search; the invitation list closes. */
class BattleInvitationSentEvent : RxBus.BusEvent()
