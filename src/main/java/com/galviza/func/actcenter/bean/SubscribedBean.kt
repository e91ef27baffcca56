package com.galviza.func.actcenter.bean

import com.galviza.audiolive.common.data.IKeep

/**
 * 订阅了该活动的用户
 */
data class SubscribedBean(
    /**
     * 用户头像
     */
    var avatar: String? = null,
    /**
     * 用户昵称
     */
    var name: String? = null
) :IKeep
