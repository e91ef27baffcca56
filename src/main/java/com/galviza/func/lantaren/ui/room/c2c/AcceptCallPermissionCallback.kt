/*
 * Finishes a permission request for an incoming call. When granted, it accepts the signaling
 * invitation callId with "1v1_call" data and lets callback report the result; when denied, it only
 * shows a toast and never calls callback.
 */
package com.galviza.func.lantaren.ui.room.c2c

import com.blankj.utilcode.util.PermissionUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

class AcceptCallPermissionCallback(val callId:String, val callback: V2TIMCallback)
    : PermissionUtils.FullCallback {
    override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
        ToastUtils2.showToastRes(R.string.trtcvoiceroom_tips_open_audio)
    }

    override fun onGranted(permissionsGranted: MutableList<String>) {
        V2TIMManager.getSignalingManager()
            .accept(callId, "1v1_call", callback)
    }
}
