package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 新手魔豆弹窗内容（NewbieSeedApi.getSeedInfo），放进 Bundle 传给 NewbieSeedDialogFragment
 */
data class NewbieSeedModel(
    @SerializedName("context")
    var context: String? = null,
) : IKeep, Serializable
