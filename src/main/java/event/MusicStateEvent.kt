package event

import app.util2.RxBus

/** Bus event: the room's background music started, paused or stopped. */
class MusicStateEvent : RxBus.BusEvent()
