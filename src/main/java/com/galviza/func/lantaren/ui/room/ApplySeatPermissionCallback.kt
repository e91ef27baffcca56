/*
 * Handles the result of a permission request for applying to a seat. A denial only shows the
 * trtcvoiceroom_tips_open_audio toast. A grant calls startTakeSeat with the seat index fixed at
 * construction, false and the "apply" label.
 */
package com.galviza.func.lantaren.ui.room

import com.blankj.utilcode.util.PermissionUtils
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2

/**
 * desc:申请上麦
 */
class ApplySeatPermissionCallback(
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
        activity.startTakeSeat(seatIndex, false, "apply")
    }
}
