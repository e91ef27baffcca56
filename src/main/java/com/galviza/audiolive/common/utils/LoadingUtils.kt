/*
 * Builds a loading dialog for a FragmentActivity that starts non-cancelable and becomes cancelable
 * after five seconds. Both functions build the same dialog. showLoadingDialog shows it from inside
 * the lifecycle coroutine, while showLoadingDialogNow shows it before launching. The delayed
 * unlock is tied to the activity's lifecycleScope, so it does not run if the activity is destroyed
 * first. Callers get the dialog back so they can dismiss it.
 */
package com.galviza.audiolive.common.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.galviza.audiolive.common.databinding.DialogLoadingBinding
import com.galviza.audiolive.common.dialog.CustomViewDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object LoadingUtils {


    /**
     * show 5秒后可以取消
     */
    fun showLoadingDialog(mActivity: FragmentActivity?): CustomViewDialog? {
        // A null activity yields null and shows nothing.
        if (null == mActivity) {
            return null
        }
        var customDialogBuilder: CustomViewDialog.Builder? = null
        var customViewDialog: CustomViewDialog? = null
        val shareView = DialogLoadingBinding.inflate(mActivity.layoutInflater)
        // The later setCancelable(false) overrides the first call, so the dialog starts
        // non-cancelable.
        customDialogBuilder = CustomViewDialog.Builder()
            .setCancelable(true)
            .setWidth(-2)
            .setContext(mActivity)
            .setContentView(shareView.root)
            .setCancelable(false)
        customDialogBuilder?.let { builder ->
            customViewDialog = builder.create()
        }
        // The show runs inside the launched coroutine, so it may not have happened yet when the
        // dialog is returned.
        mActivity?.lifecycleScope?.launch(Dispatchers.Main) {
            customViewDialog?.show()
            // That is 5 * 1000 ms, i.e. five seconds.
            delay(5 * 1000L)
            customViewDialog?.setCancelable(true)
            customViewDialog?.setCanceledOnTouchOutside(true)
        }
        return customViewDialog
    }

    /**
     * 立即显示
     */
    fun showLoadingDialogNow(mActivity: FragmentActivity?): CustomViewDialog? {
        if (null == mActivity) {
            return null
        }
        var customDialogBuilder: CustomViewDialog.Builder? = null
        var customViewDialog: CustomViewDialog? = null
        val shareView = DialogLoadingBinding.inflate(mActivity.layoutInflater)
        customDialogBuilder = CustomViewDialog.Builder()
            .setCancelable(true)
            .setWidth(-2)
            .setContext(mActivity)
            .setContentView(shareView.root)
            .setCancelable(false)
        customDialogBuilder?.let { builder ->
            customViewDialog = builder.create()
        }

        // Shown before returning, unlike showLoadingDialog.
        customViewDialog?.show()
        mActivity?.lifecycleScope?.launch(Dispatchers.Main) {
            delay(5 * 1000L)
            customViewDialog?.setCancelable(true)
            customViewDialog?.setCanceledOnTouchOutside(true)
        }
        return customViewDialog
    }

}
