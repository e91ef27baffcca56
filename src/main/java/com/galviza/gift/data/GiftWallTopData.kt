/*
 * Describes one gift wall ranking entry parsed by Gson: the user's avatar, id, nickname and rank.
 */
package com.galviza.gift.data

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

/**
 * rank is kept as text rather than a number, and both counts default to zero.
 */
data class GiftWallTopData(
    //头像
    @SerializedName("headAvatar")
    var headAvatar: String? = null,
    //userId
    @SerializedName("userId")
    var userId: String? = null,
    //名字
    @SerializedName("nickname")
    var nickname: String? = null,
    //名次
    @SerializedName("rank")
    var rank: String? = null,
    //送出个数/礼物
    @SerializedName("giftNum")
    var giftNum: Int = 0,
    //送出个数/美照
    @SerializedName("galleryNum")
    var galleryNum: Int = 0,

) : IKeep
