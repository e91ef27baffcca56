/*
 * Immutable holder of message content, gift details and the sender's avatar, nickname and id,
 * mapped by Gson to the JSON keys named in SerializedName and Serializable so it can be passed
 * whole; every field defaults to an empty string.
 */
package com.galviza.audiolive.common.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keep stops code shrinking from renaming or removing the class and its fields, which Gson's
 * reflective mapping relies on.
 */
@Keep
data class SailThanksModel(
    @SerializedName("content")
    val content: String = "",

    @SerializedName("giftId")
    val giftId: String = "",

    @SerializedName("giftUrl")
    val giftUrl: String = "",

    @SerializedName("giftDes")
    val giftDes: String = "",

    @SerializedName("headAvatar")
    val headAvatar: String = "",

    // 用户名
    @SerializedName("nickname")
    val nickname: String = "",
    // 用户id
    @SerializedName("userId")
    val userId: String = ""
) : Serializable {
    /**
     * Lists every property by name and value.
     */
    override fun toString(): String {
        return "SailThanksModel(content=$content, giftId=$giftId, giftUrl=$giftUrl, giftDes=$giftDes, headAvatar=$headAvatar, nickname=$nickname, userId=$userId)"
    }
}
