/*
 * Gson-mapped record of a user's avatar, type, id and name, with every field nullable.
 */
package family.model

import com.google.gson.annotations.SerializedName

data class RankUser(
    @SerializedName("headAvatar")
    val headAvatar: String? = null,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("userName")
    val userName: String? = null
)
