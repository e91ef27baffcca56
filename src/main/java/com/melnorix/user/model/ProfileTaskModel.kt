/*
 * Gson-mapped profile task entry holding its type, coin reward and status, each null when absent
 * from the JSON.
 */
package com.melnorix.user.model

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class ProfileTaskModel(
    @SerializedName("taskType")
    val taskType: Long? = null,
    @SerializedName("rewardCoin")
    val rewardCoin:Long? = null,
    @SerializedName("taskStatus")
    val taskStatus: Int? = null,
)  : IKeep
