/*
 * Maps a group name and a list of area strings from JSON keys.
 */
package com.galviza.audiolive.common.data

import com.google.gson.annotations.SerializedName

data class AdGroupInfo(
    @SerializedName("adGroupName") var adGroupName: String? = null,
    @SerializedName("areaList") var areaList: List<String>? = null
) : IKeep
