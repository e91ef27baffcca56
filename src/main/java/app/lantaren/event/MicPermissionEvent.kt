package app.lantaren.event

import app.util2.RxBus
import com.galviza.func.lantaren.data.RoomInfo

/** Bus event: the room's take-mic permission changed; carries the room info that holds the new one. */
class MicPermissionEvent(val roomInfo: RoomInfo) : RxBus.BusEvent()
