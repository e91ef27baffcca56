/*
 * Gson-mapped details of one activity-center event: its id, banner, title, status code, start and
 * end time text, subscription and ownership flags, counts, creator and room. Every field is
 * nullable and mutable, so a missing JSON key leaves a null or a default value. The class also
 * implements Factory, and getType returns the fixed value 1 for every instance.
 */
package com.galviza.func.actcenter.bean

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep
import ui.callback.Factory

data class CenterEventDetailBean(
    @SerializedName("eventId")
    var eventId: String? = null,
    @SerializedName("banner")
    var banner: String? = null,
    @SerializedName("eventTitle")
    var eventTitle: String? = null,
    @SerializedName("eventStatus")
    var eventStatus: Int? = 0,
    @SerializedName("eventStartTime")
    var eventStartTime: String? = null,
    @SerializedName("eventEndTime")
    var eventEndTime: String? = null,
    @SerializedName("eventSubscribed")
    var eventSubscribed: Boolean? = false,//是否已经预约
    @SerializedName("eventMyCreate")
    var eventMyCreate: Boolean? = false,//活动是否我自己创建的
    @SerializedName("eventRoomPeopleNum")
    var eventRoomPeopleNum: Int? = 0,//参加活动的人数
    @SerializedName("eventSubNum")
    var eventSubNum: Int? = 0,//预约人数
    @SerializedName("createUser")
    var createUser: CreateUserBean? = null,
    @SerializedName("roomInfo")
    var roomInfo: EventRoomInfo? = null,
) : IKeep, Factory {
    override fun getType(): Int = 1
}
