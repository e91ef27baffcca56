/*
 * Answers over ARouter whether the app is in a LantaRen room, checking the tracked activity stack
 * first and LantaRenManager state second.
 */
package com.galviza.func.lantaren.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.service.RoomService
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import app.lantaren.LantaRenManager
import lifecycle.ActivityTracker

@Route(path = "/LantaRen/RoomServiceImpl")
class RoomServiceImpl : RoomService {

    override fun init(context: Context?) {

    }

    override fun isInLantaRen(): Boolean {
        // A LantaRenActivity anywhere in the tracked stack counts as being in a room.
        ActivityTracker.getInstance().activityStack.forEach {
            if (it.get() is LantaRenActivity) return true
        }
        // With no room activity alive, a stored roomInfo or a paused flag still counts as in-room.
        if (LantaRenManager.getInstance().roomInfo != null ||
            LantaRenManager.getInstance().paused) return true
        return false
    }
}
