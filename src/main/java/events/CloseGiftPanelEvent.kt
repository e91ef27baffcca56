package events

import app.util2.RxBus

/** Asks an open gift panel to close (it dismisses itself on this event). */
class CloseGiftPanelEvent : RxBus.BusEvent()
