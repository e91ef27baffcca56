/*
 * Mutable holder pairing a user's id, nickname and avatar with a room's id, cover, name and tag;
 * every field is nullable and roomTag starts at 0.
 */
package com.galviza.audiolive.common.data

data class RoomUsers(
    var userId: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var roomId: String? = null,
    var roomCover: String? = null,
    var roomName: String? = null,
    var roomTag: Int? = 0
) : IKeep {
    /**
     * Lists every property by name and value.
     */
    override fun toString(): String {
        return "RoomUsers(userId=$userId, nickname=$nickname, avatar=$avatar, roomId=$roomId, roomCover=$roomCover, roomName=$roomName, roomTag=$roomTag)"
    }
}
