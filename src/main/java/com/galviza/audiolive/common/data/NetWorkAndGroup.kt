/*
 * Pairs a group name with a network value under fixed JSON keys for Gson.
 */
package com.galviza.audiolive.common.data

import com.google.gson.annotations.SerializedName

data class NetWorkAndGroup(
    @SerializedName("groupName")
    var groupName: String? = null,
    @SerializedName("netWork")
    var netWork: String? = null
) : IKeep
