/*
 * Gson fills the title, content and success fields from the JSON keys of the same names, and any
 * key missing from the response leaves its field null.
 */
package com.galviza.audiolive.common.dialog.packet.api.data

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class LuckyPacketCheckData(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("success")
    var success: Boolean? = null,
) : IKeep
