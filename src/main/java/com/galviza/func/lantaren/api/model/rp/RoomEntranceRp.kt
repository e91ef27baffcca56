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
    /** The game panel's three top icons, in the order level, wallet, rank. */
    @SerializedName("topIconList")
    var topIconList: List<TopIconRp>? = null,
) : IKeep

/** One top icon of the game panel: its image and whether it carries a "new" badge. */
data class TopIconRp(
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("notification")
    var notification: Boolean = false,
) : IKeep
