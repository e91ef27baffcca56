/*
 * Leaves a voice room and resets every room-scoped piece of state in one call. It asks the voice
 * room singleton to exit both the RTC and IM sides. It then clears the battle mute flags, which
 * also overwrites the saved opponent-mute choice with false. After that it leaves the sub TRTC
 * service, cancels and drops matching sessions for this room, and resets LantaRenManager before
 * posting a QueueEvent. Gift and emoji state is cleared last.
 */
package com.galviza.func.lantaren.utils

import android.text.TextUtils
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback
import com.tencent.trtcvoiceroom.model.impl.trtc.LantaRenSubTRTCService
import com.galviza.audiolive.common.emoji.EmojiSvgaFactory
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
        // Exits whatever room the voice room singleton currently reports.
        exitRoom2(TRTCVoiceRoom.sharedInstance(FwApp.appContext).currentRoomId)
    }

    @JvmStatic
    fun exitRoom2(
        roomId: Long,
        quitCallback: TRTCVoiceRoomCallback.ActionCallback? = null,
        autoReconnect: Boolean = false
    ) {
        // The resets below run within this same call, not inside the exit callbacks.
        TRTCVoiceRoom.sharedInstance(FwApp.appContext).exitRoom(roomId.toString(),
            ExitRtcRoomCallback(roomId), ExitImRoomCallback(roomId, quitCallback), autoReconnect)

        BattleMuteUtils.localMute = false
        // Stores false under the current battleId, so a later read in the same battle reports not
        // muted.
        BattleMuteUtils.OpponentVoiceState.saveMuteOpponentVoice(false)
        BattleMuteUtils.pendingMute = false
        BattleMuteUtils.forceMute = false
        LantaRenSubTRTCService.getInstance().exitRoom { _, _ -> }

        val manager = MatchingManager.getInstance()
        val roomIdString = "$roomId"
        // Removal goes through the iterator so entries can be dropped while walking the sessions.
        // Keys are compared as strings, so room 123 matches the key "123".
        val iterator = manager.sessions.iterator()
        while (iterator.hasNext()) {
            val (key, value) = iterator.next()
            if (TextUtils.equals(roomIdString, key)) {
                value?.cancelRequests()
                iterator.remove()
            }
        }
        //clear LantaRenManager
        LantaRenManager.getInstance().roomInfo = null
        LantaRenManager.getInstance().paused = false
        LantaRenManager.getInstance().pendingRoomId = -1
        // Posted only after LantaRenManager has been cleared, so receivers see the reset state.
        RxBus.Holder.instance.post(QueueEvent())

        //清理免费礼物
        FreeGiftManager.exitRoom(roomId)
        //清理任务礼物数据
        TaskGiftManager.exitRoom(roomId)
        EmojiSvgaFactory.useLocalEmojiCache = false
        EmojiSvgaFactory.debugEmojiMode = false
        EmojiSvgaFactory.emojiResultEnabled = true
    }
}
