package roomevent

import app.util2.RxBus

/** Bus event: a room's info changed; lists holding that room reload it. */
class RoomUpdateEvent(val roomSystemId: Long?) : RxBus.BusEvent()
