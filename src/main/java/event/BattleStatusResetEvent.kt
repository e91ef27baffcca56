package event

import app.util2.RxBus

/** Bus event: the room's battle status went back to none (a sent battle invitation was cancelled). */
class BattleStatusResetEvent : RxBus.BusEvent()
