/*
 * Carries a headline gift ranking parsed by Gson: gift id, animation link, title image, a
 * countdown and the ranked entries.
 */
package com.galviza.gift.data

import com.google.gson.annotations.SerializedName

/**
 * selfInfo uses the same item type as each ranks element, so the user's own entry has the shape of
 * a list row.
 */
data class HeadlineGiftRankData(
    //排行榜礼物id
    @SerializedName("giftId")
    var giftId: String? = null,
    //动画链接
    @SerializedName("giftUrl")
    var giftUrl: String? = null,
    //pk结束结束标题
    @SerializedName("rankTitleUrl")
    var rankTitleUrl: String? = null,
    //结束时间之差
    @SerializedName("countDown")
    var countDown: Long = 0,
    //自己信息
    @SerializedName("selfInfo")
    var selfInfo: HeadlineGiftRankModel.HeadlineGiftRankGiftItem? = null,
    //集合
    @SerializedName("ranks")
    var ranks: MutableList<HeadlineGiftRankModel.HeadlineGiftRankGiftItem>? = null,
)
