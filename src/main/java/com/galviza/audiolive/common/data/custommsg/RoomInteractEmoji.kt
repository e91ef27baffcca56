/*
 * Pairs a user's simple info with an interact emoji payload. Gson maps the user field to the key
 * userSimpleInfo.
 */
package com.galviza.audiolive.common.data.custommsg

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class RoomInteractEmoji(
    @SerializedName("userSimpleInfo")
    var userSimpleInfoVO: UserSimpleInfoVO? = null,
    var interactEmojiInfo: RoomMessageInteractEmoji? = null
) : IKeep
