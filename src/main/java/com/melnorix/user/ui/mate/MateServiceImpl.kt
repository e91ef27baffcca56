/*
 * Checks whether the signed-in user with isMater equal to 1 is on call and reacts through MateApi
 * requests. closeOnCallIfNoPermission turns on-call off when overlay drawing is not allowed.
 * popOnCallOffDialog shows a tip dialog when the user is not on call. Both start a main-thread
 * coroutine, build a NetReqDsl and pass it to the file-level executeNetReq, which sends the
 * response to the DSL's callbacks. The companion's weak activity reference is shared by every
 * instance; it stops the tip from being shown twice on one activity until a dismissal clears it.
 */
package com.melnorix.user.ui.mate

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.melnorix.user.model.MateInfo
import com.melnorix.user.ui.activity.EmptyHolderActivity
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.databinding.DialogMateOncallTipBinding
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.service.MateService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.audiolive.common.utils.PermissionChecker
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.framework.base.FwApp
import app.api2.ServiceFactory
import app.api4.MateApi
import lifecycle.ActivityTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Registered under this ARouter path so the service can be looked up through the router.
 */
@Route(path = "/user/MateServiceImpl")
class MateServiceImpl : MateService {

    companion object {
        /** The on-call tip closed: the activity record is cleared so the tip may show again. */
        @JvmStatic
        fun onDialogDismissed(dialog: android.content.DialogInterface?) {
            wkActivity = null
        }

        /**
         * Holds the activity now showing the tip, weakly so the activity can still be collected.
         * It is set in showDialog and cleared on dismissal.
         */
        private var wkActivity: WeakReference<Activity>? = null
    }

    override fun closeOnCallIfNoPermission() {
        // Checked first so that no request is sent while overlay permission is granted.
        if (!PermissionChecker.canDrawOverlays()) {
            val userInfo = UserInfoService.getUserInfo()
            if (userInfo != null && userInfo.isMater == 1) {
                // GlobalScope is not tied to any lifecycle, so the requests run to the end even if
                // the calling screen closes; callbacks run on the main thread.
                GlobalScope.launch(Dispatchers.Main) {
                    val dsl = NetReqDsl<MateInfo>()
                    dsl.request = {
                        ServiceFactory.createApi(MateApi::class.java)
                            .getMaterInfo()
                    }
                    dsl.onSuccess = {
                        if (it?.onCallState == 1 && !PermissionChecker.canDrawOverlays()) {
                            val switchDsl = NetReqDsl<MateSettingFragment.OnCallResponse>()
                            switchDsl.request = {
                                ServiceFactory.createApi(MateApi::class.java)
                                    .updateOncallSwitch(
                                        mapOf("isOncall" to "0", "timeout" to "1")
                                    )
                            }
                            // Only the default callbacks handle this response; nothing is done
                            // with the result here.
                            executeNetReq(switchDsl)
                        }
                    }
                    executeNetReq(dsl)
                }
            }
        }
    }

    override fun popOnCallOffDialog() {
        val userInfo = UserInfoService.getUserInfo()
        if (userInfo != null && userInfo.isMater == 1) {
            GlobalScope.launch(Dispatchers.Main) {
                val dsl = NetReqDsl<MateInfo>()
                dsl.request = {
                    ServiceFactory.createApi(MateApi::class.java)
                        .getMaterInfo()
                }
                dsl.onSuccess = {
                    if (it?.onCallState != 1) {
                        showDialog()
                    }
                }
                // Failures are ignored, and no tip is shown.
                dsl.onError = { _, _, _ -> }
                executeNetReq(dsl)
            }
        }
    }

    fun showDialog() {
        val currentActivity = ActivityTracker.getInstance().currentActivity
        // An activity already showing the tip is skipped until the dismiss listener clears the
        // record.
        if (currentActivity != null &&
            currentActivity != wkActivity?.get()
        ) {
            // Two holder activity types expose the route under different property names, and each
            // is checked so the tip never covers the mate settings screen itself.
            if (currentActivity is EmptyHolderActivity) {
                if (currentActivity.routerStr?.contains("/user/MateSettingFragment") == true) {
                    return
                }
            }
            if (currentActivity is BaseEmptyActivity) {
                if (currentActivity.rooterStr?.contains("/user/MateSettingFragment") == true) {
                    return
                }
            }

            // Matches by class name, so any activity whose name contains this text is skipped.
            if (currentActivity.javaClass.name.contains("SplashActivity")) {
                return
            }

            val param = DialogMateOncallTipBinding.inflate(
                LayoutInflater.from(currentActivity)
            )
            val userInfo = UserInfoService.getUserInfo()
            param.imageFrame.loadImageDefault(userInfo?.headAvatar, 6)

            val dialogBuilder = CustomViewDialog.Builder()
            dialogBuilder.cancelable = true
            dialogBuilder.width = WindowManager.LayoutParams.WRAP_CONTENT
            dialogBuilder.context = currentActivity
            dialogBuilder.contentView = param.root
            dialogBuilder.theme = R.style.FullScreenDialogTheme
            // This later assignment wins, so the dialog ends up not cancelable.
            dialogBuilder.cancelable = false
            dialogBuilder.onDismissListener = DialogInterface.OnDismissListener { wkActivity = null }

            // The dialog is assembled from the builder's fields, including the dismiss listener
            // that clears the activity record. No context gives no dialog.
            val dialog: CustomViewDialog? = dialogBuilder.create()?.apply { tag = null }

            dialog?.apply {
                try {
                    // Exceptions from show are swallowed, and the code below still runs.
                    show()
                } catch (e: Exception) {
                }
            }
            dialog?.setCanceledOnTouchOutside(false)
            // Recorded after showing, so the next call on this same activity returns early.
            wkActivity = WeakReference(currentActivity)

            // The tip's two text buttons: the name line refuses, the content line enters the settings.
            param.mateReplyName.setOnClickListener { dismissOnClick(dialog, it) }
            param.mateReplyContent.setOnClickListener { openMateSettings(dialog, it) }
        }
    }

    private fun dismissOnClick(dialog: CustomViewDialog?, view: View) {
        dialog?.dismiss()
    }

    fun openMateSettings(dialog: CustomViewDialog?, view: View?) {
        val router = AppHelper.getUIBusService()
        router?.openUri(
            "melnorix://user/user/EmptyHolderActivity?routerStr=/user/MateSettingFragment",
            null
        )
        // Dismissal fires the listener set at construction, which clears the activity record.
        dialog?.dismiss()
    }

    override fun init(context: Context) {

    }
}

/**
 * Runs the request of [dsl] and hands the response to its success, failure and complete callbacks.
 */
private suspend fun <T> executeNetReq(dsl: NetReqDsl<T>) {
    var requestError: Exception? = null
    // A thrown request leaves entity null and keeps the exception, so the cases below can tell it
    // apart from a request that gave no result.
    val entity: ResponseEntity<T>? = try {
        dsl.request?.invoke()
    } catch (e: Exception) {
        requestError = e
        Log.e("netReq", e.message ?: "")
        e.printStackTrace()
        null
    }
    try {
        // The cases are: a success response goes to onSuccess with its body; a failed response
        // goes to onError with its own code and message; a missing request or null result gives
        // code -1; a thrown request gives -2. Both of the last two use the same network-error
        // text.
        if (entity != null && entity.isSuccess()) {
            dsl.onSuccess?.invoke(entity.body)
        } else if (entity != null) {
            dsl.onError.invoke(entity.code, entity.message ?: "", entity.body)
        } else if (requestError == null) {
            dsl.onError.invoke(
                -1,
                FwApp.app.resources.getString(R.string.net_work_error_try) ?: "",
                null
            )
        } else {
            dsl.onError.invoke(
                -2,
                FwApp.app.resources.getString(R.string.net_work_error_try) ?: "",
                null
            )
        }
        // onComplete receives the raw entity, which may be null, after the success or error
        // callback.
        dsl.onComplete?.invoke(entity)
    } catch (e: Exception) {
        // If a callback throws, the error is only logged and onComplete is still called with the
        // entity.
        Log.e("netOperation", e.message ?: "")
        dsl.onComplete?.invoke(entity)
    }
}
