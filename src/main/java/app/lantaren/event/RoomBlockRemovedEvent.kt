package app.lantaren.event

import app.util2.RxBus

/** Bus event: a user was taken off the room's block list (the list drops the row). */
class RoomBlockRemovedEvent(val roomId: Long?, val userId: String) : RxBus.BusEvent()
