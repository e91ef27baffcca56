/*
 * Gson model holding one optional notification per language code.
 */
package app.message

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null when its key is missing; the zh-Hant key fills tw.
 */
data class MsgApp (
    @SerializedName("ar")
    val ar: CommonAppNotify? = null,
    @SerializedName("en")
    val en: CommonAppNotify? = null,
    @SerializedName("tr")
    val tr: CommonAppNotify? = null,
    @SerializedName("hi")
    val hi: CommonAppNotify? = null,
    @SerializedName("id")
    val id: CommonAppNotify? = null,
    @SerializedName("zh-Hant")
    val tw: CommonAppNotify? = null,

)
