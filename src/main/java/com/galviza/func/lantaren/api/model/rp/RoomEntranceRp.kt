package com.galviza.func.lantaren.api.model.rp

import com.galviza.audiolive.common.data.IKeep
import com.galviza.audiolive.common.network.Rp.GameItemRp
import com.galviza.audiolive.common.network.Rp.GameListItemRp
import com.google.gson.annotations.SerializedName

/**
 * 房内游戏中心入口（RoomService2.getGameRoomEntrance）：按分类的全部游戏和最近玩过的游戏
 */
data class RoomEntranceRp(
    @SerializedName("allGameList")
    var allGameList: List<GameListItemRp>? = null,
    @SerializedName("playedList")
    var playedList: List<GameItemRp>? = null,
) : IKeep
