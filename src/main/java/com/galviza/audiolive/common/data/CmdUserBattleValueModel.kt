/*
 * Pairs a nullable user id with a nullable battle value, both read by Gson under matching JSON
 * keys.
 */
package com.galviza.audiolive.common.data

import com.google.gson.annotations.SerializedName

data class CmdUserBattleValueModel(
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("battleValue")
    var battleValue: Long? = null,
) : IKeep
