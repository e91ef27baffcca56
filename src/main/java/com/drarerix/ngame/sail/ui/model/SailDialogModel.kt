/*
 * Carries an event dialog sent by another user. Gson fills it, and Serializable lets Java
 * serialization write it whole, such as into a Bundle.
 */
package com.drarerix.ngame.sail.ui.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class SailDialogModel(
    @SerializedName("content")
    val content: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("eventId")
    val eventId: String = "",
    @SerializedName("eventTimeStamp")
    val eventTimeStamp: Long = 0L,
    @SerializedName("eventType")
    val eventType: String = "",
    @SerializedName("fromHeadAvatar")
    val fromHeadAvatar: String = "",
    @SerializedName("fromNickname")
    val fromNickname: String = "",
    @SerializedName("fromUserId")
    val fromUserId: String = "",
    @SerializedName("gameId")
    val gameId: String = ""
) : Serializable
