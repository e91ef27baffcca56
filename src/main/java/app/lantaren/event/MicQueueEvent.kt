package app.lantaren.event

import app.util2.RxBus

/** Bus event: the room's mic queue changed. */
class MicQueueEvent : RxBus.BusEvent()
