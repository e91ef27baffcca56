package event

import app.util2.RxBus

/** Posted once a first-recharge purchase has succeeded, so balances and recharge entries refresh. */
class PaySuccessEvent : RxBus.BusEvent()
