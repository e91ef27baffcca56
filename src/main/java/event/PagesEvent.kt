/*
 * Carries a list of pages, of any element type, as an RxBus event.
 */
package event

import app.util2.RxBus

class PagesEvent(val pages: ArrayList<*>) : RxBus.BusEvent()
