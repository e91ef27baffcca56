/*
 * Gson-mapped feedback option with three string fields, each empty when its key is absent.
 */
package app.data.model

import com.google.gson.annotations.SerializedName

data class FeedbackOption(
    @SerializedName("ar")
    val ar: String="",
    @SerializedName("en")
    val en: String="",
    @SerializedName("report")
    val report: String="",
)
