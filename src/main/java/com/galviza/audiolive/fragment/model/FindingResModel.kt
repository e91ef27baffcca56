/*
 * Holds a Gson-mapped match response: the requesting user, the matched user, room, status,
 * remaining free times, price and an optional nested Module. Every constructor parameter has a
 * default, so Kotlin also emits a no-argument constructor and keys missing from the JSON keep
 * those defaults. The JSON key "status" fills the property named state.
 */
package com.galviza.audiolive.fragment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FindingResModel(
        @SerializedName("errorMode")
        var errorMode: Int = 0,
        @SerializedName("gender")
        var gender: Int? = 0,
        @SerializedName("headAvatar")
        var headAvatar: String? = "",
        @SerializedName("matchGender")
        var matchGender: Int? = 0,
        @SerializedName("matchHeadAvatar")
        var matchHeadAvatar: String? = "",
        @SerializedName("matchId")
        var matchId: String? = "",
        @SerializedName("localMatchId")
        var localMatchId: String? = null,
        @SerializedName("matchUserId")
        var matchUserId: String? = "",
        @SerializedName("module")
        var module: Module? = null,
        @SerializedName("roomId")
        var roomId: String? = "",
        @SerializedName("status")
        var state: Int? = 0,
        @SerializedName("text")
        var text: String? = "",
        @SerializedName("type")
        var type: Int = 0,
        @SerializedName("userId")
        var userId: String? = "",
        @SerializedName("matchNickName")
        var matchNickName: String? = "",
        @SerializedName("restFreeTimes")
        var restFreeTimes: Int = 0,
        @SerializedName("price")
        var price: String = "",
        //0=普通用户，1=主播
        @SerializedName("matchUserIdentity")
        var matchUserIdentity: Int = -1,
){
    /**
     * Turns matchUserIdentity into a label: 0 gives "user" and 1 gives "anchor". The default -1,
     * used when the key is absent, or any other value gives null.
     */
    fun getUserIdentity(): String? {
        return when(matchUserIdentity) {
            0 -> "user"
            1 -> "anchor"
            else -> null
        }
    }

    /**
     * Its price is an Int, while the outer price is a String.
     */
    @Keep
    data class Module(
            @SerializedName("imgUrl")
            var imgUrl: String? = "",
            @SerializedName("price")
            var price: Int? = 0,
            @SerializedName("subtitle")
            var subtitle: String? = "",
            @SerializedName("title")
            var title: String? = "",
            @SerializedName("type")
            var type: Int? = 0,
            @SerializedName("unit")
            var unit: String? = "",
            @SerializedName("btnText")
            var btnText: String? = ""
    )

}
