/*
 * Gson model of one notification panel's content: a background, three images and three text lines,
 * each an optional string.
 */
package app.message

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON stays null.
 */
data class CommonNotify(

    @SerializedName("background")
    val background: String? = null, // 背景图
    @SerializedName("image1")
    val image1: String? = null, // 左边图
    @SerializedName("content1")
    val content1: String? = null, // 第一行文字：#内容#
    @SerializedName("content2")
    val content2: String? = null, // 第二行文字：内容
    @SerializedName("image2")
    val image2: String? = null, // 中间图
    @SerializedName("content3")
    val content3: String? = null, // 第三行文字：#内容#
    @SerializedName("image3")
    val image3: String? = null, // 右边图
)
