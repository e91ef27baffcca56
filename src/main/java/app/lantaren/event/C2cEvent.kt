package app.lantaren.event

import app.util2.RxBus

/** Bus event: the user tapped "send back" on a free gift in the room's messages; the room's 1v1 screen opens its gift panel to return one. */
class C2cEvent : RxBus.BusEvent()
