/*
 * Gson model of a level-up event, read from the JSON keys level, levelUpUrl and userName.
 */
package app.message

import com.google.gson.annotations.SerializedName

data class LevelUpgrade(
    @SerializedName("level")
    val level: String? = null,
    @SerializedName("levelUpUrl")
    val levelUpUrl: String? = null,
    @SerializedName("userName")
    val userName: String? = null
)
