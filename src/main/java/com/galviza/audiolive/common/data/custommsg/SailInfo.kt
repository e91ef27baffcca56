/*
 * Immutable record of a game message with a status and three timestamps, one of them its expiry.
 * Every field is non-null.
 */
package com.galviza.audiolive.common.data.custommsg

import com.galviza.audiolive.common.data.IKeep

data class SailInfo(
    val content: String,
    //游戏id
    val gameId: String,
    //消息id
    val messageId: String,
    //状态
    val status: Int,
    val systemTimestamp: Long,
    val timeStamp: Long,
    //消息过期时间戳
    val expireTimeStamp: Long
) : IKeep
