package com.melnorix.user.ui.setting

import app.util2.RxBus

/** A user was blocked ([block] true) or unblocked. */
class BlockEvent(@JvmField val userId: String? = null, @JvmField val block: Boolean = false) : RxBus.BusEvent()

/** A room user's type changed (0 owner, 1 admin, 2 and 3 members). */
class UserTypeEvent(@JvmField val userId: String? = null, @JvmField val userType: Int = 0) : RxBus.BusEvent()
