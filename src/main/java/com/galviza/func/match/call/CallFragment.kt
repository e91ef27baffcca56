/*
 * Runs the caller side of a one-to-one voice call invitation. On creation it sends a signaling
 * invite built from the current user's profile, keeps the returned invite id and starts a looping
 * ring in the shared MatchSoundPlayer. Once the view exists it shows the callee, reports a show
 * event and listens on RxBus for a response or timeout that matches that invite id. Accept,
 * reject, timeout, hang-up and a failed dial each send a result report and finish the host
 * activity. DialResultCallback carries the dial outcome back into the fragment, and onDestroy
 * cancels any invite not accepted and releases the player.
 */
package com.galviza.func.match.call

import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import app.click.dispatch.UserTagBinder
import app.util2.ImageLoader
import app.util2.RxBus

import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.trtcvoiceroom.model.impl.event.InviteResponseEvent
import com.tencent.trtcvoiceroom.model.impl.event.InviteTimeoutEvent
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.data.CallMaterData
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.galviza.func.match.databinding.FragmentCallBinding
import com.galviza.func.match.utils.CallUtils
import com.galviza.func.match.utils.MatchSoundPlayer
import com.galviza.func.match.utils.PlayerPreparedListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import common.FastClickChecker

@Route(path = "/match/CallFragment")
class CallFragment : SmartBaseFragment() {

    /**
     * Each argument is read from the fragment's Bundle on first access. It is null when there are
     * no arguments or the key is absent; the get*Argument helpers below supply the values.
     */
    private val userId by lazy { getUserIdArgument() }
    private val roomId by lazy { getRoomIdArgument() }
    private val recordId by lazy { getRecordIdArgument() }
    private val price by lazy { getPriceArgument() }
    private val userAvatar by lazy { getUserAvatarArgument() }
    private val refer = "IM"
    /**
     * Reset in onCreate just before the invite, so every extra1 report is milliseconds since
     * dialing; an answer 12 s later reports "12000".
     */
    private var startCallTimeStamps = System.currentTimeMillis()
    private val isAnchor by lazy { getIsAnchorArgument() }

    /**
     * The factory passes recordId as callerId and userId as calledUserId, with an empty string for
     * either one that is missing. callerId is what hang-up and timeout pass to CallUtils.hangUpIM.
     */
    private val viewModel by viewModels<CallViewModel>(factoryProducer = {
        CallViewModel.Factory(
            callerId = recordId ?: "",
            calledUserId = userId ?: "",
        )
    })

    /**
     * Set from invite2's return value and compared with the ids of incoming response and timeout
     * events; events for any other id are ignored.
     */
    private var inviteId: String? = null
    /**
     * Set only when the matching invite is accepted, and this stops onDestroy from cancelling it.
     */
    private var isAccept = false

    /**
     * Inflated lazily from the fragment's layoutInflater and returned as the root in onCreateView.
     */
    internal val binding by lazy { FragmentCallBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The invite carries the caller (this user) as the one the callee sees; extra3 says
        // whether the caller is a host.
        val data = CallMaterData(
            type = 1,
            roomId = roomId,
            recordId = recordId,
            userId = UserInfoService.getUserInfo()?.userId,
            nickName = UserInfoService.getUserInfo()?.nickName,
            headAvatar = UserInfoService.getUserInfo()?.headAvatar,
            refer = refer,
            extra3 = isAnchor,
            label = "0"
        )
        startCallTimeStamps = System.currentTimeMillis()
        // DialResultCallback reports the send result, and it finishes the activity when the send
        // fails.
        inviteId = CallUtils.invite2(userId, roomId, data, DialResultCallback(data, this))

        // play sound
        val soundPlayer = MatchSoundPlayer
        val player = soundPlayer.player
        // Sound is set up only when no player exists or the existing one is not playing, so a ring
        // already in progress is not restarted.
        if (player == null || !player.isPlaying) {
            soundPlayer.isNeedPlay = true
            val created = soundPlayer.player == null
            if (created) {
                soundPlayer.player = MediaPlayer.create(
                    FwApp.appContext,
                    R.raw.happy_whistling_ukulele
                )
            }
            soundPlayer.player?.setOnPreparedListener(PlayerPreparedListener())
            // prepareAsync throws IllegalStateException on a player that is not in a preparable
            // state. The catch drops any such exception, so the call screen still opens without
            // sound.
            try {
                soundPlayer.player?.let {
                    it.isLooping = true
                    // create returns a prepared player, so it starts right away.
                    if (created) it.start() else it.prepareAsync()
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // An invite is cancelled on destroy whenever one was sent and not accepted. This covers
        // hang-up, back, reject, timeout and leaving the screen any other way.
        if (!TextUtils.isEmpty(inviteId) && !isAccept) {
            inviteId?.let {
                V2TIMManager.getSignalingManager().cancel(it, "1v1_call2", null)
            }
        }

        // stop sound
        MatchSoundPlayer.apply {
            isNeedPlay = false
            player?.release()
        }
        // Clearing the released player makes the next onCreate build a fresh one through
        // MediaPlayer.create instead of reusing a released instance.
        MatchSoundPlayer.player = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The show event goes out once per view creation, before the listeners are attached.
        ReportBuilder().eventName(CALL_SHOW_EVENT)
            .itemId(recordId)
            .refer(refer)
            .label("0")
            .extra2(userId)
            .extra3(isAnchor)
            .send(true)
        initView()
        initRxBus()
    }

    private fun initRxBus() {
        // Both streams are observed on the main thread because the handlers call requireContext
        // and finish the activity. Each subscription is handed to addDisposable.
        addDisposable(
            RxBus.getInstance()
                .toFlowable(InviteResponseEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer(::onInviteResponse))
        )

        addDisposable(
            RxBus.getInstance()
                .toFlowable(InviteTimeoutEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer(::onInviteTimeout))
        )
    }

    fun onInviteResponse(event: InviteResponseEvent) {
        // Responses whose reply user is the current user are dropped before the id check.
        if (event.replyUserId == UserInfoService.getUserInfo()?.userId) return
        if (inviteId == event.id) {
            if (event.accept) {
                isAccept = true
                ReportBuilder().eventName(CALL_RESULT_EVENT)
                    .itemId(recordId)
                    .label("0")
                    .refer(refer)
                    .extra("success")
                    .extra1((System.currentTimeMillis() - startCallTimeStamps).toString())
                    .extra2(userId)
                    .extra3(isAnchor)
                    .send(true)
                // On accept, the call notification gets this screen's room, record and target user
                // plus the dial start time, and then the screen closes without hanging up.
                CallUtils.sendCallNotification(requireContext(), roomId, recordId, userId,
                    "im_voice", true, false, refer, isAnchor, "0", startCallTimeStamps)
                finish()
            } else {
                ReportBuilder().eventName(CALL_RESULT_EVENT)
                    .itemId(recordId)
                    .label("0")
                    .refer(refer)
                    .extra("reject")
                    .extra1((System.currentTimeMillis() - startCallTimeStamps).toString())
                    .extra2(userId)
                    .extra3(isAnchor)
                    .send(true)
                finish()
            }
        }
    }

    fun onInviteTimeout(event: InviteTimeoutEvent) {
        if (inviteId == event.inviteID) {
            ReportBuilder().eventName(CALL_RESULT_EVENT)
                .itemId(recordId)
                .label("0")
                .refer(refer)
                .extra("timeout")
                .extra1((System.currentTimeMillis() - startCallTimeStamps).toString())
                .extra2(userId)
                .extra3(isAnchor)
                .send(true)
            // A timeout hangs up with code "2", where a user cancel uses "1", and then closes the
            // screen.
            CallUtils.hangUpIM(viewModel.callerId, "2")
            finish()
        }
    }

    private fun initView() {
        // The avatar from the arguments shows at once, with ic_default as both placeholder and
        // error image. The fetched profile later fills in the name, age and gender.
        ImageLoader.loadImage(
            binding.ivAvatar, userAvatar,
            R.drawable.ic_default,
            R.drawable.ic_default
        )
        viewModel.getUserInfo { _, _, userInfo ->
            userInfo?.let {
                // The image is reloaded only when the profile's avatar differs from the argument,
                // so an unchanged image is not loaded twice.
                if (userAvatar != it.headAvatar) {
                    ImageLoader.loadImage(
                        binding.ivAvatar, it.headAvatar,
                        R.drawable.ic_default,
                        R.drawable.ic_default
                    )
                }
                binding.tvName.text = it.nickName
                UserTagBinder.applyAgeGender(binding.userAge, it.gender, it.age)
            }
        }

        // Cancel the call; repeated clicks within 500 ms are ignored
        binding.ivHangUp.setOnClickListener { view ->
            if (FastClickChecker.isFastClick(view, 500L)) return@setOnClickListener
            // Cancel path: hang up with "1", report the elapsed time and close. onDestroy then
            // also cancels the signaling invite, because isAccept is still false.
            CallUtils.hangUpIM(viewModel.callerId, "1")
            ReportBuilder().eventName(CALL_RESULT_EVENT)
                .itemId(recordId)
                .label("0")
                .refer(refer)
                .extra("cancel")
                .extra1((System.currentTimeMillis() - startCallTimeStamps).toString())
                .extra2(userId)
                .extra3(isAnchor)
                .send(true)
            finish()
        }
    }

    fun onBackPressed() {
        // Back goes through the hang-up button, so it gets the same 500 ms guard, report and
        // finish.
        binding.ivHangUp.performClick()
    }

    /*
     * User ID
     */
    private fun getUserIdArgument(): String? {
        // Each getter returns the named String from arguments, or null when no Bundle was set.
        val arguments = this.arguments
        return if (arguments != null) arguments.getString("userId") else null
    }
    

    /*
     * Room Id
     */
    internal fun getRoomIdArgument(): String? {
        val arguments = this.arguments
        return if (arguments != null) arguments.getString("roomId") else null
    }
    

    /*
     * Record Id
     */
    private fun getRecordIdArgument(): String? {
        val arguments = this.arguments
        return if (arguments != null) arguments.getString("recordId") else null
    }
    

    /*
     * Price
     */
    private fun getPriceArgument(): String? {
        val arguments = this.arguments
        return if (arguments != null) arguments.getString("price") else null
    }
    

    /*
     * User Avatar
     */
    private fun getUserAvatarArgument(): String? {
        val arguments = this.arguments
        return if (arguments != null) arguments.getString("userAvatar") else null
    }
    
        
    /*
     * Is-Anchor
     */
    private fun getIsAnchorArgument(): String? {
        val arguments = this.arguments
        return if (arguments != null) arguments.getString("isAnchor") else null
    }
    

    /**
     * Does nothing when the fragment is no longer attached to an activity.
     */
    private fun finish() {
        activity?.finish()
    }

    companion object {
        /** Dispatcher entry: runs the subscriber lambda with the emitted value. */
        @JvmStatic
        fun invokeResponseSubscriber(callback: (Any?) -> Any?, value: Any?) = callback(value)
        /** Dispatcher entry: runs the subscriber lambda with the emitted value. */
        @JvmStatic
        fun invokeTimeoutSubscriber(callback: (Any?) -> Any?, value: Any?) = callback(value)
        /**
         * Gives static access to the private avatar reader of a given fragment.
         */
        @JvmStatic
        fun getUserAvatarArgument(fragment: CallFragment): String? = fragment.getUserAvatarArgument()

        /**
         * Event names shared by the result reports and the show report.
         */
        const val CALL_RESULT_EVENT = "voice_caller_dial_result"
        const val CALL_SHOW_EVENT = "voice_caller_show"
    }

    /**
     * Both the payload and the fragment are nullable, and every use goes through safe calls. With
     * a null fragment, refer falls back to an empty string and the other fields are skipped.
     */
    internal class DialResultCallback(
        val data: CallMaterData?,
        private val fragment: CallFragment?,
    ) : V2TIMCallback {
        /**
         * A dial failure reports the error code and message in extra and closes the screen.
         */
        override fun onError(code: Int, desc: String?) {
            ReportBuilder()
                .eventName("voice_caller_dial")
                .label("0")
                .refer(fragment?.refer ?: "")
                .extra("code:$code-msg:$desc")
                .extra1((System.currentTimeMillis() - (fragment?.startCallTimeStamps ?: 0L)).toString())
                .extra2(fragment?.userId)
                .extra3(fragment?.isAnchor)
                .send(true)
            fragment?.finish()
        }

        override fun onSuccess() {
            // Copies the fragment's stored invite id into the payload before the offline call is
            // sent, so the payload carries the id that the response and timeout handlers match on.
            data?.inviteId = fragment?.inviteId
            data?.let {
                fragment?.apply {
                    viewModel::sendOfflineCall.invoke(data)
                }
            }
            // The success report mirrors the failure one, but it adds the record id as itemId.
            ReportBuilder()
                .eventName("voice_caller_dial")
                .itemId(fragment?.recordId)
                .label("0")
                .refer(fragment?.refer ?: "")
                .extra("success")
                .extra1((System.currentTimeMillis() - (fragment?.startCallTimeStamps ?: 0L)).toString())
                .extra2(fragment?.userId)
                .extra3(fragment?.isAnchor)
                .send(true)
        }
    }
    
}
