package com.galviza.audiolive.common.data.badge

import com.galviza.audiolive.common.data.IKeep

/**
 * 获取用户已授予的称号列表 or 已授予的徽章列表
 */
data class BadgeOrTitleWearingResponse(
    var titleList: List<TitleDetailData>? = null,
    var badgeList: List<BadgeSimpleData>? = null,
    var unlockBadgeList: List<BadgeSimpleData>? = null,
    var badgePoints: Long = 0,
    var rank: Int = 0
) : IKeep
