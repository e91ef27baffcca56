/*
 * Drives the in-app incoming-call overlay as one shared state holder. IncomingCallHandler stores
 * the event and sets isPending, then showCallIn checks the activity and data, starts looping
 * sound, attaches a CallInView to the activity's decor view, subscribes to cancel and timeout
 * events, and schedules an auto-reset and the ringtone on mainHandler. acceptCall and rejectCall
 * end the prompt in either direction, while reset tears down subscriptions, pending handler posts,
 * sound, the view and the stored call data. Resume callbacks call showCallIn for each activity, so
 * the overlay follows the user across screens while isPending stays true.
 */
package com.galviza.func.match.response

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.trtcvoiceroom.model.impl.event.C2cCallEvent2
import com.tencent.trtcvoiceroom.model.impl.event.InviteCancelEvent
import com.tencent.trtcvoiceroom.model.impl.event.InviteTimeoutEvent
import com.melnorix.user.ui.ArgumentDispatcher
import com.galviza.audiolive.common.data.CallMaterData
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.framework.base.FwApp
import com.galviza.func.match.chat.AudioChatActivity
import com.galviza.func.match.utils.CallUtils
import com.galviza.func.match.utils.MatchSoundPlayer
import com.galviza.func.match.utils.PlayerPreparedListener
import com.galviza.func.match.view.CallInView
import floatball.FloatBallManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lifecycle.ActivityTracker
import app.util2.JsonUtils
import app.util2.RxBus

object CallInManager {
    /**
     * Used for the delayed reset, the ringtone start and the activity launch; reset removes every
     * pending runnable on it, so nothing scheduled here outlives a cleared call.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Returns to true on each reset; the lifecycle callbacks set it false on resume and true on
     * pause.
     */
    var inBackground = true
    var isPending = false
    /**
     * Guards against a second acceptCall; it is set inside the launched coroutine and cleared only
     * by reset.
     */
    var accepting = false
    var callView: CallInView? = null
    var disposables: CompositeDisposable? = null
    var currentEvent: C2cCallEvent2? = null
    var callData: CallMaterData? = null

    fun acceptCall(dispatcher: ArgumentDispatcher?) {
        if (accepting) {
            return
        }
        GlobalScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            accepting = true
            // The result of acceptCallRequest goes to the dispatcher when one is given;
            // IncomingCallHandler passes null for auto-accepted calls.
            acceptCallRequest { code, message -> dispatcher?.invoke(code, message) }
            val list = ActivityTracker.getInstance().activityRefs
            var find = false
            // Scans every tracked activity by simple class name for an AudioChatActivity, so a
            // second chat screen is not launched.
            list?.map {
                val item = it?.get()
                val cls = item?.javaClass ?: return@map
                if (cls.simpleName == "AudioChatActivity") {
                    find = true
                }
            }
            if (!find) {
                val activity = ActivityTracker.getInstance().currentActivity
                val intent = Intent(activity, AudioChatActivity::class.java)
                // 主线程启动！！
                mainHandler.post {
                    activity?.startActivity(intent)
                }
            }
        }
    }

    fun rejectCall() {
        // taskId and userId are read before reset() clears currentEvent and callData, because the
        // reject callback runs later and still needs them.
        val taskId = currentEvent?.id
        val userId = callData?.userId
        V2TIMManager.getSignalingManager().reject(taskId, "1v1_call2", object : V2TIMCallback {
            override fun onSuccess() {
            }

            override fun onError(code: Int, desc: String) {
                // On error 8010 the refusal is sent through CallUtils instead; other errors and
                // success are ignored.
                if (code == 8010) {
                    CallUtils.sendRefuseOfflineCall(userId, taskId)
                }
            }
        })
        reset()
        // After rejecting, the user is sent to the main route unless a MainActivity is still in
        // the tracked stack.
        var fromMain = false
        ActivityTracker.getInstance().activityRefs?.map {
            val activity = it.get()
            if (activity?.javaClass?.simpleName == "MainActivity") {
                fromMain = true
                return@map
            }
        }
        if (fromMain) return
        ARouter.getInstance().build("/app/main").navigation()
    }

    /**
     * Each call adds two subscriptions to a lazily created disposables; reset disposes them all
     * and nulls the container.
     */
    fun subscribeInviteEvents() {
        RxBus.getInstance().toFlowable(InviteCancelEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                // 收到邀请者取消邀请事件之后，需要取消响铃以及取消悬浮窗展示
                reset()
            }.also {
                if (disposables == null) {
                    disposables = CompositeDisposable()
                }
                disposables?.add(it)
            }

        // 注册音视频邀请超时事件
        RxBus.getInstance().toFlowable(InviteTimeoutEvent::class.java).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe {
            // The timeout resets only when a call view exists; a null callView fails the is-check.
            if (callView is CallInView) {
                reset()
            }
        }.also {
            if (disposables == null) {
                disposables = CompositeDisposable()
            }
            disposables?.add(it)
        }
    }

    /**
     * Every failing guard calls reset, so an unusable activity, a call-screen activity, a
     * non-pending state, a missing user or expired data all drop the call rather than leave it
     * half shown.
     */
    fun showCallIn(activity: Activity?) {
        try {
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                reset()
                return
            }
            if (activity is AudioChatActivity || activity is CallEmptyActivity || !isPending) {
                reset()
                return
            }
            val root = (activity.window?.decorView as? ViewGroup?) ?: run {
                reset()
                return
            }

            if (UserInfoService.getUserInfo() == null) {
                reset()
                return
            }
            // The payload is reparsed from currentEvent.msg on every show, overwriting any
            // callData stored earlier.
            callData = JsonUtils.fromJson2(currentEvent?.msg, CallMaterData::class.java)
            // The show event is reported before the expiry check, so expired calls are reported
            // too.
            ReportBuilder().eventName("voice_called_dialog_show")
                .itemId(callData?.recordId).label(callData?.label)
                .refer(callData?.refer).extra2(callData?.userId)
                .extra3(callData?.extra3).extra4(callData?.localMatchId)
                .send(true)

            if (callData?.isExpired() == true) {
                reset()
                return
            }

            // Sound starts only if not already playing. A player just made by MediaPlayer.create
            // comes back prepared, so the listener is called directly; an existing player goes
            // through prepareAsync and the listener fires when ready. Errors here are swallowed so
            // the view still shows.
            if (MatchSoundPlayer.player?.isPlaying != true) {
                MatchSoundPlayer.isNeedPlay = true
                val created = MatchSoundPlayer.player == null
                if (created) {
                    MatchSoundPlayer.player = MediaPlayer.create(FwApp.getContext(), R.raw.happy_whistling_ukulele)
                }
                val soundPlayer = MatchSoundPlayer.player
                soundPlayer?.setOnPreparedListener(PlayerPreparedListener())
                try {
                    soundPlayer?.apply {
                        isLooping = true
                        if (created) PlayerPreparedListener().onPrepared(this) else prepareAsync()
                    }
                } catch (ignored: Exception){

                }
            }

            // The view is kept between shows; only its per-show fields are reset here.
            if (callView == null) {
                callView = CallInView(FwApp.getContext(), null)
            }
            callView?.acceptSuccess = false
            callView?.startShowTime = System.currentTimeMillis()

            // The floating call service is stopped while the prompt is up; reset calls
            // scheduleResume to bring it back.
            FloatBallManager.stopFloatCallService()

            currentEvent?.let {
                callView?.c2cCallEvent = it
            }
            callData?.let {
                callView?.callData = it
            }
            callData?.let {
                callView?.bindCallData(it)
            }
            // A view can have only one parent, so it is detached from any earlier activity's decor
            // before being added here; if it is already a child of this root, nothing is re-added.
            if (root.indexOfChild(callView) == -1) {
                removeCallView()
                StatusBarUtils.applyStatusBarHeight(activity, callView?.getTopView())
                root.addView(callView)
            }
            GlobalScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }) {
                fetchAcceptPrice()
            }
            subscribeInviteEvents()
            mainHandler.apply {
                postDelayed({
                    reset()
                }, ((callData?.expireTime ?: 60) + 5) * 1000L)
                postDelayed({
                    // The ringtone starts one second after showing; below API 33 the vibrating
                    // variant is used.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        Ringtone.instance.startVibrateRingTone()
                    } else {
                        Ringtone.instance.startRingTone()
                    }
                }, 1000)
            }
        } catch (e: Exception) {
            // Any exception while showing tears the whole call down.
            reset()
            e.printStackTrace()
        }
    }

    /**
     * Returns every field to its idle state; the player is released and nulled so the next
     * showCallIn creates a fresh one.
     */
    fun reset() {
        inBackground = true
        isPending = false
        accepting = false
        // Disposing ends both invite subscriptions; nulling lets the next subscribeInviteEvents
        // create a new container.
        if (disposables != null && !disposables!!.isDisposed) {
            disposables?.dispose()
        }
        disposables = null
        mainHandler.removeCallbacksAndMessages(null)
        MatchSoundPlayer.isNeedPlay = false
        MatchSoundPlayer.player?.release()
        MatchSoundPlayer.player = null
        Ringtone.instance.stop()
        FloatBallManager.scheduleResume()
        // removeCallView runs while callView is still set, so the view is detached before the
        // reference is dropped.
        removeCallView()
        callView = null
        currentEvent = null
        callData = null
    }

    /**
     * Detaches callView from whatever ViewGroup holds it; exceptions are only printed.
     */
    fun removeCallView() {
        try {
            if (callView != null && callView?.parent is ViewGroup) {
                (callView?.parent as ViewGroup).removeView(callView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
