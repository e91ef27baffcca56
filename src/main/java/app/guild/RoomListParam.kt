/*
 * Gson-mapped filter and paging parameters for a guild room list. The fields are var, so one
 * instance can be changed between requests. Gson skips null fields by default, so unset filters
 * are left out of the JSON.
 */
package app.guild

import com.google.gson.annotations.SerializedName

data class RoomListParam(
    @SerializedName("guildId")
    var guildId: String? = null,

    @SerializedName("roomId")
    var roomId: String? = null,

    @SerializedName("lastId")
    var lastId: String? = null,

    @SerializedName("startTime")
    var startTime: String? = null,

    @SerializedName("endTime")
    var endTime: String? = null,

    @SerializedName("sortField")
    var sortField: Int? = null,

    @SerializedName("sortType")
    var sortType: Int? = null
)
