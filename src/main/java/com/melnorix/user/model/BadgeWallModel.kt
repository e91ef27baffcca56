/*
 * Holds a nullable lastId and a nullable list of badge details, both mutable.
 */
package com.melnorix.user.model

import com.galviza.audiolive.common.data.IKeep
import com.galviza.audiolive.common.data.badge.BadgeDetailData

data class BadgeWallModel(
    var lastId: Int?,
    var details: List<BadgeDetailData>?
) : IKeep
