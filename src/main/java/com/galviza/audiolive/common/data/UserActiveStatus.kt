/*
 * Pairs a user id with an active status code parsed by Gson; the status defaults to 0.
 */
package com.galviza.audiolive.common.data

import com.google.gson.annotations.SerializedName

data class UserActiveStatus(
    @SerializedName("activeStatus")
    val activeStatus: Int = 0,
    @SerializedName("userId")
    val userId: String? = null,
) : IKeep
