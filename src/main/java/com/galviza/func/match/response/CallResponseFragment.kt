/*
 * Shows an incoming match call screen. It plays a looping ringtone through the shared
 * MatchSoundPlayer, parses the event argument's msg into CallMaterData, and lets the user accept
 * or reject. An accept goes through the view model, then a call-permission request that hands an
 * AcceptCallCallback to the listener; that callback reports, sends a call notification and closes
 * the screen. A reject, a timeout or a failed accept rejects the signaling invite, closes the
 * activity and opens the main route if no MainActivity is alive. Bus cancel and timeout events
 * carrying this invite's id also close the screen. callData is set in onViewCreated, and the later
 * reports and callbacks read it.
 */
package com.galviza.func.match.response

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import common.FastClickChecker
import android.media.MediaPlayer
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.trtcvoiceroom.model.impl.event.C2cCallEvent2
import com.tencent.trtcvoiceroom.model.impl.event.InviteCancelEvent
import com.tencent.trtcvoiceroom.model.impl.event.InviteTimeoutEvent
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.data.CallMaterData
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.CallService
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.match.databinding.FragmentCallResponseMiniBinding
import com.galviza.func.match.service.CallResponseService
import com.galviza.func.match.utils.CallAcceptPermissionListener
import com.galviza.func.match.utils.CallUtils
import com.galviza.func.match.utils.MatchSoundPlayer
import com.galviza.func.match.utils.PlayerPreparedListener
import io.reactivex.android.schedulers.AndroidSchedulers
import lifecycle.ActivityTracker
import app.router.ServiceRouter
import router.RouteNavigator
import app.util2.ImageLoader
import app.util2.JsonUtils
import app.util2.RxBus

@Route(path = "/match/CallResponseFragment")
class CallResponseFragment : SmartBaseFragment() {
    /**
     * Inflated lazily on first use. onCreateView returns its root, so all binding access happens
     * on that single instance.
     */
    private val binding by lazy { FragmentCallResponseMiniBinding.inflate(layoutInflater) }
    /**
     * Captured when the fragment object is constructed. reportDialogResult uses it to measure how
     * long the dialog was shown.
     */
    private val startShowTime = System.currentTimeMillis()
    /**
     * Read once from the fragment arguments under PARAM_EVENT. It is null when there are no
     * arguments or no value under that key.
     */
    internal val c2cCallEvent by lazy {
        arguments?.getParcelable<C2cCallEvent2>(PARAM_EVENT)
    }

    /**
     * The factory hands the same event to the view model, which keeps its own callData used by
     * onHangUpCLick.
     */
    private val viewModel by viewModels<CallResponseViewModel> {
        CallResponseViewModel.Factory(c2cCallEvent)
    }
    /**
     * Filled in onViewCreated. It stays null if msg is missing or does not parse, and then every
     * report field and type check sees null.
     */
    private var callData: CallMaterData? = null
    /**
     * Set only by AcceptCallCallback.onSuccess. Once true, further accept clicks are ignored.
     */
    private var isAcceptSuccess = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Start the looping ringtone unless it is already playing
        val player = MatchSoundPlayer.player
        if (player == null || !player.isPlaying) {
            // isNeedPlay is set before starting so the player's prepared listener can see that
            // playback is wanted.
            MatchSoundPlayer.isNeedPlay = true
            val created = MatchSoundPlayer.player == null
            if (created) {
                MatchSoundPlayer.player = MediaPlayer.create(FwApp.getContext(), R.raw.happy_whistling_ukulele)
            }
            MatchSoundPlayer.player?.setOnPreparedListener(PlayerPreparedListener())
            try {
                MatchSoundPlayer.player?.let {
                    it.isLooping = true
                    // create returns a prepared player, so it starts right away.
                    if (created) it.start() else it.prepareAsync()
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * The player is shared through MatchSoundPlayer, so releasing it and clearing the reference
     * makes the next onCreate create a fresh one instead of reusing a released instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        MatchSoundPlayer.isNeedPlay = false
        MatchSoundPlayer.player?.release()
        MatchSoundPlayer.player = null
    }

    override fun onResume() {
        super.onResume()
        // Starts CallResponseService one second after resuming, but only if isPause is still false
        // by then. A quick pause therefore skips the start.
        handler.postDelayed({
            if (!isPause) {
                CallResponseService.start(FwApp.getContext(), c2cCallEvent)
            }
        }, 1000L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Parsed before any report or timeout reads callData. reportDialogShow right after depends
        // on it.
        callData = JsonUtils.fromJson2(c2cCallEvent?.msg, CallMaterData::class.java)
        reportDialogShow()
        // An already expired call asks the hosting activity to finish.
        if (callData?.isExpired() == true) {
            finish()
        }
        // Worked example: expireTime 30 gives 30*1000+5000 = 35000 ms, while a null callData or
        // expireTime falls back to 60 and gives 65000 ms. onTimeout then reports "timeout" and
        // rejects.
        handler.postDelayed({
            onTimeout()
        }, (callData?.expireTime?:60) * 1000 + 5000) // time out five seconds after the call expires
        initView()
        initRxBus()
    }

    /**
     * Routes back presses through the hang-up button's listener, so they share the fast-click
     * check, the "reject" report and the hang-up path.
     */
    fun onBackPressed() {
        binding.hangUpButton.performClick()
    }

    private fun initView() {
        // The price request runs in the view lifecycle scope. Its result arrives through
        // resultLiveData, which is shown in priceText.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.getAcceptPrice() }
        viewModel.resultLiveData.observe(viewLifecycleOwner, Observer {
            updateStatusText(it)
        })

        // Type 2 is treated as a voice match: loaded without placeholder. Any other type,
        // including null callData, gets the IM title and ic_default as both placeholder and error
        // image.
        if (callData?.type == 2) {
            binding.titleText.text = getString(R.string.got_a_voice_chat_match)
            ImageLoader.load(context, callData?.headAvatar, binding.avatar)
        } else {
            binding.titleText.text = getString(R.string.got_a_im_chat_match)
            ImageLoader.loadWithDefault(
                binding.avatar,
                callData?.headAvatar,
                R.drawable.ic_default,
                R.drawable.ic_default
            )
        }
        binding.hangUpButton.setOnClickListener {
            // 点击挂断就上报
            onRejectClick(it)
        }
        binding.acceptButton.setOnClickListener {
            onAcceptClick(it)
        }
    }

    /**
     * Both guards stop repeated accepts: the fast-click checker drops rapid taps, and
     * isAcceptSuccess drops taps after a successful accept. The view model reports back through
     * onAcceptResult.
     */
    internal fun onAcceptClick(view: View) {
        if (FastClickChecker.isFastClick()) {
            return
        }
        if (isAcceptSuccess) {
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.acceptCall { code, msg ->
                onAcceptResult(code, msg)
            }
        }
    }

    internal fun onRejectClick(view: View) {
        if (FastClickChecker.isFastClick()) {
            return
        }
        // For type 2 the hang-up dialog is scheduled 1.5 s later on the main thread. It is built
        // on whatever activity is then on top, because hangUp has already asked this fragment's
        // activity to finish.
        reportDialogResult("reject")
        if (callData?.type == 2) {
            ThreadHelper.postMainDelayed(1500L) {
                showHangUpDialog()
            }
            onHangUpCLick()
            return
        }
        onHangUpCLick()
    }

    /**
     * Does nothing if no tracked activity is on top or that activity is finishing. The positive
     * button re-enters the match pool, and the negative one leaves it through
     * onMatchSwitchOffClick.
     */
    private fun showHangUpDialog() {
        val activity = ActivityTracker.getInstance().getTopActivity()
        if (activity != null && !activity.isFinishing) {
            val builder = CommonDialog.Builder(activity)
            builder.setMessage(R.string.dialog_hangup_des)
            builder.setPositiveButton(R.string.continue_match) { dialog, _ ->
                dialog.dismiss()
                ServiceRouter.get(CallService::class.java)?.enterMatchPool(null)
            }
            builder.setNegativeButton(R.string.match_switch_off) { dialog, which -> onMatchSwitchOffClick(dialog, which) }
            builder.show()
        }
    }

    private fun onHangUpCLick() {
        // Uses the record id from the view model's callData rather than this fragment's field,
        // then runs the shared hang-up path.
        CallUtils.hangUpIM(viewModel.callData?.recordId, "1")
        hangUp()
    }

    private fun hangUp() {
        // The reject is asynchronous while finish runs right away, so the callback may fire after
        // the screen is gone. On error code 8010 it falls back to CallUtils.sendRefuseOfflineCall
        // with the user id and invite id.
        V2TIMManager.getSignalingManager().reject(c2cCallEvent?.id,
            "1v1_call2", object : V2TIMCallback {
                override fun onError(code: Int, desc: String?) {
                    if (code == 8010) {
                        CallUtils.sendRefuseOfflineCall(callData?.userId, c2cCallEvent?.id)
                    }
                }

                override fun onSuccess() {
                }
            })
        finish()
        gotoMainActivityIfNotExist()
    }

    private fun reportDialogShow() {
        ReportBuilder()
                .eventName("voice_called_dialog_show")
                .itemId(callData?.recordId)
                .label(callData?.label)
                .refer(callData?.refer)
                .extra2(callData?.userId)
                .extra3(callData?.extra3)
                .extra4(callData?.localMatchId)
                .send(true)
    }

    /**
     * extra1 is the milliseconds since startShowTime: shown at 1000 and rejected at 4500 gives
     * "3500". result is one of "reject", "timeout" or "accept" from the callers in this class.
     */
    fun reportDialogResult(result: String) {
        ReportBuilder()
                .eventName("voice_called_dialog_result")
                .itemId(callData?.recordId)
                .label(callData?.label)
                .refer(callData?.refer)
                .extra(result)
                .extra1("${System.currentTimeMillis() - startShowTime}")
                .extra2(callData?.userId)
                .extra3(callData?.extra3)
                .extra4(callData?.localMatchId)
                .send(true)
    }

    /**
     * Both subscriptions deliver on the main thread because their handlers finish the activity.
     * Registering them through addDisposable ties them to the base fragment's disposal.
     */
    private fun initRxBus() {
        addDisposable(
            RxBus.getInstance().toFlowable(InviteCancelEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handleInviteCancel(this, it) }
        )
        addDisposable(
            RxBus.getInstance().toFlowable(InviteTimeoutEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handleInviteTimeout(this, it) }
        )
    }

    /**
     * Code 1 means the view model accepted. The payload is parsed again into a local callData that
     * shadows the field, and call permissions are requested with an AcceptCallCallback for this
     * fragment. Any other code shows msg and hangs up.
     */
    private fun onAcceptResult(code: Int, msg: String?) {
        if (code == 1) {
            val callInfo = c2cCallEvent
            val acceptCallCallback = AcceptCallCallback(this)
            val callData = JsonUtils.fromJson2(
                callInfo?.msg,
                CallMaterData::class.java
            )
            when (callData?.type) {
                1 -> {
                    requestCallRecordPermission(callInfo, acceptCallCallback)
                }
                else -> {
                    requestCallRecordPermission(callInfo, acceptCallCallback)
                }
            }
        } else {
            ToastUtils2.showToastMessage(msg)
            hangUp()
        }
    }

    private fun requestCallRecordPermission(callInfo: C2cCallEvent2?, callback: AcceptCallCallback) {
        val permissionRequest = PermissionRequest.with(*PermissionRequest.CALL_PERMISSIONS)
        permissionRequest.setCallback(CallAcceptPermissionListener(callInfo, callback))
        permissionRequest.request()
    }

    /**
     * Scans the tracked activity references by simple class name. If the list is null or none
     * matches "MainActivity", it navigates to "/app/main", so closing the call screen does not
     * leave the app without a main screen.
     */
    private fun gotoMainActivityIfNotExist() {
        var isActivityExit = false
        ActivityTracker.getInstance().activityRefs?.forEach {
            val activity = it.get()
            if (activity?.javaClass?.simpleName == "MainActivity") {
                isActivityExit = true
            }
        }
        if (!isActivityExit) {
            RouteNavigator.getInstance().build("/app/main").navigation()
        }
    }


    private fun updateStatusText(price: String?) {
        binding.priceText.text = price
    }

    private fun finish() {
        activity?.finish()
    }

    /**
     * Runs from the delayed task posted in onViewCreated.
     */
    private fun onTimeout() {
        reportDialogResult("timeout")
        hangUp()
    }

    /**
     * Holds the fragment strongly and reads its callData when the accept finishes. onSuccess marks
     * the accept, reports it and sends the call notification before closing.
     */
    class AcceptCallCallback(private val fragment: CallResponseFragment) : V2TIMCallback {
        override fun onSuccess() {
            fragment.reportDialogResult("accept")
            fragment.isAcceptSuccess = true
            // The mode is "match" for type 2 and "im_voice" otherwise. The last argument parses
            // localMatchId as a Long, and null or non-numeric text such as "abc" falls back to the
            // current time.
            CallUtils.sendCallNotification(
                FwApp.getContext(),
                fragment.callData?.roomId,
                fragment.callData?.recordId,
                fragment.callData?.userId,
                if (fragment.callData?.type == 2) "match" else "im_voice",
                false,
                false,
                fragment.callData?.refer,
                fragment.callData?.extra3,
                fragment.callData?.label,
                fragment.callData?.localMatchId?.toLongOrNull() ?: System.currentTimeMillis()
            )
            fragment.finish()
        }
        override fun onError(code: Int, desc: String?) {
            // Error 8010 retries through CallUtils.sendAcceptOfflineCall with a
            // SendMessageCallback wrapping this callback. Any other error shows the expired toast
            // and closes.
            if (code == 8010) {
                CallUtils.sendAcceptOfflineCall(fragment.callData?.userId, fragment.c2cCallEvent?.id, SendMessageCallback(fragment,this))
            } else {
                ToastUtils2.showToastRes(R.string.match_has_expired)
                fragment.finish()
            }
        }
    }

    /**
     * Bridges the send result back: on success it re-runs AcceptCallCallback.onSuccess, so the
     * accept report and notification happen exactly as on a direct success.
     */
    class SendMessageCallback(private val fragment: CallResponseFragment,private val callback: AcceptCallCallback): V2TIMSendCallback<V2TIMMessage>{
        override fun onSuccess(message: V2TIMMessage?) {
            callback.onSuccess()
        }

        override fun onError(code: Int, desc: String) {
            ToastUtils2.showToastRes(R.string.match_has_expired)
            // The failure report packs code and desc into one string. For example, code 10 and
            // desc "busy" give "code:10-msg:busy".
            ReportBuilder()
                .eventName("voice_called_accept_fail")
                .itemId(fragment.callData?.recordId)
                .extra(fragment.callData?.userId)
                .extra2("code:$code-msg:$desc")
                .send()
            fragment.finish()
        }

        override fun onProgress(progress: Int) {

        }
    }

    companion object {
        /** Only a cancel for this invite's id closes the screen; events for other invites are ignored. */
        @JvmStatic
        fun handleInviteCancel(fragment: CallResponseFragment, event: InviteCancelEvent?) {
            if (event != null && event.id == fragment.c2cCallEvent?.id) fragment.finish()
        }

        /** "Switch off" of the hang-up dialog: closes it and leaves the match pool. */
        @JvmStatic
        fun onMatchSwitchOffClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            ServiceRouter.get(CallService::class.java)?.exitMatchPool(null)
        }

        /** Dispatcher entry: runs the RxBus subscriber lambda with the event. */
        @JvmStatic
        fun onMessageEvent1(callback: (Any?) -> Any?, value: Any?) = callback(value)

        /** Dispatcher entry: runs the subscriber lambda with the emitted value. */
        @JvmStatic
        fun dispatchInviteCancel(callback: (Any?) -> Any?, value: Any?) = callback(value)
        /**
         * Like handleInviteCancel, but it matches on the event's inviteID field. A null event or
         * another invite's timeout is ignored.
         */
        @JvmStatic
        fun handleInviteTimeout(fragment: CallResponseFragment, event: InviteTimeoutEvent?) {
            if (event != null && fragment.c2cCallEvent?.id == event.inviteID) {
                fragment.finish()
            }
        }

        /**
         * Null-tolerant entry: with a null fragment nothing happens.
         */
        @JvmStatic
        fun updateStatusText(fragment: CallResponseFragment?, price: String?) { fragment?.updateStatusText(price) }

        /**
         * Forwards to the private onAcceptResult so code outside the instance can deliver an
         * accept result.
         */
        @JvmStatic
        fun onAcceptResult(fragment: CallResponseFragment, code: Int, msg: String?) = fragment.onAcceptResult(code, msg)

        /**
         * Argument key under which the caller stores the parcelable C2cCallEvent2 read by
         * c2cCallEvent.
         */
        private const val PARAM_EVENT = "c2cCallEvent"
    }
}
