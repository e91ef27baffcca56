/*
 * Gson model of one guild's stats. Every field is nullable with a null default, and the JSON key
 * newNum fills the property named new.
 */
package app.guild

import com.google.gson.annotations.SerializedName

data class GuildInfo(
    @SerializedName("activeRate")
    val activeRate: Long? = null,
    @SerializedName("guildId")
    val guildId: String? = null,
    @SerializedName("guildName")
    val guildName: String? = null,
    @SerializedName("hostTotal")
    val hostTotal: Long? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("newNum")
    val new: Long? = null,
    @SerializedName("area")
    val area: String? = null,

    )
