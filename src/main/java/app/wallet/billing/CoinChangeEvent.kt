/*
 * Gson-mapped payload of a start timestamp and an Event list, each null when missing.
 */
package app.wallet.billing

import com.google.gson.annotations.SerializedName
import com.galviza.wallet.data.Event

data class CoinChangeEvent(
    @SerializedName("startTimestamp")
    val startTimestamp: Long? = null,
    @SerializedName("eventList")
    val eventList: List<Event>? = null
)
