/*
 * Asks the server whether the user may occupy seat itemPos and, on approval, takes that seat
 * through mTRTCLantaRen, then records the outcome on the activity and in the event tracker. The
 * result code picks the path: 1 seats the user, 180013 leads to room membership, 180015 goes to
 * RoomMessageUtils, and any other code shows the server message.
 */
package com.galviza.func.lantaren.ui.room

import app.api2.ServiceFactory
import app.api3.RoomService2
import app.util2.RxBus
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.data.MicPermissionCheck
import com.galviza.func.lantaren.ui.utils.MiniCardUtils
import com.galviza.func.lantaren.ui.utils.RoomMessageUtils
import event.GroupEvent
import kotlin.coroutines.cancellation.CancellationException

suspend fun LantaRenActivity.startTakeSeatCoroutine(itemPos: Int?, label: String?, inviteRole: String?, inviteUserId: String?) {
    try {
        // 检测某个位置是否可以上麦
        val entity = ServiceFactory.createApi(RoomService2::class.java).
        checkMicPolicy(MicPermissionCheck(lantaRenViewModel.roomInfoLive.value?.roomSystemId,"OCCUPY", itemPos, null))
        // Branches 1 and 180015 use itemPos with !!, so a null position throws
        // NullPointerException, which the catch below shows as a toast.
        when (entity.code) {
            1 -> {
                resetTakingMic()
                // resetTakingMic runs first; if a request is still marked in flight after it, this
                // call returns without contacting the seat service.
                if (isTakingMic) {
                    return
                }
                isTakingMic = true
                // The UI position is converted to the seat service's index here, and the same
                // converted value is reported as extra below.
                mTRTCLantaRen?.enterSeat(changeSeatIndexToModelIndex(itemPos!!)) { code, msg ->
                    if (code == 6014) {
                        // IM not logged in: the user lands off the seat; the result report below
                        // records the code.
                    }
                    if (code == 0) {
                        lastOnMicTime = System.currentTimeMillis()
                        takeMicEvent(label, true, inviteRole, inviteUserId)
                        RxBus.Holder.instance.post(GroupEvent())
                        // 如果用户主动点击上麦,不存在邀请的情况 需要清空邀请信息
                        onMicStyle = "take"
                        inviteOnMicUserId = null
                        inviteOnMicUserViewId = null
                    } else {
                        takeMicEvent(label, false, inviteRole, inviteUserId)
                    }
                    // Reported on success and failure alike, with the result code as actionParam
                    // and the message, or an empty string, as label.
                    EventTracker.reportEventWithDefaults(
                        "take_mic_result",
                        mRoomSystemId.toString(),
                        refer = lantaRenViewModel.roomInfoLive.value?.type.toString(),
                        actionParam = code.toString(),
                        label = msg ?: "",
                        extra = changeSeatIndexToModelIndex(itemPos!!).toString()
                    )
                    // Cleared only inside this callback, so the next seat request waits until this
                    // result is handled.
                    isTakingMic = false
                }
            }
            180013 -> {
                MiniCardUtils.joinRoom(mRoomSystemId, this, lantaRenViewModel.roomInfoLive.value?.memberFee,
                    "chatroom",
                    { ToastUtils2.showToastRes(R.string.pop_welcome_member) })
            }
            180015 -> {
                RoomMessageUtils.onSeatCheckFailed(mRoomSystemId, itemPos!!)

            }
            else -> {
                ToastUtils2.showToastMessage(entity.message)
            }
        }
    } catch (e: Exception) {
        // A cancelled coroutine ends without a toast; any other exception is shown to the user.
        if (e !is CancellationException) {
            ToastUtils2.showToastMessage(e.localizedMessage ?: e.toString())
        }
    }
}
