/*
 * Holds one gift's display media and settings as parsed by Gson, with each field bound to the JSON
 * key named in its SerializedName annotation.
 */
package com.galviza.gift.data

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.widget.LightTextConfig

/**
 * Only backgroundUrl has no default, so code that builds this directly must pass it. giftPosition,
 * backgroundType and colorName are var and can be changed after parsing.
 */
data class GiftInfo(
    /**
     * 视频时长
     */
    @SerializedName("duration")
    val duration: Int? = null,

    @SerializedName("giftPosition")
    var giftPosition: MutableList<Int>? = null,
     /**
      * 图片url
      */
     @SerializedName("imgUrl")
     val imgUrl: String? = null,

     /**
      * 动画链接
      */
     @SerializedName("svgaUrl")
     val svgaUrl: String? = null,

     /**
      * 视频url
      */
     @SerializedName("videoUrl")
     val videoUrl: String? = null,

     @SerializedName("weight")
     val weight: Int? = null,

     @SerializedName("backgroundType")
     var backgroundType: Int = -1,
     @SerializedName("backgroundUrl")
     val backgroundUrl: String?,
     @SerializedName("colorName")
     var colorName: LightTextConfig? = null,

    /**
     * 连击数量
     */
    @SerializedName("combo")
    val combo: Int? = null,
)
