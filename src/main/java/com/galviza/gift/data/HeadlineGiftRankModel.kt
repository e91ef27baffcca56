/*
 * Models the headline gift ranking as a sealed set of states: an empty state that can flag an
 * error, a holder for the top three entries tied to one gift id, and a single ranked user entry.
 * Any of the three top slots may be null.
 */
package com.galviza.gift.data

import com.google.gson.annotations.SerializedName

sealed class HeadlineGiftRankModel {
    data class HeadlineGiftRankEmpty(
        var isError:Boolean = false
    ):HeadlineGiftRankModel()
    data class HeadlineGiftRankTopData(
        var top1:HeadlineGiftRankGiftItem?=null,
        var top2:HeadlineGiftRankGiftItem?=null,
        var top3:HeadlineGiftRankGiftItem?=null,
        var giftId: String? = null,
    ):HeadlineGiftRankModel()
    /**
     * Gson fills ranking from the JSON key rank; the other fields use keys matching their own
     * names.
     */
    data class HeadlineGiftRankGiftItem(
        @SerializedName("rank")
        var ranking:String?=null,
        @SerializedName("userId")
        var userId:String?=null,
        @SerializedName("headAvatar")
        var headAvatar:String?=null,
        @SerializedName("nickName")
        var nickName:String?=null,
        @SerializedName("giftNum")
        var giftNum:Long = 0,
    ):HeadlineGiftRankModel()
}
