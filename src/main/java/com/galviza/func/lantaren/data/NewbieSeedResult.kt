package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 新手魔豆任务完成后的礼物结果（NewbieSeedApi.getGiftInfo）：礼物图、文案和领取跳转链接
 */
data class NewbieSeedResult(
    @SerializedName("giftUrl")
    var giftUrl: String? = null,
    @SerializedName("context")
    var context: String? = null,
    @SerializedName("jumpUrl")
    var jumpUrl: String? = null,
) : IKeep, Serializable
