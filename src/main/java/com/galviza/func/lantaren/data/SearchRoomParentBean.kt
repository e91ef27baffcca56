package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep
import com.google.gson.annotations.SerializedName

/**
 * 搜索结果（content/index/search，type=room）：命中的房间列表
 */
data class SearchRoomParentBean(
    @SerializedName("room")
    var room: List<RoomInfo>? = null,
) : IKeep
