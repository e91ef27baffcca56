/*
 * Receives the result of taking a seat after an invitation and updates the activity to match. On
 * success it records the time, marks the mic style as invited and stores the inviting user's ids;
 * on failure it only logs the failed attempt. Both outcomes report take_mic_result and clear
 * isTakingMic.
 */
package com.galviza.func.lantaren.ui.room

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.audiolive.common.utils.EventTracker
import app.util2.RxBus
import event.GroupEvent
import kotlin.jvm.internal.Ref

class TakeMicCallback(
    val inviteUser: UserSimpleInfoVO?,
    val activity: LantaRenActivity,
    val onMicStyle: String?,
    val inviteTakeMicType: String?,
    val inviteTakeMicUserId: String?,
    val itemPos: Ref.ObjectRef<*>,
    val isInvitedOnMic: Boolean
) : TRTCVoiceRoomCallback.ActionCallback {
    override fun onCallback(
        status: Int,
        msg: String?
    ) {
        if (status == 0) {
            activity.lastOnMicTime = System.currentTimeMillis()
            activity.takeMicEvent(onMicStyle, true, inviteTakeMicType, inviteTakeMicUserId, isInvitedOnMic)
            RxBus.Holder.instance.post(GroupEvent())
            // Unlike a seat taken by the user's own tap, which sets "take" and clears the invite
            // fields, this records the inviter so later code can tell the two apart.
            activity.onMicStyle="invited"
            activity.inviteOnMicUserId = inviteUser?.userId
            activity.inviteOnMicUserViewId = inviteUser?.userViewId
        } else {
            activity.takeMicEvent(onMicStyle, false, inviteTakeMicType, inviteTakeMicUserId, isInvitedOnMic)
        }
        EventTracker.reportEventWithDefaults(
            "take_mic_result",
            activity.mRoomSystemId.toString(),
            refer = activity.lantaRenViewModel.roomInfoLive.value?.type.toString(),
            actionParam = status.toString(),
            label = msg ?: "",
            extra = activity.changeSeatIndexToModelIndex((itemPos.element as Number).toInt()).toString()
        )
        // Cleared on both outcomes so a later seat request is not blocked.
        activity.isTakingMic = false
    }
}
