package userevent

import app.util2.RxBus

/**
 * Posted on the cache bus when the user logs out, before local user data is cleared.
 */
class LogoutEvent : RxBus.BusEvent()
