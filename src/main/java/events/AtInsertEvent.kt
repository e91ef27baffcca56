package events

import app.util2.RxBus

/**
 * Asks the open group chat [chatId] to put an @-mention of [userId] into its input box (the member's
 * "@" action), without sending. The chat fragment ignores events for other chats.
 */
class AtInsertEvent(val chatId: String?, val userId: String?, val nickName: String?) : RxBus.BusEvent()
