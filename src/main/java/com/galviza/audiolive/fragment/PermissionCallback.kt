/*
 * Adapts the permission library's full callback to two lambdas: a grant runs the granted action; a
 * denial, temporary or permanent, shows the open-audio toast and then runs the optional denied
 * action.
 */
package com.galviza.audiolive.fragment

import com.blankj.utilcode.util.PermissionUtils
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2

class PermissionCallback(
    private val onGrantedAction: () -> Unit,
    private val onDeniedAction: (() -> Unit)? = null
) : PermissionUtils.FullCallback {
    override fun onGranted(permissionsGranted: List<String>) {
        onGrantedAction()
    }

    override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
        ToastUtils2.showToastRes(R.string.trtcvoiceroom_tips_open_audio)
        onDeniedAction?.invoke()
    }
}
