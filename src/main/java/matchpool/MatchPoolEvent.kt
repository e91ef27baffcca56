package matchpool

import app.util2.RxBus

/**
 * The user left (or was taken out of) the match pool; [floatType] is the float-call kind it ends
 * (1: matching ball, 2: call). FloatCallService stops or leaves the call page for its own kind.
 */
class MatchPoolEvent(val floatType: Int) : RxBus.BusEvent()
