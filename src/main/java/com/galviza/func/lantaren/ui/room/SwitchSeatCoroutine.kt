/*
 * Moves the user from their current seat, mSelfSeatIndex, to itemPos once the server approves a
 * CHANGE request. The server's code picks the path: 1 performs the switch, 180013 leads to joining
 * the room's membership, and any other code shows the server message. A successful switch also
 * drops any emoji still pending on the view model.
 */
package com.galviza.func.lantaren.ui.room

import app.api2.ServiceFactory
import app.api3.RoomService2
import com.soldaren.melnorix.R
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.data.MicPermissionCheck
import com.galviza.func.lantaren.ui.utils.MiniCardUtils

suspend fun LantaRenActivity.switchSeatCoroutine(itemPos: Int) {
    try {
        // 检测某个位置是否可以上麦
        val entity = ServiceFactory.createApi(RoomService2::class.java).
        checkMicPolicy(MicPermissionCheck(lantaRenViewModel.roomInfoLive.value?.roomSystemId,"CHANGE", mSelfSeatIndex, itemPos))
        // This function has no 180015 branch, so that code falls through to the message toast.
        when (entity.code) {
            1 -> {
                mTRTCLantaRen?.switchSeat(mSelfSeatIndex, itemPos, object : TRTCVoiceRoomCallback.ActionCallback {
                    override fun onCallback(code: Int, msg: String?) {
                        // A non-zero code does nothing here: no toast is shown and no state is
                        // changed.
                        if (code == 0) {
                            // Clear the pending emoji state and its queued handler message
                            val model = lantaRenViewModel
                            model.currentEmoji = ""
                            model.emojiJob?.cancel(null)
                            val emojiKey = model.emojiKey
                            if (!emojiKey.isNullOrBlank()) {
                                // Queued emoji messages use the key's hashCode as their what
                                // value, so only that key's messages are removed; a null or blank
                                // key skips this step.
                                model.emojiHandler.removeMessages(emojiKey.hashCode())
                            }
                        }
                    }
                })
            }
            180013 -> {
                MiniCardUtils.joinRoom(mRoomSystemId, this, lantaRenViewModel.roomInfoLive.value?.memberFee,
                    "chatroom",
                    { ToastUtils2.showToastRes(R.string.pop_welcome_member) })
            }
            else -> {
                ToastUtils2.showToastMessage(entity.message)
            }
        }
    } catch (e: Exception) {
        // This catch skips a toast only for cancellation and shows every other exception's
        // message.
        if (e !is java.util.concurrent.CancellationException) {
            ToastUtils2.showToastMessage(e.message ?: e.toString())
        }
    }
}
