package com.galviza.message.bean

/**
 * Each value is passed to setType on holder beans, so values must stay distinct.
 */
enum class MessageTopType(val value: Int) {
    VISITOR(1), // 来访
    FAMILY(2), // 家族
    ROOM_RECOMMEND(3), // 房间推荐
    ACTIVE_USERS(4) // 新认识的人
}
