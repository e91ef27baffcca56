package event

import app.lantaren.LantaRenManager
import com.galviza.func.lantaren.data.RoomInfo

/**
 * The user's admin role in the room was granted or taken away: the room manager's copy of the
 * room, if it is the same room, gets the same role.
 */
class AdminStatusTask(private val roomInfo: RoomInfo?) : Runnable {

    override fun run() {
        val info = roomInfo ?: return
        val held = LantaRenManager.getInstance().roomInfo ?: return
        if (held !== info && held.roomSystemId == info.roomSystemId) {
            held.isAdministrator(info.isAdministrator())
        }
    }
}
