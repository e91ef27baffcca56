package com.galviza.func.lantaren.ui.room

import com.blankj.utilcode.util.PermissionUtils
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.audiolive.common.utils.ToastUtils2
import kotlin.jvm.internal.Ref

class EnterSeatPermissionCallback(
        private val inviteUser: UserSimpleInfoVO,
        private val activity: LantaRenActivity,
        private val label: String,
        private val inviteRole: String,
        private val inviteUserId: String,
        private val seatIndexRef: Ref.ObjectRef<Int?>,
        private val isInvitedMic: Boolean
) : PermissionUtils.FullCallback {

    override fun onDenied(
            permissionsDeniedForever: MutableList<String>,
            permissionsDenied: MutableList<String>
    ) {
        ToastUtils2.showToastRes(R.string.trtcvoiceroom_tips_open_audio)
    }

    override fun onGranted(permissionsGranted: MutableList<String>) {
        // The taking flag is set and resetTakingMic runs before enterSeat is called.
        activity.isTakingMic = true
        activity.resetTakingMic()
        // The ref must hold an index by grant time, or !! throws. The UI index is converted to a
        // model index. If mTRTCLantaRen is null, nothing happens and TakeMicCallback never runs.
        activity.mTRTCLantaRen?.enterSeat(
                activity.changeSeatIndexToModelIndex(seatIndexRef.element!!),
                TakeMicCallback(
                    inviteUser,
                    activity,
                    label,
                    inviteRole,
                    inviteUserId,
                    seatIndexRef,
                    isInvitedMic,
                ),
                isInvitedMic
        )
    }
}
