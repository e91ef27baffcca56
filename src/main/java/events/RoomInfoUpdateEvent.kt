package events

import app.util2.RxBus

/** Bus event: the current room's info was modified; screens showing it reload. */
class RoomInfoUpdateEvent : RxBus.BusEvent()
