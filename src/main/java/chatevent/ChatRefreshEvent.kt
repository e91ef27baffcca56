package chatevent

import app.util2.RxBus

/**
 * Asks an open private chat to re-check its follow prompt and, unless [skipTaskRefresh] is set,
 * to reload its message task and anchor data.
 */
class ChatRefreshEvent @JvmOverloads constructor(val skipTaskRefresh: Boolean = false) : RxBus.BusEvent()
