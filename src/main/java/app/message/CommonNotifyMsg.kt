/*
 * Gson envelope for a notification: a jump path, a type and subtype, a Msg payload per language, a
 * game id and extra strings.
 */
package app.message

import com.google.gson.annotations.SerializedName

/**
 * Only the first three fields are read-only; the rest are var and may be reassigned after parsing.
 */
data class CommonNotifyMsg(

    @SerializedName("jumpUrl")
    val jumpUrl: String? = null, // 跳转路径
    @SerializedName("notifyMsg")
    val notifyMsg: Msg? = null,
    @SerializedName("type")
    val type: String? = null, // 消息类型
    @SerializedName("subType")
    var subType: String? = null, // 消息二级类型
    @SerializedName("gameId")
    var gameId: String? = null,
    @SerializedName("invisibleAndroidVersion")
    var invisibleAndroidVersion: List<String>? = null,
    @SerializedName("extra")
    var extra: String? = null,
    @SerializedName("extra1")
    var extra1: String? = null,
    @SerializedName("extra2")
    var extra2: String? = null,
)
