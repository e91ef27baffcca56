package payevent

import app.util2.RxBus

/**
 * Posted after a successful daily clock-in; amount is the welfare reward, null when the
 * server sent none or it was not a number.
 */
class ClockInEvent(val amount: Int?) : RxBus.BusEvent()
