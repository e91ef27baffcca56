/*
 * Describes an event's live room by avatar, name, display id and id, all nullable strings, plus an
 * owner flag that defaults to false rather than null.
 */
package com.galviza.func.actcenter.bean

import com.galviza.audiolive.common.data.IKeep

data class EventRoomInfo(
    var roomAvatar:String? = null,//房间头像
    var roomName:String? = null,//房间名
    var roomShowId:String? = null,
    var roomId:String? = null,//房间ID
    var owner:Boolean = false//是否房主
) : IKeep
{
    override fun toString(): String {
        return "EventRoomInfo(roomAvatar=$roomAvatar, roomName=$roomName, roomShowId=$roomShowId, roomId=$roomId, owner=$owner)"
    }
}
