package roomevent

import app.util2.RxBus

/** Bus event: the room info sheet's refresh button was tapped; its lists reload. */
class CleanEvent : RxBus.BusEvent()
