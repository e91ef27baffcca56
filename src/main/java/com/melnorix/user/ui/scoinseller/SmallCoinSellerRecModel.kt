/*
 * Holds a Gson-mapped list of recommended users and a send count; each user carries profile, link
 * and header-effect fields.
 */
package com.melnorix.user.ui.scoinseller

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.HeaderEffectsTextStyle

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and keys missing from
 * the JSON keep these defaults.
 */
@Keep
data class SmallCoinSellerRecModel(
    @SerializedName("recList")
    var recList: List<Rec>? = null,
    @SerializedName("sendCount")
    var sendCount: Int = 0
) {
    /**
     * Gson matches isChated, which has no SerializedName, only by its field name, so otherwise it
     * stays false.
     */
    @Keep
    data class Rec(
        @SerializedName("age")
        var age: Int? = 0,
        @SerializedName("country")
        var country: String? = "",
        @SerializedName("deepLinkUrl")
        var deepLinkUrl: String? = "",
        @SerializedName("gender")
        var gender: Int? = -1,
        @SerializedName("headAvatar")
        var headAvatar: String? = "",
        @SerializedName("nickName")
        var nickName: String? = "",
        @SerializedName("registerDay")
        var registerDay: String? = "",
        @SerializedName("userId")
        var userId: String? = "",
        @SerializedName("effectsUrl")
        var effectsUrl: String? = "",
        @SerializedName("contentStyle")
        val contentStyle: HeaderEffectsTextStyle? = null,
        var isChated:Boolean = false
    )
}
