package com.galviza.audiolive.common.data

/**
 *@description 奖励
 */
data class BeginnerTaskReward(
    //奖励id
    var rewardId: Int = 0,
    //奖励类型
    var rewardType: Int = 1,
    //奖励数量
    var rewardNum: Int = 0,
    //奖励描述
    var rewardDesc: String? = null,
    //奖励图标
    var rewardIcon: String? = null
): IKeep
