package app.lantaren.event

import app.util2.RxBus

/** Bus event: a user was taken off the room's mic-forbidden list (the list drops the row). */
class ForbiddenUserEvent(val roomId: Long?, val userId: String) : RxBus.BusEvent()
