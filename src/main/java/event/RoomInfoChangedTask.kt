package event

import app.lantaren.LantaRenManager
import com.galviza.func.lantaren.data.RoomInfo

/**
 * The room screen's room info changed (e.g. the user's admin role): the room manager, which
 * keeps the room for the minimized window, takes the new copy when it holds the same room.
 */
class RoomInfoChangedTask(private val roomInfo: RoomInfo) : Runnable {

    override fun run() {
        val manager = LantaRenManager.getInstance()
        val held = manager.roomInfo ?: return
        if (held.roomSystemId == roomInfo.roomSystemId) {
            manager.roomInfo = roomInfo
        }
    }
}
