package app.lantaren.event

import app.util2.RxBus

/** Bus event: the room's first data load finished (the seat list then refreshes). */
class FirstLoadEvent : RxBus.BusEvent()
