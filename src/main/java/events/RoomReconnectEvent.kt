package events

import app.util2.RxBus

/** Asks an open room screen whose TRTC or IM room entry failed to enter it again. */
class RoomReconnectEvent : RxBus.BusEvent()
