/*
 * Gson envelope pairing a jump path and type with a MsgApp payload; every field is mutable and
 * defaults to null.
 */
package app.message

import com.google.gson.annotations.SerializedName

data class CommonAppNotifyMsg(

    @SerializedName("jumpUrl")
    var jumpUrl: String? = null, // 跳转路径
    @SerializedName("notifyMsg")
    var notifyMsg: MsgApp? = null,
    @SerializedName("type")
    var type: String? = null, // 消息类型
)
