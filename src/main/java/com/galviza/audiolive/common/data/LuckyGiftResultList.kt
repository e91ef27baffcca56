/*
 * Holds the result of a lucky-gift send: the send count, the award entries and the reward pop-up
 * fields, each mapped by its Gson name.
 */
package com.galviza.audiolive.common.data

import com.google.gson.annotations.SerializedName

data class LuckyGiftResultList(
    @SerializedName(value = "sendGiftCount")
    var sendGiftCount: Int = 0,
    @SerializedName(value = "awardList")
    var awardList: MutableList<LuckyGiftResult>? = null,
    @SerializedName(value = "showRewardPopUp")
    var showRewardPopUp: Int = 0,
    @SerializedName(value = "rewardPopUpContent")
    var rewardPopUpContent: String? = null,
    @SerializedName(value = "rewardResource")
    var rewardResource: String? = null,
    var comboId: String? = null
)  : IKeep
