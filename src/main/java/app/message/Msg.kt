/*
 * Holds one CommonNotify per language code; a language missing from the JSON stays null.
 */
package app.message

import com.google.gson.annotations.SerializedName

/**
 * The zh-Hant JSON key is read into the property named tw.
 */
data class Msg(

    @SerializedName("ar")
    val ar: CommonNotify? = null,
    @SerializedName("en")
    val en: CommonNotify? = null,
    @SerializedName("tr")
    val tr: CommonNotify? = null,

    // 印地语
    @SerializedName("hi")
    val hi: CommonNotify? = null,
    // 印尼语
    @SerializedName("id")
    val id: CommonNotify? = null,
    // 繁体中文（taiwan）
    @SerializedName("zh-Hant")
    val tw: CommonNotify? = null,
)
