/*
 * Bus event wrapping one required RoomInfo value.
 */
package app.lantaren.event

import app.util2.RxBus
import com.galviza.func.lantaren.data.RoomInfo

class RoomInfoEvent(val roomInfo: RoomInfo) : RxBus.BusEvent()
