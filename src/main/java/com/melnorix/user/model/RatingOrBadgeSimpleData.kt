package com.melnorix.user.model

import com.galviza.audiolive.common.data.badge.BadgeSimpleData

/**
 * rating is a non-null Int, so a badge entry still carries a rating; simpleData may be null.
 */
data class RatingOrBadgeSimpleData(
    // Tells whether this entry carries a rating or a badge
    val type: Int,
    val rating: Int,
    val simpleData: BadgeSimpleData?
)
