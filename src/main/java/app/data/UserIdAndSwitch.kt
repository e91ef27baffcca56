/*
 * RxBus event that carries a user id and an enabled switch state.
 */
package app.data

import app.util2.RxBus

class UserIdAndSwitch(
    val userId: String,
    val enabled: Boolean
) : RxBus.BusEvent()
