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
    @SerializedName("type") val type: Int? = null, // 0: no family yet (offer to create), else member
    @SerializedName("status") val status: Int? = null, // join status: 0 none, 1 joined, 2 applying
    @SerializedName("info") val info: FamilyInfo3? = null, // the user's family with day/month exp and rank
)
