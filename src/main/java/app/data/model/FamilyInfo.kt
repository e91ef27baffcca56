package app.data.model

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so absent keys parse as null.
 */
data class FamilyInfo(
    @SerializedName("familyInfo")
    val familyInfo: FamilyInfoX? = null,
    @SerializedName("isJoin")
    val isJoin: Int? = null,//是否加入过家族
    @SerializedName("userRole")
    val userRole: Int? = null,//用户在家族中的角色
)
