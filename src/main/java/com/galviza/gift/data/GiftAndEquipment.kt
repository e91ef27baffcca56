/*
 * Holds one gift-or-equipment record that Gson fills from JSON, matching each field to the key
 * named in its @SerializedName annotation. Keys missing from the JSON leave a field at its
 * default. That default is null for every field except total.
 */
package com.galviza.gift.data

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep
import com.galviza.audiolive.common.widget.LightTextConfig

/**
 * Every constructor parameter has a default, so Kotlin adds a no-argument constructor. Gson builds
 * the object through it, which keeps total at 1 when the key is absent. giftInfo, colorName and
 * total are var, so they can be changed after parsing.
 */
data class GiftAndEquipment(
    @SerializedName("activityStatus")
    val activityStatus: Long? = null,
    @SerializedName("effectUrl")
    val effectUrl: String? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("currency")
    val currency: Int? = null,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("systemTime")
    val systemTime: Long? = null,
    @SerializedName("userGiftValue")
    val userGiftValue: Long? = null,
    @SerializedName("unActivityEndTime")
    val unActivityEndTime: String? = null,
    @SerializedName("unActivityTime")
    val unActivityTime: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("canDouble")
    val canDouble: Boolean? = null,
    @SerializedName("transmission")
    val transmission: String? = null,
    @SerializedName("giftInfo")
    var giftInfo: GiftInfo? = null,
    @SerializedName("colorName")
    var colorName: LightTextConfig? = null,
    @SerializedName("total")
    var total:Int = 1
):IKeep  {
    companion object {
        /**
         * Both constants are Int, the same type as the type field, and are inlined wherever they
         * are used.
         */
        const val GIFT = 0
        const val EQUIPMENT = 1
    }
}
