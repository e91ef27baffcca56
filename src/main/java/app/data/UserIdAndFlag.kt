/*
 * RxBus event that pairs a user id with an enabled flag.
 */
package app.data

import app.util2.RxBus

class UserIdAndFlag(
    val userId: String,
    val enabled: Boolean
) : RxBus.BusEvent()
