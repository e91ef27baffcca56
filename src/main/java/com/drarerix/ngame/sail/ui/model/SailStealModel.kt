/*
 * Holds one steal result parsed by Gson: content, giftDes, gift id and image, and headAvatar,
 * where absent keys stay empty strings.
 */
package com.drarerix.ngame.sail.ui.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class SailStealModel(

    @SerializedName("content")
    val content: String = "",

    @SerializedName("giftDes")
    val giftDes: String = "",

    @SerializedName("giftId")
    val giftId: String = "",

    @SerializedName("giftUrl")
    val giftUrl: String = "",

    @SerializedName("headAvatar")
    val headAvatar: String = ""
) : Serializable
