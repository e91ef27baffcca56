/*
 * Gson model of a user's avatar, defaulting to an empty string.
 */
package app.music.model

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("headAvatar") val headAvatar: String = ""
)
