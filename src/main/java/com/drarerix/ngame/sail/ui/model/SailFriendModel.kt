/*
 * Describes one friend entry with display URLs and game state, parsed by Gson. Missing strings
 * default to "", while gender and age stay null when absent, so callers must handle null for those
 * two only.
 */
package com.drarerix.ngame.sail.ui.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SailFriendModel(
    @SerializedName("aristocratUrl")
    val aristocratUrl: String = "",
    @SerializedName("gameId")
    val gameId: String = "",
    @SerializedName("gameStatus")
    val gameStatus: String = "",
    @SerializedName("headAvatar")
    val headAvatar: String = "",
    @SerializedName("levelUrl")
    val levelUrl: String = "",
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("vipUrl")
    val vipUrl: String = "",
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("age")
    val age: Int? = null
) {
    /**
     * String constants to compare with the model's fields. Kotlin == on strings is exact and
     * case-sensitive.
     */
    companion object{
        const val UN_PICK = "UN_PICK"
        const val PIRATE = "PIRATE"
    }
}
