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
        // the entry's client tag.
        enterRoom(context, roomId, true, refer)
    }

    /**
     * Calls through the shorter overloads arrive here with allowJump set to true.
     */
    override fun enterRoom(
        context: Context?,
        roomId: Long?,
        allowJump: Boolean,
        comeFromClientTag: String?,
        inviteUserId: String?,
        invitedUserId: String?,
        inviteLangUserId: String?,
        password: String?,
        redPackageId: String?,
        refreshJson: String?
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
            allowDoubleOpen = allowJump,
            entrySource = comeFromClientTag,
            extraParams = refreshJson,
            inviteUserId = inviteUserId,
            password = password,
            redPackageId = redPackageId
        )
    }
}
