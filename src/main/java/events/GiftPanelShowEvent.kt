package events

import app.util2.RxBus

/** Posted each time the gift panel is shown, so views that the panel covers can react. */
class GiftPanelShowEvent : RxBus.BusEvent()
