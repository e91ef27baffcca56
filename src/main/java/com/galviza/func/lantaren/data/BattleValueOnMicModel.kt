/*
 * Gson model pairing a user id with that user's battle value points, both nullable.
 */
package com.galviza.func.lantaren.data

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class BattleValueOnMicModel(
    @SerializedName("userId")
    var userId: String? = null,
    //积分
    @SerializedName("battleValue")
    var battleValue: Long? = null,
): IKeep
