/*
 * Describes one event as the current user sees it: its room, banner, id, title, status and start
 * time, flags for whether the user subscribed or created it, and two head counts. Every field is
 * nullable and defaults to null.
 */
package com.galviza.func.actcenter.bean

import com.galviza.audiolive.common.data.IKeep

data class EventDetailBean(
    var roomInfo: EventRoomInfo? = null,//活动直播房间信息
    var banner: String? = null,//活动banner图
    var eventId: Int? = null,//活动id
    var eventTitle: String? = null,//活动标题
    var eventStatus: Int? = null,//活动状态
    var eventStartTime: String? = null,//活动开播时间
    var eventSubscribed: Boolean? = null,//是否预约了本活动
    var eventMyCreate: Boolean? = null,//本活动是否我发起的
    var eventRoomPeopleNum: Int? = null,//直播房间人数
    var eventSubNum: Int? = null//预约活动的总人数
) : IKeep {
    override fun toString(): String {
        // roomInfo is printed through EventRoomInfo's own toString, so the room's fields appear
        // inline, and a null room prints as null.
        return "EventDetailBean(roomInfo=$roomInfo, banner=$banner, eventId=$eventId, eventTitle=$eventTitle, eventStatus=$eventStatus, eventStartTime=$eventStartTime, eventSubscribed=$eventSubscribed, eventMyCreate=$eventMyCreate, eventRoomPeopleNum=$eventRoomPeopleNum, eventSubNum=$eventSubNum)"
    }
}
