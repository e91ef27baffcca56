/*
 * Holds a gift's details for a custom message; every field has a default, so an instance can be
 * built from any subset of them.
 */
package com.galviza.audiolive.common.data.custommsg

import com.galviza.audiolive.common.data.IKeep

/**
 * Only weight and backgroundType are non-null, and both default to -1.
 */
data class GiftInfo(
        val giftId: String? = null,
        var giftNum: Int? = null,
        var duration: Long? = null,
        var imgUrl: String? = null,
        var svgaUrl: String? = null,
        var videoUrl: String? = null,
        var weight: Int = -1,
        val currency: Int? = null,
        var backgroundType: Int = -1,
        var backgroundUrl: String? = null,
        var goImgUrl: String? = null
): IKeep
