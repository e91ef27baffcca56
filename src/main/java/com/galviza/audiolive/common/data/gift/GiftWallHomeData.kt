/*
 * Holds one user's gift-wall summary as read from JSON. It has profile fields, gift and gallery
 * counts, and the galleries and gifts themselves.
 */
package com.galviza.audiolive.common.data.gift

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

/**
 * Every property has a default. giftNum and galleryNum are stored values and are not computed from
 * the list sizes here.
 */
data class GiftWallHomeData(
    @SerializedName("headAvatar")
    var headAvatar: String? = null,

    @SerializedName("userId")
    var userId: String? = null,

    @SerializedName("nickname")
    var nickname: String? = null,

    @SerializedName("rank")
    var rank: String? = null,

    @SerializedName("giftNum")
    var giftNum: Int = 0,

    @SerializedName("galleryNum")
    var galleryNum: Int = 0,

    @SerializedName("galleries")
    var galleries: List<GiftGalleryDetail>? = null,

    @SerializedName("gifts")
    var gifts: MutableList<UserGiftDetailModel>? = null
) : IKeep
