/*
 * Gson payload for saving worn badges: "wears" carries a nullable list of string maps and
 * "position" an int.
 */
package com.galviza.audiolive.common.data.badge

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class BadgeWearingSaveData(
    @SerializedName("wears") val wears: List<Map<String, String>>?,
    @SerializedName("position") val position: Int
) : IKeep
