/*
 * Holds one message task: identifiers, name, chat round, logo, reward content, type and value, and
 * status, with zero or null defaults.
 */
package com.tencent.qcloud.tuikit.tuichat.model

import com.galviza.audiolive.common.data.IKeep

data class MessageTaskInfo(
    var id : Long = 0,
    var taskNo : Int = 0,
    var taskName : String? = null,
    var chatRound : Int = 0,
    var taskLogo : String? = null,
    var rewardContent : String? = null,
    var rewardType : Int = 0,
    var rewardValue : Int = 0,
    var status : Int = 0,
):IKeep
