/*
 * Carries a list of user ids and an optional start time as an RxBus event.
 */
package event

import app.util2.RxBus

class UserIdsEvent(val startTime : Long?,val userIds : List<String>): RxBus.BusEvent()
