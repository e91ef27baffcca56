package app.lantaren.event

import app.util2.RxBus

/** Bus event: a PK was created, so the PK screens close and the room reloads its state. */
class PkCreateResult : RxBus.BusEvent()
