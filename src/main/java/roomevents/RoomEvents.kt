package roomevents

import android.os.Handler
import android.os.Looper
import app.im.LoginManager2
import app.util2.RxBus
import events.RoomReconnectEvent

/** Room-entry failures reported by the room screens (1v1 room). */
object RoomEvents {
    const val RECONNECT_DELAY_MS = 3000L

    /**
     * Entering the room failed because IM is not logged in (code 6014): logs IM in again and asks
     * the room screens on [bus] to enter again.
     */
    @JvmStatic
    fun postEnterRoomFailed(bus: RxBus) {
        LoginManager2.instance2.login2(true)
        // Entering again at once would fail again before the login is back: the screens retry after a pause.
        Handler(Looper.getMainLooper()).postDelayed({ bus.post(RoomReconnectEvent()) }, RECONNECT_DELAY_MS)
    }
}
