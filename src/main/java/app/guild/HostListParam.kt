/*
 * Mutable Gson model of host-list request filters. Every value, month and day included, is a
 * nullable string that defaults to null.
 */
package app.guild

import com.google.gson.annotations.SerializedName

data class HostListParam(
    @SerializedName("month")
    var month: String? = null,

    @SerializedName("day")
    var day: String? = null,

    @SerializedName("anchorId")
    var anchorId: String? = null,

    @SerializedName("lastId")
    var lastId: String? = null,

    @SerializedName("guildId")
    var guildId: String? = null,

    @SerializedName("halfofMonth")
    var halfofMonth: String? = null
)
