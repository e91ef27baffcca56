package events

import app.util2.RxBus

/**
 * Asks the gift panel to occupy the headline with the gift [purchaseId]; the panel acts only when
 * that gift is the one selected.
 */
class HeadlineOccupiedEvent(val purchaseId: String? = null) : RxBus.BusEvent()
