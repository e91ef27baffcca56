/*
 * Handles the result of an audio permission request made before opening the audio chat screen. On
 * denial it shows a toast asking the user to enable audio. On grant it posts a FinishEvent and,
 * when isKeep is false, finishes any tracked call, response, chat or chat-end screen. It then
 * launches AudioChatActivity with every constructor value as an extra. If the voice room is
 * already in the requested room and an AudioChatActivity is tracked, the launch brings that screen
 * to the front instead of stacking a new one.
 */
package com.galviza.func.match.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.galviza.framework.base.FwApp
import com.galviza.func.match.call.CallActivity
import com.galviza.func.match.chat.AudioChatActivity
import com.galviza.func.match.end.ChatEndActivity
import com.galviza.func.match.response.CallResponseActivity
import event.FinishEvent
import app.util2.RxBus
import lifecycle.ActivityTracker

/**
 * The constructor values are only read in onGranted, where each is copied into the launch Intent.
 */
class AudioChatLaunchPermissionListener(
    private val context: Context,
    private val isKeep: Boolean,
    private val roomId: String?,
    private val recordId: String?,
    private val userId: String?,
    private val refer: String?,
    private val isStarter: Boolean?,
    private val fromSource: String?,
    private val isAnchor: String?,
    private val matchLabel: String?,
    private val callStartTime: Long,
    private val localMatchId: String?
) : PermissionUtils.FullCallback {
    override fun onDenied(
        permissionsDeniedForever: MutableList<String>,
        permissionsDenied: MutableList<String>
    ) {
        ToastUtils.showLong(
            FwApp.instance.resources.getString(com.soldaren.melnorix.R.string.trtcvoiceroom_tips_open_audio)
        )
    }

    override fun onGranted(permissionsGranted: MutableList<String>) {

        // Posted first, before any screen is finished or started.
        RxBus.Holder.INSTANCE.post(FinishEvent())
        val intent =
            Intent(context, AudioChatActivity::class.java)
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity
        // context such as the application.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (isKeep == false) {
            val actList =
                ActivityTracker.getInstance().activityStack
            for (ac in actList) {
                // If get() returns null, every is check below fails, so the entry is skipped.
                val activity = ac.get()
                if (activity is AudioChatActivity || activity is CallActivity
                    || activity is CallResponseActivity || activity is ChatEndActivity) {
                    activity.finish()
                }
            }
        }
        // Both conditions must hold; for example, current room "123", roomId "123" and a tracked
        // AudioChatActivity give true, but roomId "456" gives false.
        val interActivityIsAudioChat = TRTCVoiceRoom.sharedInstance(
            context
        ).currentRoomId.toString() == this.roomId && ActivityTracker.getInstance().hasActivityNamed("AudioChatActivity")
        // 已在该房间中，把已有的聊天界面移到前台
        if (interActivityIsAudioChat) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
        intent.putExtra("room_id", roomId)
        intent.putExtra("record_id", recordId)
        intent.putExtra("user_id", userId)
        intent.putExtra("refer", refer)
        intent.putExtra("is_starter", isStarter)
        intent.putExtra("is_keep", isKeep)
        intent.putExtra("from", fromSource)
        intent.putExtra("is_anchor", isAnchor)
        intent.putExtra(
            "match_label",
            matchLabel
        )
        intent.putExtra(
            "call_start_time",
            callStartTime
        )
        intent.putExtra(
            "localMatchId",
            localMatchId
        )
        context.startActivity(intent)
    }
}
