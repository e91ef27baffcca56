package event

import com.galviza.func.lantaren.ui.utils.RoomMessageUtils

/**
 * The room's type changed (a PK result came in with another room type): tells everyone in the
 * room to refresh their room data.
 */
class RoomTypeChangedTask(private val roomId: Long?) : Runnable {

    override fun run() {
        RoomMessageUtils.onRoomTypeChanged(roomId)
    }
}
