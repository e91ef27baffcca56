/*
 * Holds two mute flags parsed by Gson. mReqRoomId has no SerializedName, so Gson matches it by its
 * field name.
 */
package com.galviza.func.lantaren.data

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class BattleMuteQueryModel(
    @SerializedName("adminOrOwnerMute")
    var adminOrOwnerMute: Boolean? = null,
    @SerializedName("subBeMuted")
    var subBeMuted: Boolean? = null,
    var mReqRoomId: String? = null
) : IKeep
