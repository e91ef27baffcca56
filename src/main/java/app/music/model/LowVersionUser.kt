/*
 * Gson model of a user count and user list, defaulting to zero and an empty list.
 */
package app.music.model

import com.google.gson.annotations.SerializedName

data class LowVersionUser(
    @SerializedName("count") val count: Int? = 0,
    @SerializedName("list") val list: List<User>? = emptyList()
)
