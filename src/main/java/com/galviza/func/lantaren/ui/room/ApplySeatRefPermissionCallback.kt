/*
 * Works like ApplySeatPermissionCallback, except that the seat index lives in a shared Ref.IntRef.
 * The index is read only when permission is granted, so whoever holds the ref can change the seat
 * after building the callback.
 */
package com.galviza.func.lantaren.ui.room

import com.blankj.utilcode.util.PermissionUtils
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2
import kotlin.jvm.internal.Ref

/**
 * desc:申请上麦
 */
class ApplySeatRefPermissionCallback(
        private val activity: LantaRenActivity,
        private val seatIndexRef: Ref.IntRef
) : PermissionUtils.FullCallback {

    override fun onDenied(
            permissionsDeniedForever: MutableList<String>,
            permissionsDenied: MutableList<String>
    ) {
        ToastUtils2.showToastRes(R.string.trtcvoiceroom_tips_open_audio)
    }

    override fun onGranted(permissionsGranted: MutableList<String>) {
        // The element is read here, at grant time, and not when the callback is constructed.
        activity.startTakeSeat(seatIndexRef.element, false, "apply")
    }
}
