/*
 * Gson-mapped record of PayRewards, a username and a jump URL, each defaulting to empty.
 */
package app.wallet.billing

import com.google.gson.annotations.SerializedName

data class GoogleIllustrate(
    @SerializedName("rewards")
    val rewards: PayRewards = PayRewards(),
    @SerializedName("username")
    val username: String = "",
    @SerializedName("jumpUrl")
    val jumpUrl: String = ""
)
