/*
 * Holds one gift record as Gson parses it: the sender, the receiver, the purchase id and icon, and
 * the count. Each SerializedName names the JSON key. Every field may be null. Because all
 * parameters have defaults, missing keys keep those defaults, such as otherInfoPublic false.
 */
package com.galviza.gift.fragment

import com.google.gson.annotations.SerializedName

data class GiftRecord (
    @SerializedName("id") val id: Long? = null,
    @SerializedName("purchaseIcon") val purchaseIcon: String? = null,
    @SerializedName("purchaseId") val purchaseId: Long? = null,
    @SerializedName("purchaseNum") val purchaseNum: Int? = null,
    @SerializedName("receiveUserHeadAvatar") val receiveUserHeadAvatar: String? = null,
    @SerializedName("receiveUserId") val receiveUserId: String? = null,
    @SerializedName("receiveUserNickName") val receiveUserNickName: String? = null,
    @SerializedName("sendUserHeadAvatar") val sendUserHeadAvatar: String? = null,
    @SerializedName("sendUserId") val sendUserId: String? = null,
    @SerializedName("sendUserNickName") val sendUserNickName: String? = null,
    @SerializedName("otherInfoPublic") val otherInfoPublic : Boolean? = false
)
