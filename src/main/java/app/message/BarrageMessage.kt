package app.message

import com.galviza.audiolive.common.data.IKeep

/**
 * One bullet-chat (barrage) line of a room message (CustomRoomMessage.bulletChatDto), shown by the
 * room's barrage view: sender name and avatar, the text, and the sender's tags as JSON.
 */
data class BarrageMessage(
    var nickname: String? = null,
    var avatarUrl: String? = null,
    var content: String? = null,
    var tagJson: String? = null,
) : IKeep
