/*
 * Carries a room system id string as an RxBus event.
 */
package event

import app.util2.RxBus

class RoomSystemEvent(val roomSystemId: String) : RxBus.BusEvent()
