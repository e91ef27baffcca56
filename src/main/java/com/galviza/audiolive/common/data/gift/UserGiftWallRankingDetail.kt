/*
 * Holds one user's gift wall ranking figures as nullable strings, filled from JSON by Gson using
 * the serialized names.
 */
package com.galviza.audiolive.common.data.gift

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

/**
 * Every property defaults to null, so a JSON key that is absent leaves its value null.
 */
data class UserGiftWallRankingDetail(


    @SerializedName("galleryNum")
    var galleryNum: String? = null,
    @SerializedName("giftNum")
    var giftNum: String? = null,
    @SerializedName("rank")
    var rank: String? = null,
    @SerializedName("background")
    var background: String? = null

) : IKeep
