package com.galviza.audiolive.common.data

import com.google.gson.annotations.SerializedName

/**
 * Wraps a nullable list of user type entries, read by Gson from the roomUserTypeInfos key.
 */
data class RoomUserTypeList(
    @SerializedName("roomUserTypeInfos")
    val roomUserTypeInfos: List<RoomUserTypeInfo>? = null
) : IKeep
