/*
 * Holds the same three values as LevelUpgrade, but reads them from the JSON keys userLevel and
 * userLevelUpUrl.
 */
package app.message

import com.google.gson.annotations.SerializedName

data class LevelUpgradeIm(
    @SerializedName("userLevel")
    val userLevel: String? = null,
    @SerializedName("userLevelUpUrl")
    val userLevelUpUrl: String? = null,
    @SerializedName("userName")
    val userName: String? = null
)
