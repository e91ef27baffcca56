package app.lantaren.event

import app.util2.RxBus

/**
 * Bus event after a room-lock purchase: the room, whether locking is now allowed, and whether the
 * password page should open.
 */
class RoomPasswordEvent(
    val roomSystemId: Long?,
    val lockAllowed: Boolean,
    val showPasswordPage: Boolean,
) : RxBus.BusEvent()
