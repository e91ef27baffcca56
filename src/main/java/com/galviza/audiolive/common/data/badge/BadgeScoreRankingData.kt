package com.galviza.audiolive.common.data.badge

import com.galviza.audiolive.common.data.IKeep

/**
 * 徽章排行
 *
 */
data class BadgeScoreRankingData(
    var userId: String? = null,
    var nickName: String? = null,
    var headAvatar: String? = null,
    var ranking: String? = null,
    var totalScore: String? = null,
    var ratingList: List<RatingData>? = null,
) : IKeep
