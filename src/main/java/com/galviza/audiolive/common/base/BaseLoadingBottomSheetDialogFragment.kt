/*
 * Bottom sheet base whose loading dialog follows a LiveData supplied by the subclass: the value 0
 * shows the dialog, and any other value or null hides it. Observation is bound to the view
 * lifecycle, and the dialog is also dismissed when the view is destroyed, so a dialog left showing
 * closes along with the view.
 */
package com.galviza.audiolive.common.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.galviza.audiolive.common.dialog.LoadingDialog

abstract class BaseLoadingBottomSheetDialogFragment: BaseBottomSheetDialogFragment() {

    var loadingDialog: LoadingDialog? = null

    abstract val loadingLiveData: MutableLiveData<Int>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadingLiveData?.observe(viewLifecycleOwner) {
            if (it == null || it != 0) {
                dismissLoadingDialog()
            } else {
                showLoadingDialog(activity)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissLoadingDialog()
    }

    private fun showLoadingDialog(activity: Activity?) {
        // The dialog is built once from the first non-null activity and then reused.
        if (loadingDialog == null) {
            loadingDialog = if (activity != null) {
                LoadingDialog(activity)
            } else null
        }
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog?.show()
        }
    }

    private fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
        }
    }
}
