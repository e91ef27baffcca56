/*
 * Accepts an incoming one-to-one signaling call once audio permission is granted, and relays the
 * accept result to the caller's V2TIMCallback through ForwardingCallback. A denial only shows a
 * toast.
 */
package com.galviza.func.match.utils

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.trtcvoiceroom.model.impl.event.C2cCallEvent2
import com.galviza.framework.base.FwApp

internal class CallAcceptPermissionListener(
    private val callEvent: C2cCallEvent2?,
    private val callback: V2TIMCallback?
) : PermissionUtils.FullCallback {

    /**
     * Forwards result callback from [V2TIMSignalingManager.accept] to [callback].
     */
    class ForwardingCallback(private val callback: V2TIMCallback?) :
        V2TIMCallback {
        /**
         * With a null callback, both forwarding methods do nothing.
         */
        override fun onError(code: Int, desc: String?) {
            callback?.onError(code, desc)
        }

        override fun onSuccess() {
            callback?.onSuccess()
        }
    }

    /**
     * The callback is not invoked on denial, so the caller gets no error for it.
     */
    override fun onDenied(
        permissionsDeniedForever: MutableList<String>,
        permissionsDenied: MutableList<String>
    ) {
        ToastUtils.showLong(
            FwApp.instance.resources.getString(com.soldaren.melnorix.R.string.trtcvoiceroom_tips_open_audio)
        )
    }

    override fun onGranted(permissionsGranted: MutableList<String>) {
        // A null callEvent passes a null invite id. The string "1v1_call2" is sent as the data
        // attached to the acceptance.
        V2TIMManager.getSignalingManager()
            .accept(callEvent?.id, "1v1_call2", ForwardingCallback(callback))
    }
}
