/*
 * Gson model that holds an id and a room id, both nullable.
 */
package app.music.model

import com.google.gson.annotations.SerializedName

data class DialRes(
    @SerializedName("id") val id: String? = null,
    @SerializedName("roomId") val roomId: String? = null
)
