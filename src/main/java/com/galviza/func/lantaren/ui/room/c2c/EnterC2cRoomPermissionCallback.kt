/*
 * Leaves the current room and opens LantaRenC2cActivity for a 1v1 room once permission is granted.
 * It reads the previous room id before exiting, finishes every open LantaRenActivity and
 * LantaRenC2cActivity, and passes that id as from_room_id alongside the constructor's room,
 * record, mater and user values. InviteConnectClickListener calls onGranted directly after an
 * accepted invitation, and the permission lists are never read.
 */
package com.galviza.func.lantaren.ui.room.c2c

import android.app.Activity
import com.galviza.audiolive.common.utils.ToastUtils2
import android.content.Context
import android.content.Intent
import app.util2.RxBus
import app.lantaren.LantaRenManager
import com.blankj.utilcode.util.PermissionUtils
import com.soldaren.melnorix.R
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import event.DismissEvent
import lifecycle.ActivityTracker

class EnterC2cRoomPermissionCallback(
    val context: Context,
    val roomId: String?,
    val recordId: String?,
    val isMater: Boolean,
    val userId: String?
) : PermissionUtils.FullCallback {
    override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
        ToastUtils2.showToastRes(R.string.trtcvoiceroom_tips_open_audio)
    }

    override fun onGranted(permissionsGranted: MutableList<String>) {
        val roomInfo = LantaRenManager.getInstance().roomInfo
        var lastRoomId: Long? = roomInfo?.roomSystemId
        LantaRenManager.getInstance().exitOtherRoom(0L)
        for (reference in ActivityTracker.getInstance().activityRefs) {
            val activity = reference.get()
            // An open LantaRenActivity overrides lastRoomId with its own id. DismissEvent is
            // posted before it finishes.
            if (activity is LantaRenActivity) {
                lastRoomId = activity.mRoomSystemId
                RxBus.executor
                RxBus.Holder.INSTANCE.post(DismissEvent())
                activity.finish()
            } else if (activity is LantaRenC2cActivity) {
                activity.finish()
            }
        }

        // A room id of 0 counts as no room: 0L gives a null extra, 1234L gives "1234", and a null
        // lastRoomId stays null.
        var fromRoomId = lastRoomId?.let {
            if (it == 0L) {
                null
            } else {
                it.toString()
            }
        }
        val intent = Intent(context, LantaRenC2cActivity::class.java)
        // A non-Activity context, such as the application context, needs NEW_TASK to start an
        // activity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val currentRoomId = TRTCVoiceRoom.sharedInstance(context).currentRoomId.toString()
        // currentRoomId is turned into a string, so a null roomId never matches here; a match also
        // requires a tracked activity named VoiceRoomC2cActivity.
        if (roomId == currentRoomId
            && ActivityTracker.getInstance().hasActivityNamed("VoiceRoomC2cActivity")) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
        intent.putExtra("room_id", roomId)
        intent.putExtra("record_id", recordId)
        intent.putExtra("is_mater", isMater)
        intent.putExtra("user_id", userId)
        intent.putExtra("from_room_id", fromRoomId)
        context.startActivity(intent)
    }
}
