/*
 * Holds the parsed JSON for the find-friends entry: Gson fills each property from the key in its
 * SerializedName, and buttonInfos and gameInfos share the nested ButtonInfo shape. Since every
 * constructor parameter has a default, Kotlin emits a no-argument constructor, so absent keys keep
 * these defaults while an explicit JSON null still yields null.
 */
package com.galviza.audiolive.fragment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming or removing these fields, which Gson reads by reflection.
 */
@Keep
data class FindFriendsEnterModel(
    @SerializedName("buttonInfos")
    var buttonInfos: List<ButtonInfo>? = listOf(),
    @SerializedName("gameInfos")
    var gameInfos: List<ButtonInfo>? = listOf(),
    @SerializedName("subTitle")
    var subTitle: String? = "",
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("isWomanAnchor")
    var isWomanAnchor: Int = 0,
    @SerializedName("textOpenStatus")
    var textOpenStatus: Int = 0,
    @SerializedName("voiceOpenStatus")
    var voiceOpenStatus: Int = 0,
    @SerializedName("gender")
    var gender: Int = -1
) {
    /**
     * backIcon is read from the JSON key backImgIcon, so renaming the property leaves the wire
     * format unchanged.
     */
    @Keep
    data class ButtonInfo(
        @SerializedName("backImg")
        var backImg: String? = "",
        @SerializedName("backImgBg")
        var backImgBg: String? = null,
        @SerializedName("backImgIcon")
        var backIcon: String? = null,
        @SerializedName("buttonName")
        var buttonName: String? = "",
        @SerializedName("buttonText")
        var buttonText: String? = "",
        @SerializedName("onlineCnt")
        var onlineCnt: String? = "",
        @SerializedName("type")
        var type: String? = "",
        @SerializedName("link") //跳转链接
        var link: String? = "",
        @SerializedName("isOpen")
        var isOpen: Int = -1,
        @SerializedName("restFreeTimes")
        var restFreeTimes: Int = 0,
        @SerializedName("cardSubTitle")
        var cardSubTitle: String? = "",
        @SerializedName("cardButtonText")
        var cardButtonText: String? = "",
        @SerializedName("subType")
        var subType: String? = ""
    )
}
