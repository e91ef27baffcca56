package com.melnorix.user.model

import com.galviza.audiolive.common.data.IKeep

/**
 * 消息设置数据模型
 */
data class MessageSettingsModel(
    var followingPermissionStatus: Int = 0,
    var matchMsgPermissionStatus: Int = 1
) : IKeep
