/*
 * Holds one family division tier parsed by Gson: its name and level, start and relegation
 * experience, effect and background URLs, and a text style. Every field is nullable, and only
 * relegationExp can be reassigned.
 */
package com.galviza.audiolive.common.data

import com.google.gson.annotations.SerializedName

data class FamilyDivisionVo(
    @SerializedName("divisionName")
    val divisionName: String?,
    @SerializedName("divisionLevel")
    val divisionLevel: Int?,
    @SerializedName("startExp")
    val startExp: Long?,
    @SerializedName("effectsUrl")
    val effectsUrl: String?,
    @SerializedName("contentStyle")
    val contentStyle: HeaderEffectsTextStyle? = null,
    @SerializedName("backgroundWallUrl")
    val backgroundWallUrl: String?,
    @SerializedName("chatBackgroundUrl")
    val chatBackgroundUrl: String?,
    @SerializedName("relegationExp")
    var relegationExp: Long?
) : IKeep {

    companion object {
        /**
         * Level values 1 to 5; nothing here checks divisionLevel against them.
         */
        const val BRONZE_FAMILY = 1
        const val SILVER_FAMILY = 2
        const val GOLD_FAMILY = 3
        const val DIAMOND_FAMILY = 4
        const val KING_FAMILY = 5
    }
}
