package events

import app.util2.RxBus

/** Bus event: the room's type was changed to [type]. */
class RoomTypeChangeEvent(val roomSystemId: Long?, val type: Int?) : RxBus.BusEvent()
