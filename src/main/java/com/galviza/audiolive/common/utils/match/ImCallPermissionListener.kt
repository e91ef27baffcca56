package com.galviza.audiolive.common.utils.match

import app.helpers.MiscHelpers
import com.blankj.utilcode.util.PermissionUtils
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ImCallPermissionListener(
    val scope: CoroutineScope,
    val userId: String,
    val channelName: String,
    val extraData: String,
    val extraInfo: String,
    val timestamp: Long
) : PermissionUtils.FullCallback {

    override fun onGranted(permissionsGranted: MutableList<String>) {
        val callBack = CallDialResultHandler(
            userId = userId,
            extraData = extraData,
            channelName = channelName,
            extraInfo = extraInfo,
            timestamp = timestamp
        )
        // 呼叫进行中时忽略重复请求
        if (MiscHelpers.enabled) {
            return
        }
        // The flag is set before launching, and MatchUtils.imCall clears it in its finally block.
        // This keeps at most one dial request in flight.
        MiscHelpers.enabled = true

        scope.launch {
            MatchUtils.imCall(userId, callBack)
        }
    }

    override fun onDenied(
        permissionsDeniedForever: MutableList<String>,
        permissionsDenied: MutableList<String>
    ) {
        // The same tip is shown whether permissions were denied once or denied forever.
        ToastUtils2.showToastMessage(FwApp.instance.resources.getString(R.string.trtcvoiceroom_tips_open_audio))
    }

}
