/*
 * Shows two kinds of dialog over whichever activity ActivityTracker reports as current: a feedback
 * dialog for a security error message, and a captcha verification dialog fragment. Each show
 * method checks its flag on the calling thread and again inside a main-thread coroutine, then
 * builds and shows the dialog. The flag is then set from the show result and kept in step by the
 * show and dismiss listeners.
 */
package com.galviza.audiolive.captcha

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.service.SecurityVerificationService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ClipboardUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import lifecycle.ActivityTracker

/**
 * Registered under this route path so it can be looked up through ARouter.
 */
@Route(path = "/app/SecurityVerificationServiceImpl")
class SecurityVerificationServiceImpl : SecurityVerificationService {

    /**
     * Set on the main thread once a dialog is shown and cleared on dismiss, so repeat calls are
     * ignored while a dialog is open.
     */
    private var isSecurityFeedbackDialogShowing = false
    private var isSecurityVerificationDialogShowing = false

    /**
     * Needs no setup, so this does nothing.
     */
    override fun init(context: Context?) {

    }

    override fun showSecurityExceptionFeedbackDialog(msg: String?) {
        // A null or blank message shows nothing and leaves the flag unchanged.
        if (isSecurityFeedbackDialogShowing || msg.isNullOrBlank()) {
            return
        }
        MainScope().launch(Dispatchers.Main) {
            // Rechecked on the main thread because two calls can both pass the first check before
            // either dialog is up; coroutines run one at a time here, so the second sees the flag
            // the first set.
            if (isSecurityFeedbackDialogShowing) return@launch
            ActivityTracker.getInstance().currentActivity.apply {
                // With no current activity, the coroutine ends without a dialog.
                CommonDialog.Builder(this ?: return@launch).apply {
                    params.cancelable = true
                    params.messageText = msg
                    params.largeStyle = true
                    // Opens the feedback page built from the app scheme, wap host and current
                    // language, with type=login.
                    setPositiveButton(R.string.str_feedback) { dialogInterface, i ->
                        AppHelper.getUIBusService()?.openUri("${AppUrls.httpScheme}://${AppUrls.getWapHost()}/feedback?type=login&lang=${AppHelper.getLanguage2()}&h5_fullScreen=true", null)
                        dialogInterface?.dismiss()
                    }
                    // Copies the full message text, confirms it with a toast, then closes.
                    setNegativeButton(R.string.str_copy) { dialogInterface, i ->
                        ClipboardUtils.copyToClipboard(msg)
                        ToastUtils2.showToastRes(R.string.copied)
                        dialogInterface?.dismiss()
                    }
                    params.dismissListener = DialogInterface.OnDismissListener {
                        isSecurityFeedbackDialogShowing = false
                    }
                    params.showListener = DialogInterface.OnShowListener {
                        isSecurityFeedbackDialogShowing = true
                    }
                }.show().also { isSecurityFeedbackDialogShowing = it?.isShowing == true }
            }
        }
    }

    /**
     * A null captchaId is still put into the Bundle and passed to the dialog.
     */
    override fun showSecurityVerificationDialog(captchaId: String?) {
        if (isSecurityVerificationDialogShowing) {
            return
        }
        MainScope().launch(Dispatchers.Main) {
            if (isSecurityVerificationDialogShowing) return@launch
            // Any Throwable is swallowed here, so a failed show leaves the flag as it was.
            try {
                val activity = ActivityTracker.getInstance().currentActivity
                // Only an AppCompatActivity has the supportFragmentManager the fragment needs; any
                // other activity gets no dialog.
                if (activity is AppCompatActivity) {
                    val arguments = Bundle()
                    arguments.putString("captchaId", captchaId)
                    val dialog = SecurityVerificationDialog()
                    dialog.arguments = arguments
                    dialog.dismissListener = DialogInterface.OnDismissListener {
                        isSecurityVerificationDialogShowing = false
                    }
                    dialog.dialogShowListener = DialogInterface.OnShowListener {
                        isSecurityVerificationDialogShowing = true
                    }
                    isSecurityVerificationDialogShowing =
                        dialog.showSafe(activity.supportFragmentManager, "SecurityVerificationDialog")
                }
            } catch (ignore: Throwable) {
            }
        }
    }

}
