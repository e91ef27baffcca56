package family.model

import app.util2.RxBus

/**
 * Posted by the create / edit family form as its content scrolls; the page's title bar turns
 * opaque while [isScrolled] holds.
 */
class ScrollEvent(val isScrolled: Boolean) : RxBus.BusEvent()
