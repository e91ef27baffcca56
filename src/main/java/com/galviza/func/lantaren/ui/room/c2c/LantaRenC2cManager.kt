/*
 * Singleton that owns the call-invitation float shown as a system overlay, plus teardown and
 * rejection of a C2C call. The float view, window manager and layout params are created lazily
 * from the application context and reused for every invitation. The float's tag holds the id of
 * the call it shows; autoRejectCall compares against it and removeFloatDialog clears it. refuse
 * rejects the signaling invitation and, for a manual refusal, also reports the hang-up to the
 * server in the background.
 */
package com.galviza.func.lantaren.ui.room.c2c

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.os.Vibrator
import android.util.Log
import android.view.WindowManager
import app.api2.ServiceFactory
import app.api3.MaterApi
import app.util2.AccountState
import app.util2.JsonUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.trtcvoiceroom.model.impl.event.C2cCallEvent
import com.galviza.audiolive.common.data.CallMaterData
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.widget.FloatCallView
import io.reactivex.internal.subscribers.LambdaSubscriber
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LantaRenC2cManager {

    val TAG = LantaRenC2cManager::class.java.simpleName
    /**
     * Created by addDisposable on the first add.
     */
    private var disposables: io.reactivex.disposables.CompositeDisposable? = null

    /**
     * One shared view, tied to the application context rather than an activity, serves every
     * invitation.
     */
    private val floatView by lazy { FloatCallView(FwApp.app) }
    val windowManager by lazy { FwApp.app.getSystemService(Context.WINDOW_SERVICE) as WindowManager }

    /** Layout of the invitation float: a full-width overlay at the top of the screen. */
    val windowParams by lazy {
        WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.TOP }
    }

    fun getFloatCallView(): FloatCallView {
        return floatView
    }

    @JvmField
    var userInfo: UserInfo? = null

    fun addDisposable(disposable: io.reactivex.disposables.Disposable) {
        if (disposables == null) {
            disposables = io.reactivex.disposables.CompositeDisposable()
        }
        disposables?.add(disposable)
    }

    fun removeFloatDialog() {
        // Ringtone and vibrator cleanup each have their own try, so a failure there does not stop
        // the view removal. The outer catch covers removeViewImmediate, which throws when the view
        // is not attached, so calling this with no float shown only logs an error.
        try {
            // Clearing the tag first tells a pending autoRejectCall that this call no longer needs
            // rejecting.
            getFloatCallView().tag = null
            try {
                AccountState.ringtone?.let {
                    it.stop()
                    AccountState.ringtone = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val vibrator =
                    FwApp.app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // removeViewImmediate detaches synchronously, so the same view can be added again
            // right away.
            windowManager.removeViewImmediate(getFloatCallView())
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "removeFloatDialog error: ${e.message}")
        }
    }

    fun refuse(event: C2cCallEvent, auto: Boolean) {
        // The reject is sent whether or not auto is set; an error is shown as a toast and success
        // does nothing.
        V2TIMManager.getSignalingManager().reject(
            event.id, "1v1_call",
            object : V2TIMCallback {
                override fun onSuccess() {
                }

                override fun onError(code: Int, desc: String) {
                    ToastUtils2.showToastMessage(desc)
                }
            }
        )
        // Only a user refusal reports the hang-up to the server; an auto-reject skips the request.
        if (!auto) {
            // Runs on GlobalScope, not bound to any lifecycle; JSON parsing and the network call
            // both happen there.
            GlobalScope.launch {
                val callData =
                    JsonUtils.fromJson2(event.msg, CallMaterData::class.java)
                val params = hashMapOf(
                    "mateRoomId" to callData.recordId.orEmpty(),
                    "type" to if (auto) "2" else "1"
                )
                // Hang-up request failures are swallowed; the signaling reject above has already
                // been sent.
                try {
                    ServiceFactory.createApi(MaterApi::class.java).hangUp(params)
                } catch (e: Exception) {
                }
            }
        }
    }
}
