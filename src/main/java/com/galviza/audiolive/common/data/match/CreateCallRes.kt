/*
 * Carries the fields returned when a call is created: ids, room and price, as nullable strings.
 */
package com.galviza.audiolive.common.data.match

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

/**
 * localMatchId and isAnchor carry no SerializedName, so Gson matches them by their Kotlin field
 * names.
 */
data class CreateCallRes(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("roomId")
    val roomId: String? = null,

    @SerializedName("price")
    val price: String? = null,

    @SerializedName("userId")
    var userId: String? = null,

    var localMatchId: String? = null,

    var isAnchor: String? = null

) : IKeep
