/*
 * Gson model of an equipment sent from one user to another, with a flag to hide its details.
 */
package app.message

import com.google.gson.annotations.SerializedName

/**
 * The received-prefixed fields describe the receiving user and the rest the sender; every field is
 * nullable, and only userName and hideInfo can change after parsing.
 */
data class SendEquipmentMsg(
    @SerializedName("effectsUrl")
    val effectsUrl: String? = null,
    @SerializedName("equipmentId")
    val equipmentId: Long? = null,
    @SerializedName("headAvatar")
    val headAvatar: String? = null,
    @SerializedName("receivedEffectsUrl")
    val receivedEffectsUrl: String? = null,
    @SerializedName("receivedHeadAvatar")
    val receivedHeadAvatar: String? = null,
    @SerializedName("receivedUserId")
    val receivedUserId: String? = null, // to
    @SerializedName("receivedUserName")
    val receivedUserName: String? = null,
    @SerializedName("timeStamp")
    val timeStamp: Long? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("userId")
    val userId: String? = null, // from
    @SerializedName("userName")
    var userName: String? = null,
    @SerializedName("equipmentUrl")
    val equipmentUrl: String? = null,
    @SerializedName("hideInfo")
    var hideInfo: Boolean? = null,
) {
    // 标记隐藏消息的详细内容
    fun markInfoHidden() {
        // Changes this instance in place, so every holder of it sees the flag; copy() first to
        // leave others untouched.
        hideInfo = true
    }
}
