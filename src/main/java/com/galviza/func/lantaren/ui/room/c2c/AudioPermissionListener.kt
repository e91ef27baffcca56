/*
 * Handles the result of an audio permission request for the C2C fragment: a denial shows a toast,
 * and a grant toggles the local microphone mute state in both the voice engine and the view model.
 */
package com.galviza.func.lantaren.ui.room.c2c

import com.blankj.utilcode.util.PermissionUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.soldaren.melnorix.R

class AudioPermissionListener(private val fragment: LantaRenC2cFragment) :
    PermissionUtils.FullCallback {
    override fun onDenied(
        permissionsDeniedForever: List<String?>,
        permissionsDenied: List<String?>
    ) {
        // Hint to open the audio permission
        ToastUtils2.showToastRes(R.string.trtcvoiceroom_tips_open_audio)
    }

    override fun onGranted(permissionsGranted: List<String?>) {
        // A null value counts as unmuted, so the first grant gives mute = true; postValue delivers
        // the new value to observers later, on the main thread.
        val mute: Boolean = !(fragment.roomViewModel.micMuted.value ?: false)
        fragment.mTRTCLantaRen.muteLocalAudio(mute, false, null)
        fragment.roomViewModel.micMuted.postValue(mute)
    }
}
