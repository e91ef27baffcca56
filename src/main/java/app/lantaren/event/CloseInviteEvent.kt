package app.lantaren.event

import app.util2.RxBus

/** Bus event: close the invite-on-mic dialog. */
class CloseInviteEvent : RxBus.BusEvent()
