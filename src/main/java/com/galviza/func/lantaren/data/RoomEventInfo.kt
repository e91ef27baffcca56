/*
 * Carries a room event's id, banner, title and status; every field may be null.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

data class RoomEventInfo(
    // 活动id
    val eventId: Int? = null,
    // banner
    val banner: String? = null,
    // 活动标题
    val eventTitle: String? = null,
    // 活动状态
    val eventStatus: Int? = null
) : IKeep
