package event

import app.util2.RxBus

/** Bus event: a battle match was cancelled, so the room's battle state is back to none. */
class BattleResetEvent : RxBus.BusEvent()
