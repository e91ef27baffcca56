package event

import app.util2.RxBus

/**
 * Asks the chat host to open the conversation with a user (mini card "remind" / chat button):
 * the conversation id, the user's id and the name to show.
 */
class OpenChatEvent(
    val chatId: String?,
    val userId: String?,
    val nickName: String,
) : RxBus.BusEvent()
