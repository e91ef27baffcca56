package com.galviza.func.actcenter.bean

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

/**
 * 用户预约/提醒列表
 */
data class UserEventBean(
    @SerializedName("lastId")
    var lastId: Int? = null,
    @SerializedName("details")
    var details: ArrayList<CenterEventDetailBean>? = null
) : IKeep
