/*
 * Groups nullable lists of top families, room users and active users with a string-to-string map
 * of each user's current room.
 */
package com.galviza.audiolive.common.data

data class ConversationMessageInfoData(
    var topFamily: ArrayList<TopFamily>? = null,
    var roomUsers: ArrayList<RoomUsers>? = null,
    var activeUsers: ArrayList<ActiveUsers>? = null,
    //用户当前所在房间
    var userRoom: Map<String, String>? = null

) : IKeep
