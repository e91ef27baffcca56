package messagetop

import com.galviza.message.bean.MessageTopType

/** A newly met user of the message tab's top row; tapping it opens the C2C chat with that user. */
class RecommendChatItem : ActiveUserHolder() {
    var userId: String? = null
    var nickname: String? = null
    var avatar: String? = null

    /** Shown under the avatar. */
    val name: String?
        get() = nickname

    /** The C2C chat id is the user's id. */
    val chatId: String?
        get() = userId

    val chatName: String?
        get() = nickname

    init {
        type = MessageTopType.ACTIVE_USERS.value
    }
}
