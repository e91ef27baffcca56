/*
 * Carries an event name with an optional extra string as an RxBus event.
 */
package event

import app.util2.RxBus

class StringEvent(val event: String, val extra: String?) : RxBus.BusEvent()
