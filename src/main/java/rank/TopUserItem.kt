package rank

/**
 * One of the room's top online users, as pushed in ROOM_TOPN_CHANGE and shown in the room's
 * audience strip.
 */
class TopUserItem {
    var userId: String? = null
    var nickName: String? = null
    var headAvatar: String? = null
}
