package events

import app.util2.RxBus

/**
 * Asks the open group chat [chatId] to send a message that @-mentions [userId] (for example
 * from a member's card). The chat fragment ignores events for other chats.
 */
class AtSendEvent(val chatId: String?, val userId: String, userName: String?) : RxBus.BusEvent() {
    /** Name shown after the "@" in the message. */
    val nickName: String? = userName
}
