package roomevents

import app.im.LoginManager2
import app.util2.RxBus
import events.RoomReconnectEvent

/** Room-entry failures reported by the room screens (1v1 room). */
object RoomEvents {

    /**
     * Entering the room failed because IM is not logged in (code 6014): logs IM in again and asks
     * the room screens on [bus] to enter again.
     */
    @JvmStatic
    fun postEnterRoomFailed(bus: RxBus) {
        LoginManager2.instance2.login2(true)
        bus.post(RoomReconnectEvent())
    }
}
