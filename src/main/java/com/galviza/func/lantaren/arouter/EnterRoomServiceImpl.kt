package com.galviza.func.lantaren.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.func.lantaren.ui.room.LantaRenActivity

@Route(path = "/LantaRen/EnterRoomService")
class EnterRoomServiceImpl : EnterRoomService{

    override fun init(context: Context?) {

    }

    override fun enterRoom(context: Context?, roomId: Long?) {
        // Same as the three-argument form with no source.
        enterRoom(context, roomId, null)
    }

    override fun enterRoom(context: Context?, roomId: Long?, refer: String?) {
        // The third argument is where the entry came from ("activity_center", "message_recomment"...):
        // it is the room entry's source, not an inviter.
        enterRoom(context, roomId, true, null, refer, null, null, null, null, null)
    }

    /**
     * Calls through the shorter overloads arrive here with allowDoubleOpen set to true.
     */
    override fun enterRoom(
        context: Context?,
        roomId: Long?,
        allowDoubleOpen: Boolean,
        inviterId: String?,
        entrySource: String?,
        country: String?,
        roomTag: String?,
        subType: String?,
        entrance: String?,
        traceId: String?
    ) {

        // Without both a context and a room id there is no room to open, so the call is silently
        // dropped.
        if (null == context || null == roomId) {
            return
        }

        LantaRenActivity.enterRoomWithDefaults(
            context,
            roomId,
            roomInfo = null,
            allowDoubleOpen = allowDoubleOpen,
            entrySource = entrySource,
            country = country,
            roomTag = roomTag,
            subType = subType,
            entrance = entrance,
            traceId = traceId,
            inviteUserId = inviterId
        )
    }
}
