/*
 * Holds a room id, user id and mic position; Gson maps each to its same-named JSON key, and all
 * three are nullable with no defaults.
 */
package com.galviza.func.lantaren.data

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class OperationApplicationMicBean(
    @SerializedName("roomId")
    var roomId: Long?,
    @SerializedName("userId")
    var userId: String?,
    @SerializedName("micPosition")
    var micPosition: Int?
): IKeep
