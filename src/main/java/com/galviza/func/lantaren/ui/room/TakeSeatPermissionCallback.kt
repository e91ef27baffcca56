/*
 * Handles the permission result for taking a seat directly. A denial shows the
 * trtcvoiceroom_tips_open_audio toast. A grant calls startTakeSeat with the fixed seat index,
 * false and the "take" label, where the apply callbacks pass "apply".
 */
package com.galviza.func.lantaren.ui.room

import com.blankj.utilcode.util.PermissionUtils
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2

/**
 * desc:主动上麦
 */
class TakeSeatPermissionCallback(
        private val activity: LantaRenActivity,
        private val seatIndex: Int
) : PermissionUtils.FullCallback {

    override fun onDenied(
            permissionsDeniedForever: MutableList<String>,
            permissionsDenied: MutableList<String>
    ) {
        ToastUtils2.showToastRes(R.string.trtcvoiceroom_tips_open_audio)
    }

    override fun onGranted(permissionsGranted: MutableList<String>) {
        activity.startTakeSeat(seatIndex, false, "take")
    }
}
