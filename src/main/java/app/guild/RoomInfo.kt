/*
 * Gson-mapped room activity statistics; every field is nullable with a null default, so a missing
 * JSON key leaves that field null.
 */
package app.guild

import com.google.gson.annotations.SerializedName

data class RoomInfo(
    @SerializedName("roomId")
    val roomId: String? = null,

    @SerializedName("activeDays")
    val activeDays: String? = null,

    @SerializedName("activeHours")
    val activeHours: String? = null,

    @SerializedName("receiveGiftValue")
    val receiveGiftValue: Long? = null
)
