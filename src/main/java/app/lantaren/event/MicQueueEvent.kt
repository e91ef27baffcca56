package app.lantaren.event

import app.util2.RxBus

/** Bus event: the mic queue's size (total) and whether the current user waits in it (joined). */
class MicQueueEvent : RxBus.BusEvent() {
    var total: Int? = null
    var joined: Boolean? = null
}
