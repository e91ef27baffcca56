package com.galviza.func.actcenter.bean

import com.galviza.audiolive.common.data.IKeep

/**
 * 订阅结果
 */
data class SubscribeResultBean(
    var clickPosition: Int? = null,
    var subscribedResult: Boolean? = null,
) : IKeep
