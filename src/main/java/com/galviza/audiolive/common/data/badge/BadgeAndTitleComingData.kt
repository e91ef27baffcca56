/*
 * Holds two nullable Long values, titleLast and badgeLast, both defaulting to 0.
 */
package com.galviza.audiolive.common.data.badge

import com.galviza.audiolive.common.data.IKeep

data class BadgeAndTitleComingData(
    var titleLast: Long? = 0,
    var badgeLast: Long? = 0,
):IKeep
