package com.galviza.func.lantaren.utils

import android.support.v4.media.session.g_2
import android.text.TextUtils
import com.tencent.mars.xlog.Log
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.tencent.trtcvoiceroom.model.impl.trtc.LantaRenSubTRTCService
import com.galviza.audiolive.common.emoji.EmojiSvgaFactory
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.common.viewmodel.FreeGiftManager
import com.galviza.audiolive.common.viewmodel.TaskGiftManager
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.room.MatchingManager
import event.QueueEvent
import app.util2.RxBus
import app.lantaren.LantaRenManager

object RoomExitUtils {

    @JvmStatic
    fun exitCurrentRoom() {
        // Exits whichever room TRTCVoiceRoom reports as current.
        exitRoom2(TRTCVoiceRoom.sharedInstance(FwApp.appContext).currentRoomId)
    }

    @JvmStatic
    fun exitRoom2(
        roomId: Long,
        quitCallback: g_2? = null,
        autoReconnect: Boolean = false
    ) {
        // The exit is only requested here. The local state below is reset immediately, without
        // waiting for the callbacks.
        TRTCVoiceRoom.sharedInstance(FwApp.appContext).exitRoom(roomId.toString(),
            ExitRtcRoomCallback(roomId), ExitImRoomCallback(roomId, quitCallback), autoReconnect)

        BattleMuteUtils.localMute = false
        // Saving false for the current battleId overwrites the stored choice, so later checks read
        // not muted.
        BattleMuteUtils.OpponentVoiceState.saveMuteOpponentVoice(false)
        BattleMuteUtils.pendingMute = false
        BattleMuteUtils.forceMute = false
        LantaRenSubTRTCService.getInstance().exitRoom { _, _ -> }

        val manager = MatchingManager.getInstance()
        val roomIdString = "$roomId"
        // An explicit iterator allows entries for this room to be removed while iterating.
        val iterator = manager.sessions.iterator()
        while (iterator.hasNext()) {
            val (key, value) = iterator.next()
            if (TextUtils.equals(roomIdString, key)) {
                value?.cancelRequests()
                iterator.remove()
            }
        }
        //clear LantaRenManager
        LantaRenManager.getInstance().paused = false
        LantaRenManager.getInstance().pendingRoomId = -1
        RoomStateCache.getInstance().value = null
        RxBus.Holder.instance.post(QueueEvent())

        //清理免费礼物
        val freeGiftTasks = FreeGiftManager.roomTaskMap
        Log.d("FreeGiftManager", "${FreeGiftManager.hashCode()} FreeGiftManager#exitRoom $roomId")
        // The current id is cleared only if it matches, so exiting an old room keeps a newer
        // room's state.
        if (FreeGiftManager.currentRoomId == roomId) {
            FreeGiftManager.currentRoomId = null
        }
        val roomTasks = freeGiftTasks[roomId]
        if (roomTasks != null) {
            for (task in roomTasks.values) {
                ThreadHelper.cancel(task)
            }
        }
        freeGiftTasks.remove(roomId)
        //清理任务礼物数据
        Log.i("TaskGiftManager", "${TaskGiftManager.hashCode()} TaskGiftManager#exitRoom $roomId")
        if (TaskGiftManager.currentRoomId == roomId) {
            TaskGiftManager.currentRoomId = null
        }
        // The pending task is cancelled regardless of which room it belongs to.
        ThreadHelper.cancel(TaskGiftManager.pendingTask)
        TaskGiftManager.updateTaskGift(null)
        // postValue allows this to run off the main thread, and observers receive null later on
        // the main thread.
        TaskGiftManager.taskGiftLiveData.postValue(null)
        EmojiSvgaFactory.useLocalEmojiCache = false
        EmojiSvgaFactory.debugEmojiMode = false
        EmojiSvgaFactory.emojiResultEnabled = true
    }
}
