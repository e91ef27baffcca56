/*
 * Holds one coin seller entry read by Gson. Each field maps to the JSON key of the same name and
 * is null when that key is missing.
 */
package com.galviza.wallet.fragment.coinseller

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Record(
    @SerializedName("bio")
    val bio: String?,
    @SerializedName("exchangeTime")
    val exchangeTime: String?,
    @SerializedName("nickName")
    val nickName: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("userViewId")
    val userViewId: String?,
    @SerializedName("headAvatar")
    val headAvatar: String?
) {
    companion object
}
