/*
 * Holds two gift lists parsed from JSON by Gson: picked gifts, and steal records giving who took
 * which gift, how many and at what createTime. The outer class and both nested classes are
 * Serializable, so the whole object graph can be serialized together.
 */
package com.drarerix.ngame.sail.ui.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class SailRewardModel(

    @SerializedName("pickList")
    val pickList: List<Pick> = listOf(),

    @SerializedName("stealList")
    val stealList: List<Steal> = listOf()
) : Serializable {

    /**
     * One picked gift, whose num is kept as text exactly as sent.
     */
    @Keep
    data class Pick(
        @SerializedName("giftId")
        val giftId: String = "",

        @SerializedName("giftUrl")
        val giftUrl: String = "",

        @SerializedName("num")
        val num: String = ""
    ) : Serializable

    @Keep
    data class Steal(
        @SerializedName("createTime")
        val createTime: String = "",

        @SerializedName("giftId")
        val giftId: String = "",

        @SerializedName("giftUrl")
        val giftUrl: String = "",

        @SerializedName("headAvatar")
        val headAvatar: String = "",

        @SerializedName("nickname")
        val nickname: String = "",

        @SerializedName("num")
        val num: String = "",

        @SerializedName("userId")
        val userId: String = ""
    ) : Serializable
}
