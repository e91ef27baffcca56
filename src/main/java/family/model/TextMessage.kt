/*
 * Carries a string payload as an RxBus event for posting on the bus.
 */
package family.model

import app.util2.RxBus

class TextMessage(val data: String) : RxBus.BusEvent()
