package com.galviza.func.lantaren.ui.popwidget.valrilor.model

import com.galviza.audiolive.common.data.IKeep
import com.google.gson.annotations.SerializedName

/**
 * 自定义转盘的一个选项；新加的选项还没有 id，保存后由服务端分配
 */
data class ValriLorCusModel(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("title")
    var title: String? = null,
) : IKeep
