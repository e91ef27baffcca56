package events

import app.util2.RxBus

/** Posted once a chat red packet has been opened, so packet lists and entries can refresh. */
class PacketOpenedEvent : RxBus.BusEvent()
