/*
 * Holds a battle's remaining time, its rooms and a status code, parsed by Gson. It is not a data
 * class, so equality is by reference.
 */
package com.galviza.func.lantaren.data

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.BattleRoomModel
import com.galviza.audiolive.common.data.IKeep

class BattleDetailModel(
    @SerializedName("remainingTime")
    var remainingTime: Int? = null,
    @SerializedName("roomBattleInfo")
    var roomInfos: List<BattleRoomModel>? = null,
    @SerializedName("currentStatus")
    var currentStatus: Int? = null,
) : IKeep
