package com.galviza.func.actcenter.bean

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

/**
 * for 获取预约（提醒）用户
 */
data class SubscribeUsersBean(
    /**
     * 分页标识
     */
    @SerializedName("lastId")
    var lastId: String? = null,
    var details: ArrayList<CreateUserBean>? = null,
) : IKeep
