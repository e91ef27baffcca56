package com.galviza.gift.data

import com.galviza.audiolive.common.data.IKeep

/**
 * 奖励池数据
 */
data class RewardPoolList(
    var imageUrl: String?,//奖励icon地址
    var rewardName: String?,//奖励名称
    var rewardDesc: String?//奖励描述
) : IKeep
