/*
 * Handles the mic permission request. A grant refreshes the activity's mic button through
 * updateMicButton, and a denial only shows the trtcvoiceroom_tips_open_audio toast and leaves the
 * button unchanged.
 */
package com.galviza.func.lantaren.ui.room

import com.blankj.utilcode.util.PermissionUtils
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2

class MicPermissionCallback(private val activity: LantaRenActivity) : PermissionUtils.FullCallback {
    override fun onDenied(
            permissionsDeniedForever: MutableList<String>,
            permissionsDenied: MutableList<String>
    ) {
        ToastUtils2.showToastRes(R.string.trtcvoiceroom_tips_open_audio)
    }

    override fun onGranted(permissionsGranted: MutableList<String>) {
        activity.updateMicButton()
    }
}
