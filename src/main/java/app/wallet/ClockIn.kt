/*
 * Gson request body for clockIn; all three fields are nullable strings, so Gson's defaults omit
 * unset ones from the JSON.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

data class ClockIn(
    @SerializedName("aristocratStatus")
    val aristocratStatus: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("productId")
    val productId: String? = null
)
