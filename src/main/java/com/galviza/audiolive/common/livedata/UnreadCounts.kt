package com.galviza.audiolive.common.livedata

/**
 * What the message tab counts: unread IM messages (top users' conversations apart), pending friend
 * requests, and the two dots without a number (activity center notice, new visitors).
 */
data class UnreadCounts(
    val unreadMessageCount: Int = 0,
    val unreadTopMessageCount: Int = 0,
    val unreadFriendRequest: Int = 0,
    val hasNotice: Boolean = false,
    val hasPoint: Boolean = false
) {
    /** The number on the tab: messages, top users' messages and friend requests. */
    fun getTotal(): Int = unreadMessageCount + unreadTopMessageCount + unreadFriendRequest
}
