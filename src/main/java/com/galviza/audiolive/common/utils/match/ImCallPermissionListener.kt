/*
 * Handles the result of a runtime permission request. When it is granted, it starts one dial
 * request on the given coroutine scope, using the shared MatchUtils.calling flag to skip repeats.
 * When it is denied, it shows a toast.
 */
package com.galviza.audiolive.common.utils.match

import com.blankj.utilcode.util.PermissionUtils
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ImCallPermissionListener(
    val scope: CoroutineScope,
    val userId: String?,
    val location: String?,
    val userAvatar: String?,
    val isAnchor: String?,
    val timestamp: Long
) : PermissionUtils.FullCallback {

    override fun onGranted(permissionsGranted: MutableList<String>) {
        // The handler is built from the constructor values and later receives the code, message
        // and body that imCall reports.
        val callBack = CallDialResultHandler(userId, userAvatar, location, isAnchor, timestamp)
        // 呼叫进行中时忽略重复请求
        if (MatchUtils.calling) {
            return
        }
        // Set here and cleared in imCall's finally block, so further grants return early until the
        // pending dial ends.
        MatchUtils.calling = true

        scope.launch {
            // A null userId is sent as an empty string.
            MatchUtils.imCall(userId ?: "", callBack)
        }
    }

    override fun onDenied(
        permissionsDeniedForever: MutableList<String>,
        permissionsDenied: MutableList<String>
    ) {
        ToastUtils2.showToastMessage(FwApp.instance.resources.getString(R.string.trtcvoiceroom_tips_open_audio))
    }

}
