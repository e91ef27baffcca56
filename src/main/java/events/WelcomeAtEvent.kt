package events

import app.util2.RxBus

/**
 * Asks the open group chat [chatId] to send a welcome message that @-mentions a new member.
 * The chat fragment ignores events for other chats.
 */
class WelcomeAtEvent(val chatId: String?, val userId: String, userName: String?) : RxBus.BusEvent() {
    /** Name shown after the "@" in the message. */
    val nickName: String? = userName
}
