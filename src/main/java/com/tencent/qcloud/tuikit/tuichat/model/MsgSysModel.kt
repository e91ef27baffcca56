/*
 * Carries one optional text message, decoded by Gson from the "msg" field and defaulting to an
 * empty string.
 */
package com.tencent.qcloud.tuikit.tuichat.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MsgSysModel(
    @SerializedName("msg")
    var msg: String? = "",
)
