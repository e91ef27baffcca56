/*
 * Gson response with a VIP flag, visitors as BlockedUserInfo entries and a total count. The list
 * defaults to empty and the count to 0 when absent.
 */
package com.melnorix.user.model

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.BlockedUserInfo

data class ResVisitorList(
    @SerializedName("isVip")
    val isVip: Int? = null,
    @SerializedName("visitorList")
    val visitorList: List<BlockedUserInfo> = arrayListOf(),
    @SerializedName("visitorTotalNum")
    val visitorTotalNum: Int = 0
)
