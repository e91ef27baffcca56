package event

import app.util2.RxBus

/** Bus event: the battle match dialog was minimised or left while matching; the room keeps matching in the background. */
class MatchCancelEvent : RxBus.BusEvent()
