package messagetop

import com.galviza.message.bean.MessageTopType

/** A recommended room of the message tab's top row: the room and the user who is in it. */
class RoomUserItem : ActiveUserHolder() {
    var tag: Int? = 0
    var name: String? = null
    var cover: String? = null
    var roomId: String? = null
    var avatar: String? = null
    var nickname: String? = null
    var userId: String? = null

    init {
        type = MessageTopType.ROOM_RECOMMEND.value
    }
}
