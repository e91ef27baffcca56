/*
 * Holds the fields of a family create request as a Gson-mapped data class; every field is nullable
 * and defaults to null, so callers fill in only what they have.
 */
package family.model

import com.google.gson.annotations.SerializedName

data class CreateParam(
    @SerializedName("familyId")
    val familyId: String? = null,
    @SerializedName("headAvatar")
    val headAvatar: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("tag")
    val tag: String? = null,
    @SerializedName("announcement")
    val announcement: String? = null,
    @SerializedName("requireUserLevel")
    val requireUserLevel: Int? = null,
    @SerializedName("requireVipLevel")
    val requireVipLevel: Int? = null,
    @SerializedName("reviewMethod")
    val reviewMethod: Int? = null
)
