/*
 * Mutable holder for one round's identifier, a flag and a polling interval, which defaults to
 * 1000.
 */
package com.tencent.qcloud.tuikit.tuichat.model

import com.galviza.audiolive.common.data.IKeep

data class ChatDepthMMRound(
    var mmRound: String? = null,//单次匹配标识
    var isUnderTakeAnchor: Boolean = false,//是否正在接主
    var delayTime: Long = 1000L,//轮询间隔
) : IKeep
