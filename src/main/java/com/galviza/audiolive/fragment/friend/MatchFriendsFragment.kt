/*
 * Runs a matchmaking screen: it starts a search for a match type, animates the searching, success
 * and failure states, and then hands the user off to a room, a voice call or a text chat. The
 * "type" argument is mapped to a FindingReqModel. An intro animation plays, and only when it ends
 * does onFindingAnimEnd start the view model's finding logic. The view model's findResValue pair
 * then drives the UI. Voice matches go on through MatchCallViewModel, whose call id and calling
 * state gate the invite events that arrive over RxBus.
 */
package com.galviza.audiolive.fragment.friend

import util.sp
import util.putBoolean
import app.util2.SpKv
import com.galviza.audiolive.common.report.ReportBuilder
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import gradient.setBgDsl
import app.gradient.GradientBuilder
import event.DeleteEvent
import call.CancelCallCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.tencent.trtcvoiceroom.model.impl.event.InviteResponseEvent
import com.tencent.trtcvoiceroom.model.impl.event.InviteTimeoutEvent
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.match.MatchCallViewModel
import com.galviza.audiolive.common.service.CallService
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.enableAnimatorDurationScale
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.AudioPlayer
import com.galviza.audiolive.common.utils.CoinNotEnoughDialogCallback
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.audiolive.common.utils.RechargeGuideHelper
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.audiolive.databinding.FragmentMatchfriendsBinding
import com.galviza.audiolive.fragment.model.FindingResModel
import com.galviza.framework.base.FwApp
import com.galviza.func.match.utils.CallUtils
import com.galviza.func.match.utils.AudioChatLaunchPermissionListener
import app.util2.ImageLoader
import app.util2.RxBus
import util.dp
import events.CloseMatchPageEvent
import events.MatchingStateEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import com.galviza.audiolive.common.utils.ServiceLocator
import ludo.LudoMatchState
import app.anim.TwinkleAdapter

/**
 * 找朋友
 */
@Route(path = "/friends/MatchFriendsFragment")
class MatchFriendsFragment : MultiFragment() {
    /**
     * Inflated once, on first access, from the fragment's layoutInflater. Every onCreateView
     * returns this same root, so the views and any animators bound to them live as long as the
     * fragment, not as long as one view lifecycle.
     */
    private val binding: FragmentMatchfriendsBinding by lazy { FragmentMatchfriendsBinding.inflate(layoutInflater) }
    /**
     * Created on first use with this fragment as both host and click callback, so twinkle-grid
     * clicks come back here. onCreate touches it first through reqUsers, so it needs an attached
     * context at that point.
     */
    private val adapter: TwinkleAdapter by lazy { TwinkleAdapter(requireContext()).also { it.host = this; it.clickCallback = this } }
    /**
     * The match type string from the arguments. onViewCreated finishes the activity when it is
     * null or empty, and the free retry handlers reuse it to restart the same kind of match.
     */
    val typeStr: String? by lazy { arguments?.getString("type") }
    private val viewModel: MatchFriendsViewModel by viewModels()
    /**
     * Report source from the arguments, or "" when absent. onCreate copies it into
     * viewModel.matchTag, and onViewCreated passes it to the first search.
     */
    val refer: String by lazy { arguments?.getString("refer") ?: "" }
    /**
     * Looping background music while searching. It is created and prepared in initPlayer and
     * released by hand in onDestroyView.
     */
    private var playerManager: AudioPlayer? = null
    /**
     * One-shot sound played when a match is found. findResult starts it with start(false), and
     * playBgMp3/stopBgMp3 pause it.
     */
    private var successPlayerManager: AudioPlayer? = null
    /**
     * True between onStart and onStop. onHiden reads it to choose between resuming and pausing the
     * music and twinkle animations.
     */
    private var isStart = false
    /**
     * Endless rotation of the music icon. audioAnimStart builds it once and resumes it afterwards,
     * and onDestroy cancels it and drops the reference.
     */
    private var mAudioRotationOA: ObjectAnimator? = null
    /**
     * Type code of the last search that startFinding actually started, or -1 before any.
     * getNowMatchLogRefer falls back to it when it is given -2.
     */
    private var nowFindingState = -1
    /**
     * Holds animators that are cached across runs. Each "if (animator.x == null)" block in
     * startFinding and findResult builds its animator only on the first run, and later runs
     * restart the same objects.
     */
    private val matchFriendAnimUtil: MatchFriendsAnimator by lazy { MatchFriendsAnimator(binding) }
    /**
     * Set on every onStartMatching. The ludo/party success report subtracts it to get elapsed
     * milliseconds.
     */
    var startMatchTime = 0L
    /**
     * Stamped by onCallCreated whether or not the call was created. Every voice_caller_dial_result
     * report measures its extra1 duration from this moment.
     */
    var callSuccessTime = 0L
    /**
     * The result currently being connected, stored by startConnect. showMatchFailPage passes it to
     * callError, so it is null until a voice connection has been attempted.
     */
    var logResModel: FindingResModel? = null
    /**
     * Holds the outgoing call: createCallRes, callId and callingState. The invite handlers, the
     * back handler and onDestroyView all check callId and callingState before acting.
     */
    private val matchCallViewModel by viewModels<MatchCallViewModel>()

    /**
     * 记录当前匹配类型
     */
    private var currentMatchType = ""

    private var statusOld = STATUS.NORMAL

    /**
     * Static entry points used by the shared click and event tables and by TwinkleAdapter, plus
     * the match constants. Each forwarder only delegates to the private instance method of the
     * same purpose.
     */
    companion object {
        /** The refer argument (lazy value), for the shared value supplier. */
        @JvmStatic
        fun readReferArg(target: MatchFriendsFragment): Any? = target.refer

        /**
         * Lets the shared click table reach the private onOver10sClick, which switches a running
         * search to paid.
         */
        @JvmStatic
        fun onOver10sClick(target: MatchFriendsFragment, v: View) = target.onOver10sClick(v)

        /** A finish signal on the bus closes the match page, as CloseMatchPageEvent does. */
        @JvmStatic
        fun onFinishEvent(fragment: MatchFriendsFragment, event: DeleteEvent): Any {
            fragment.activity?.finish()
            return Unit
        }

        /** The coin buttons' pill: round but for the top-end corner, pink through violet to blue. */
        @JvmStatic
        fun applyMatchButtonStyle(builder: GradientBuilder): Any {
            builder.topStartRadius = 99.dp().toFloat()
            builder.bottomEndRadius = 99.dp().toFloat()
            builder.bottomStartRadius = 99.dp().toFloat()
            builder.startColor = Color.parseColor("#FFDBFA")
            builder.centerColor = Color.parseColor("#D0BAFF")
            builder.endColor = Color.parseColor("#D6F8FF")
            return Unit
        }

        /**
         * Static form of the back-press handler. The instance version cancels any outgoing call
         * before it exits.
         */
        @JvmStatic
        fun handleBackPressed(target: MatchFriendsFragment, callback: OnBackPressedCallback) = target.handleBackPress(callback)

        /** Hands the value on to the screen's handler, for the shared callback dispatcher. */
        @JvmStatic
        fun invokeSubscriber(callback: (Any?) -> Any?, value: Any?) = callback(value)


        /** Hands a bus event on to the screen's handler, for the shared consumer dispatcher. */
        @JvmStatic
        fun invokeEventHandler(callback: (Any?) -> Any?, value: Any?) = callback(value)
        /**
         * Forwards a call-creation outcome to onCallCreated. startTime is the moment the call was
         * requested, used for the elapsed-seconds report.
         */
        @JvmStatic
        fun onConnectResult(fragment: MatchFriendsFragment, startTime: Long, result: FindingResModel?, success: Boolean, message: String?,
                            res: com.galviza.audiolive.common.data.match.CreateCallRes?): Any? = fragment.onCallCreated(startTime, result, success, message, res)
        /**
         * Key in the "temp_info" store for the music preference. Both readers default to true, so
         * music plays until the user turns it off with the icon.
         */
        const val MUSIC_PLAY = "MUSIC_PLAY"

        // Static forms that the shared click/event tables and TwinkleAdapter call.
        @JvmStatic fun onErrorRetryClick(fragment: MatchFriendsFragment, model: FindingResModel, v: View?) { fragment.onErrorRetryClick(model, v ?: return) }
        /**
         * Each of these view-taking forwarders returns without doing anything when the view is
         * null.
         */
        @JvmStatic fun onCardButtonClick(fragment: MatchFriendsFragment, model: FindingResModel, v: View?) { fragment.onCardButtonClick(model, v ?: return) }
        @JvmStatic fun onPaidRetryClick(fragment: MatchFriendsFragment, v: View?) { fragment.onPaidRetryClick(v ?: return) }
        @JvmStatic fun retryFreeMatch(fragment: MatchFriendsFragment, v: View?) { fragment.retryFree(v ?: return) }
        @JvmStatic fun onCoinsInsufficientClick(fragment: MatchFriendsFragment, v: View?) { fragment.onCoinsInsufficientClick(v ?: return) }
        @JvmStatic fun onInviteResponse(fragment: MatchFriendsFragment, event: InviteResponseEvent) = fragment.onInviteResponse(event)
        @JvmStatic fun onInviteTimeout(fragment: MatchFriendsFragment, event: InviteTimeoutEvent) = fragment.onInviteTimeout(event)
        /**
         * Asks the view model again to load users into the twinkle adapter, the same request
         * onCreate makes.
         */
        @JvmStatic fun loadUsers(fragment: MatchFriendsFragment) = fragment.viewModel.reqUsers(fragment.adapter, fragment.requireContext())

        /** Run by MatchRequestRunner when the finding intro animation ends. */
        @JvmStatic
        fun runFinding(model: FindingReqModel, fragment: MatchFriendsFragment, text: String) = fragment.onFindingAnimEnd(model, text)

        // 1 Ludo  2 派对 3语音 4文本 9 语音付费
        const val TYPE_LUDO = 1

        /**
         * Party search; like TYPE_LUDO, it is routed to findingLogic and ends by entering a room.
         */
        const val TYPE_PARTY = 2

        /**
         * Free voice match. The error page shows the remaining free chances for it, and
         * startConnect sends "1" as the last voiceCall argument.
         */
        const val TYPE_AUDIO_MATCH = 3

        /**
         * Text chat match. It is routed to textMatchLogic and ends by opening a one-to-one chat.
         */
        const val TYPE_TEXT_CHAT_MATCH = 4

        /**
         * Paid voice match, the type that the "voice_pay" string maps to. It sets twinkle match
         * mode 1, shows the price text, and makes startConnect send "0".
         */
        const val TYPE_AUDIO_MATCH_PAYED = 9

        /**
         * Call failure codes passed to viewModel.callError through showMatchFailPage. They come
         * back as FindingResModel.errorMode, and errorPage and onCardButtonClick treat all three
         * the same way.
         */
        const val call_error_unknown = 28
        const val call_error_timeout = 29
        const val call_error_reject = 30

        /**
         * Values used as the report refer and as viewModel.matchTag. Each retry or switch path
         * picks the one that names where the new search came from.
         */
        const val refer_matchcall_home_tab = "matchcall_home_tab"
        const val refer_paidmatch_over10s = "paidmatch_over10s"
        const val refer_freematch_timeout60s = "freematch_timeout60s"
        const val refer_paidmatch_paidmatchtimeout60s = "paidmatch_paidmatchtimeout60s"
        const val refer_paidmatch_freematchtimeout60s = "paidmatch_freematchtimeout60s"
        const val refer_freematch_freematchcall_end = "freematch_freematchcall_end"
        const val refer_paidmatch_paidmatchcall_end = "paidmatch_paidmatchcall_end"
        const val refer_freematch_newuser_dialog = "freematch_newuser_dialog"
        const val refer_freematch_friends_tab = "freematch_friends_tab"
        const val refer_freematch_matchfail_matchagain = "freematch_matchfail_matchagain"
        const val refer_freematch_freematchconnectfail_matchagain = "freematch_freematchconnectfail_matchagain"
        const val refer_paidmatch_paidmatchconnectfail_matchagain = "paidmatch_paidmatchconnectfail_matchagain"
        const val refer_paidmatch_freetimes_usedup = "paidmatch_freetimes_usedup"
        const val refer_paidmatch_balance_not_enough = "paidmatch_paidmatchcoinsInsufficient"
        const val refer_paidmatch_freematchcall_connectfail = "paidmatch_freematchcall_connectfail"
        const val refer_other = "other"

        /**
         * First half of the findResValue pair. The initViewModel observer acts on RESULT, ERROR
         * and FINDING.
         */
        enum class STATUS {
            // 空闲(等待配对)
            NORMAL,
            // 正在配对
            FINDING,
            // 匹配成功，连接中
            CONNECTION,
            // 匹配结果
            RESULT,
            // 配对失败
            ERROR,
        }
    }

    /**
     * Reacts to the callee's answer to the outgoing voice call.
     */
    private fun onInviteResponse(event: InviteResponseEvent) {
        // Ignored unless a call has been created and is still ringing. A reject or timeout clears
        // callingState, so late answers fall through here.
        if (matchCallViewModel.createCallRes == null || matchCallViewModel.callingState.value != true) {
            return
        }
        // 忽略自己的回复
        if (event.replyUserId == UserInfoService.getUserInfo()?.userId) {
            return
        }
        // Only the invited user's answer to this exact call id counts. Answers about other calls
        // or from other users are dropped.
        if (event.replyUserId != matchCallViewModel.createCallRes?.userId || matchCallViewModel.callId != event.id) {
            return
        }
        // Accept: report the result, then launch the call screen through a permission request and
        // close this page.
        if (event.accept) {
            ReportBuilder().eventName("voice_caller_dial_result")
                .itemId(matchCallViewModel.createCallRes?.id)
                .label(if (viewModel.findResValue.value?.second?.type == TYPE_AUDIO_MATCH) "1" else "0")
                .refer(viewModel.matchTag)
                .extra("success")
                .extra1((System.currentTimeMillis() - callSuccessTime).toString())
                .extra2(matchCallViewModel.createCallRes?.userId)
                .extra3(viewModel.findResValue.value?.second?.matchUserIdentity?.toString())
                .extra4(matchCallViewModel.createCallRes?.localMatchId)
                .send(true)
            // If a chat is already in progress, return without launching and without finishing the
            // page.
            val callService = ServiceLocator.getService(CallService::class.java)
            if (callService != null && callService.isInChatting()) {
                return
            }
            // Values are copied into locals before activity?.finish(), because the permission
            // listener runs later and must not read through this fragment.
            val context = requireContext()
            val roomId = matchCallViewModel.createCallRes?.roomId
            val callId = matchCallViewModel.createCallRes?.id
            val userId = matchCallViewModel.createCallRes?.userId
            val matchTag = viewModel.matchTag
            val userIdentity = viewModel.findResValue.value?.second?.matchUserIdentity?.toString()
            val label = if (viewModel.findResValue.value?.second?.type == TYPE_AUDIO_MATCH) "1" else "0"
            val successTime = callSuccessTime
            val localMatchId = matchCallViewModel.createCallRes?.localMatchId
            // 防止短时间内重复发起通话
            val now = SystemClock.uptimeMillis()
            if (Math.abs(now - CallUtils.lastClickTime) >= 500L) {
                CallUtils.lastClickTime = now
                // A launch needs both a room id and a callee id. With either one empty, no
                // permission request is made.
                if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(userId)) {
                    val requester = PermissionRequest.of(*PermissionRequest.CALL_PERMISSIONS)
                    requester.callback = AudioChatLaunchPermissionListener(context, false, roomId, callId, userId,
                        "match", true, matchTag, userIdentity, label, successTime, localMatchId)
                    requester.request()
                }
            }
            // Reached on every accept path that is not already chatting, whether or not the launch
            // happened.
            activity?.finish()
        } else {
            // Reject: clear the calling state so the back handler and later events no longer treat
            // the call as live. Then show the failure page with the reject code and report it.
            matchCallViewModel.callingState.postValue(false)
            showMatchFailPage(call_error_reject)
            ReportBuilder().eventName("voice_caller_dial_result")
                .itemId(matchCallViewModel.createCallRes?.id)
                .label(if (viewModel.findResValue.value?.second?.type == TYPE_AUDIO_MATCH) "1" else "0")
                .refer(viewModel.matchTag)
                .extra("reject")
                .extra1((System.currentTimeMillis() - callSuccessTime).toString())
                .extra2(matchCallViewModel.createCallRes?.userId)
                .extra3(viewModel.findResValue.value?.second?.matchUserIdentity?.toString())
                .extra4(matchCallViewModel.createCallRes?.localMatchId)
                .send(true)
        }
    }

    /**
     * Timeout of the outgoing invite, matched by invite id while the call is still ringing. It
     * reports the dial failure to the view model, using "" when there is no created call, and
     * shows the timeout failure page.
     */
    private fun onInviteTimeout(event: InviteTimeoutEvent) {
        if (matchCallViewModel.callId == event.inviteID && matchCallViewModel.callingState.value == true) {
            matchCallViewModel.matchDialFail(matchCallViewModel.createCallRes?.id ?: "")
            showMatchFailPage(call_error_timeout)
            ReportBuilder().eventName("voice_caller_dial_result")
                .itemId(matchCallViewModel.createCallRes?.id)
                .label(if (viewModel.findResValue.value?.second?.type == TYPE_AUDIO_MATCH) "1" else "0")
                .refer(viewModel.matchTag)
                .extra("timeout")
                .extra1((System.currentTimeMillis() - callSuccessTime).toString())
                .extra2(matchCallViewModel.createCallRes?.userId)
                .extra3(viewModel.findResValue.value?.second?.matchUserIdentity?.toString())
                .extra4(matchCallViewModel.createCallRes?.localMatchId)
                .send(true)
        }
    }

    /**
     * Bus-driven close, subscribed in initRxBus on the main thread.
     */
    private fun onFinishEvent(event: CloseMatchPageEvent) {
        activity?.finish()
    }

    /**
     * Reacts to matchTypeValue. A paid type switches the twinkle grid to mode 1, shows the paid
     * text and hides the upsell card, because the user is already paying. Other types only reset
     * the grid to mode 0.
     */
    private fun onMatchModeChanged(it: Int?) {
        binding.gvTwinkle.setMatchMode(if (it == TYPE_AUDIO_MATCH_PAYED) 1 else 0)
        if (it == TYPE_AUDIO_MATCH_PAYED) {
            binding.gtMatchingDesc.setText(R.string.match_matching_paid)
            binding.flCard.visibility = View.INVISIBLE
        }
    }

    /**
     * The single observer that turns findResValue emissions into screen states. A null pair is
     * ignored, and statusOld is written on every non-null emission.
     */
    private fun initViewModel() {
        viewModel.findResValue.observe(viewLifecycleOwner) { pair ->
            if (pair == null) {
                return@observe
            }
            // Result: hide the card, report ludo/party successes with the time since
            // startMatchTime, then play the success animation. For example, a start at 1 000 and a
            // result at 4 500 sends the label "3500".
            if (pair.first == STATUS.RESULT) {
                findingCard(null)
                if (pair.second?.type == TYPE_LUDO || pair.second?.type == TYPE_PARTY) {
                    EventTracker.report("ludo_match_success", pair.second?.matchUserId,
                        getNowMatchLogRefer(pair.second?.type ?: -2),
                        actionParam = pair.second?.roomId,
                        label = (System.currentTimeMillis() - startMatchTime).toString())
                }
                findResult(pair.second)
            }
            // Error: build the failure page first, then show the card from the same model when it
            // carries a module. For call errors, errorPage has already done this itself.
            if (pair.first == STATUS.ERROR) {
                errorPage(pair.second)
                findingCard(pair.second)
            }
            // While searching, a model with a module can bring up an upsell card mid-search. The
            // null model emitted by onFindingAnimEnd hides it.
            if (pair.first == STATUS.FINDING) {
                findingCard(pair.second)
            }
            statusOld = pair.first
        }
    }

    /**
     * 日志refer，-2 表示使用当前匹配类型
     */
    private fun getNowMatchLogRefer(nowFindingState: Int = -2): String {
        // -2 is the sentinel for "use the current search". The observer passes the model type, or
        // -2 when the type is null. For example, with nowFindingState = 1 and a null type, the
        // result is "find_friend_ludo". Any type other than ludo or party gives refer_other.
        val state = if (nowFindingState == -2) this.nowFindingState else nowFindingState
        return when (state) {
            TYPE_LUDO -> "find_friend_ludo"
            TYPE_PARTY -> "find_friend_party"
            else -> refer_other
        }
    }

    /**
     * Starts the voice call after a match. It switches the title to "connecting", loops the
     * connecting SVGA forever with -1, and asks MatchCallViewModel to dial, passing "" for missing
     * ids. Paid matches send "0" as the last flag and the rest send "1". FindingCallback carries
     * the begin time and the model.
     */
    private fun startConnect(logResModel: FindingResModel?) {
        logResModel?.matchNickName
        this.logResModel = logResModel
        binding.tvFindfriendsSuccessfulTitle.setText(R.string.match_matching_connecting)
        binding.svFindfriensMatch.setLoops(-1)
        SvgaView.parseSvgaPath(binding.svFindfriensMatch, "match_connecting.svga")
        val begin = System.currentTimeMillis()
        matchCallViewModel.voiceCall(logResModel?.matchUserId ?: "", logResModel?.matchId ?: "", logResModel?.localMatchId, viewModel.matchTag, logResModel?.matchUserIdentity?.toString(), if (logResModel?.type == TYPE_AUDIO_MATCH_PAYED) "0" else "1", FindingCallback(this, begin, logResModel))
    }

    /**
     * Handles the outcome of call creation. callSuccessTime is stamped first, on both branches, so
     * later answer, timeout and cancel reports measure from here.
     */
    private fun onCallCreated(begin: Long, model: FindingResModel?, success: Boolean, message: String?,
                              res: com.galviza.audiolive.common.data.match.CreateCallRes?) {
        callSuccessTime = System.currentTimeMillis()
        if (success) {
            // Elapsed time is reported in whole seconds by integer division. For example, begin =
            // 1 000 and now = 3 900 gives "2".
            ReportBuilder().eventName("voice_caller_dial")
                .itemId(res?.id)
                .label(if (viewModel.matchState.matchMode == TYPE_AUDIO_MATCH) "1" else "0")
                .refer(viewModel.matchTag)
                .extra("success")
                .extra1(((System.currentTimeMillis() - begin) / 1000).toString())
                .extra2(model?.matchUserId)
                .extra3(model?.matchUserIdentity?.toString())
                .extra4(model?.localMatchId)
                .send(true)
        } else {
            // Failure goes through the unknown-error code, so the failure page offers the same
            // retry choices as a reject or a timeout.
            showMatchFailPage(call_error_unknown)
            ReportBuilder().eventName("voice_caller_dial")
                .label(if (viewModel.matchState.matchMode == TYPE_AUDIO_MATCH) "1" else "0")
                .refer(viewModel.matchTag)
                .extra(message)
                .extra1(((System.currentTimeMillis() - begin) / 1000).toString())
                .extra2(model?.matchUserId)
                .extra3(model?.matchUserIdentity?.toString())
                .extra4(model?.localMatchId)
                .send(true)
        }
    }

    /**
     * Reports the failure to the view model using the model from the last startConnect.
     */
    private fun showMatchFailPage(code: Int) {
        viewModel.callError(logResModel, code)
    }

    /**
     * One-time view setup, run from onViewCreated after the observers are attached.
     */
    private fun initView() {
        // Pads the top bar by the status bar height, because onViewCreated makes the status bar
        // transparent and the content would otherwise sit under it.
        binding.rlFindTop.setPadding(0, StatusBarUtils.getStatusBarHeight(FwApp.instance), 0, 0)
        viewModel.matchTypeValue.observe(viewLifecycleOwner) {
            onMatchModeChanged(it)
        }
        // Pill background: three corners rounded by 99 dp and the top-right corner square, with a
        // pink-violet-blue gradient. findingCard repeats the same style on tvCardCoins.
        binding.tvCardCoins.setBgDsl {
            topLeftRadius = 99.dp()
            bottomRightRadius = 99.dp()
            bottomLeftRadius = 99.dp()
            startColor = Color.parseColor("#FFDBFA")
            centerColor = Color.parseColor("#D0BAFF")
            endColor = Color.parseColor("#D6F8FF")
        }
        binding.tvWarmingCoins.setBgDsl {
            topLeftRadius = 99.dp()
            bottomRightRadius = 99.dp()
            bottomLeftRadius = 99.dp()
            startColor = Color.parseColor("#FFDBFA")
            centerColor = Color.parseColor("#D0BAFF")
            endColor = Color.parseColor("#D6F8FF")
        }
        // The music toggle. It does nothing until initPlayer has created the player.
        binding.ivFriendsAudio.setOnClickListener { onAudioClick(it) }
        binding.ivFindfriendsBack.setOnClickListener { exitMatch() }
        binding.gvTwinkle.setAdapter(adapter)
        binding.tvFindfriendsSuccessfulTitle.setGradientColors(Color.parseColor("#FFE4FE"), Color.parseColor("#8769F5"))
        binding.gtMatchingDesc.setGradientColors(Color.parseColor("#FFE4FE"), Color.parseColor("#8769F5"))

        // The default card action is to switch a running search to paid. findingCard replaces this
        // listener with one bound to the current model whenever a card is shown.
        binding.tvCardBtn.setOnClickListener { onOver10sClick(it) }
    }

    /**
     * Toggles the background music. Pausing stops the music and the icon rotation, and starting
     * does the reverse. The choice is saved under MUSIC_PLAY, so onHiden and playBgMp3 respect it
     * later.
     */
    private fun onAudioClick(view: View) {
        val player = playerManager ?: return
        if (player.playing) {
            player.pause()
            binding.ivFriendsAudio.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_audio_close)
            audioAnimPause()
            SpKv.getInstance("temp_info").putBoolean(MUSIC_PLAY, false, true)
            return
        }
        player.start(true)
        binding.ivFriendsAudio.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_audio_open)
        audioAnimStart(binding.ivFriendsAudio)
        SpKv.getInstance("temp_info").putBoolean(MUSIC_PLAY, true, true)
    }

    /**
     * 解析卡片页面
     */
    private fun findingCard(model: FindingResModel?) {
        // Shows the upsell card only for a model that has a module. Both the null model and the
        // null module cases hide the card and keep the old texts and listener.
        if (model == null) {
            binding.flCard.visibility = View.INVISIBLE
            return
        }
        val moduleModel = model.module
        if (moduleModel == null) {
            binding.flCard.visibility = View.INVISIBLE
            return
        }
        binding.flCard.visibility = View.VISIBLE
        binding.tvCardTitle.text = moduleModel.title
        binding.tvCardSubtitle.text = moduleModel.subtitle
        ImageLoader.loadImage(binding.ivImg, moduleModel.imgUrl)
        binding.tvCardCoins.setBgDsl {
            topLeftRadius = 99.dp()
            bottomRightRadius = 99.dp()
            bottomLeftRadius = 99.dp()
            startColor = Color.parseColor("#FFDBFA")
            centerColor = Color.parseColor("#D0BAFF")
            endColor = Color.parseColor("#D6F8FF")
        }
        // Price line with an inline coin icon, built by buildHintVip from module.price.
        binding.tvCardCoins.text = buildHintVip(model)
        // An empty button text keeps whatever the button showed before, either the layout default
        // or an earlier card's text.
        if (!moduleModel.btnText.isNullOrEmpty()) {
            binding.tvCardBtn.text = moduleModel.btnText
        }
        when (moduleModel.type) {
            4 -> {//文本匹配
                binding.clCard.setBackgroundResource(R.drawable.bg_match_card_4)
            }
            else -> {
                binding.clCard.setBackgroundResource(R.drawable.bg_match_card)
            }
        }
        // Rebinds the button so the click handler sees this model's type and errorMode.
        binding.tvCardBtn.setOnClickListener { onCardButtonClick(model, it) }
    }

    /**
     * Retry on the failure page in the 32 branch. It restarts the original typeStr as a continued
     * match, and the refer names the model's type. It does nothing when there is no type argument.
     */
    private fun onErrorRetryClick(model: FindingResModel, v: View) {
        val typeStr = typeStr
        if (typeStr != null) {
            onStartMatching(typeStr, true, when (model.type) {
                TYPE_AUDIO_MATCH -> refer_freematch_timeout60s
                TYPE_AUDIO_MATCH_PAYED -> refer_paidmatch_paidmatchtimeout60s
                else -> refer_other
            })
        }
    }

    /**
     * Retry after the recharge prompt. It restarts the original typeStr as a continued match with
     * the balance refer.
     */
    private fun onCoinsInsufficientClick(v: View) {
        val typeStr = typeStr
        if (typeStr != null) {
            onStartMatching(typeStr, true, refer_paidmatch_balance_not_enough)
        }
    }

    /**
     * Card button. While searching, it switches the running search to paid in place: it changes
     * findingJobs.typeMode and posts the paid type so onMatchModeChanged updates the UI, without
     * starting a new search.
     */
    private fun onCardButtonClick(model: FindingResModel, v: View) {
        // 匹配中点击，切换为付费匹配
        if (viewModel.findResValue.value?.first == STATUS.FINDING) {
            viewModel.findingJobs?.typeMode = TYPE_AUDIO_MATCH_PAYED
            viewModel.matchTag = refer_paidmatch_over10s
            viewModel.matchTypeValue.postValue(TYPE_AUDIO_MATCH_PAYED)
        }
        if (viewModel.findResValue.value?.first == STATUS.ERROR) {
            // On the failure page, a fresh paid search is started with
            // FindingReqModel(TYPE_AUDIO_MATCH_PAYED, 1).
            val typeMode = FindingReqModel(TYPE_AUDIO_MATCH_PAYED, 1)
            // The refer depends on errorMode and the failed type. For example, errorMode 29 on a
            // free voice match gives refer_paidmatch_freematchcall_connectfail, and 32 on a paid
            // match gives refer_paidmatch_paidmatchtimeout60s.
            val cardRefer = when (model.errorMode) {
                call_error_unknown, call_error_timeout, call_error_reject -> when (model.type) {
                    TYPE_AUDIO_MATCH -> refer_paidmatch_freematchcall_connectfail
                    TYPE_AUDIO_MATCH_PAYED -> refer_paidmatch_paidmatchconnectfail_matchagain
                    else -> refer_other
                }
                31 -> refer_paidmatch_freetimes_usedup
                32 -> if (model.type == TYPE_AUDIO_MATCH) refer_paidmatch_freematchtimeout60s else refer_paidmatch_paidmatchtimeout60s
                else -> refer_other
            }
            // Calls startFinding directly, so currentMatchType, startMatchTime and the
            // "audio_match_pay" event that onStartMatching would set are all left unchanged.
            startFinding(typeMode, cardRefer)
        }
    }

    /**
     * Retry after a paid call failure. It always restarts as "voice_pay", marked as a continued
     * match.
     */
    private fun onVoicePayRetryClick(v: View) {
        onStartMatching("voice_pay", true, refer_paidmatch_paidmatchconnectfail_matchagain)
    }

    /**
     * Retries whatever type the last onStartMatching recorded. If currentMatchType is still blank,
     * onStartMatching maps it to null and nothing starts.
     */
    fun onPaidRetryClick(v: View) {
        onStartMatching(currentMatchType, true, refer_paidmatch_paidmatchconnectfail_matchagain)
    }

    /**
     * Starts a paid search without the continue flag, so continueMatch stays 0.
     */
    private fun onFreeTimesUsedUpClick(v: View) {
        onStartMatching("voice_pay", refer = refer_paidmatch_freetimes_usedup)
    }

    /**
     * Same in-place switch to paid as the FINDING branch of onCardButtonClick, but without
     * checking the current state.
     */
    private fun onOver10sClick(v: View) {
        // 切换为付费匹配
        viewModel.findingJobs?.typeMode = TYPE_AUDIO_MATCH_PAYED
        viewModel.matchTag = refer_paidmatch_over10s
        viewModel.matchTypeValue.postValue(TYPE_AUDIO_MATCH_PAYED)
    }

    /**
     * Retry after a free call failure. It restarts the original typeStr as a continued match.
     */
    private fun retryFree(view: View) {
        val typeStr = typeStr
        if (typeStr != null) {
            onStartMatching(typeStr, true, refer_freematch_freematchconnectfail_matchagain)
        }
    }

    /**
     * Cancels the search through the view model, tells listeners that matching stopped, and closes
     * the page. Every exit path on this screen ends here.
     */
    fun exitMatch() {
        // 取消匹配
        viewModel.cancelMatch(true)
        RxBus.instance.post(MatchingStateEvent(false))
        // 退出
        activity?.finish()
    }

    /**
     * Back press. If a call is still ringing, it cancels the call through CallService and reports
     * "cancel" before exiting. Otherwise it exits directly.
     */
    private fun handleBackPress(callback: OnBackPressedCallback) {
        // 正在呼叫中，先取消呼叫
        if (!matchCallViewModel.callId.isNullOrEmpty() && matchCallViewModel.callingState.value == true) {
            matchCallViewModel.let {
                if (!it.callId.isNullOrEmpty() && it.callingState.value == true) {
                    ServiceLocator.getService(CallService::class.java)?.cancelCall(it.callId, CancelCallCallback(it))
                }
            }
            ReportBuilder().eventName("voice_caller_dial_result")
                .itemId(matchCallViewModel.createCallRes?.id)
                .label(if (viewModel.findResValue.value?.second?.type == TYPE_AUDIO_MATCH) "1" else "0")
                .refer(viewModel.matchTag)
                .extra("cancel")
                .extra1((System.currentTimeMillis() - callSuccessTime).toString())
                .extra2(matchCallViewModel.createCallRes?.userId)
                .extra3(viewModel.findResValue.value?.second?.matchUserIdentity?.toString())
                .extra4(matchCallViewModel.createCallRes?.localMatchId)
                .send(true)
        }
        exitMatch()
    }

    /**
     * Subscribes to close, invite-answer and invite-timeout events, observed on the main thread
     * because every handler touches views or LiveData values. Each subscription is registered
     * through addDisposable.
     */
    private fun initRxBus() {
        addDisposable(RxBus.instance.toFlowable(CloseMatchPageEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onFinishEvent(it) })
        addDisposable(RxBus.instance.toFlowable(InviteResponseEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onInviteResponse(it) })
        addDisposable(RxBus.instance.toFlowable(InviteTimeoutEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onInviteTimeout(it) })
    }

    /**
     * Prepares both players from raw resources: the looping search music and the single success
     * sound. It must run before onStartMatching, because startFinding starts playerManager.
     */
    private fun initPlayer() {
        playerManager = AudioPlayer().apply {
            looping = true
            rawResId = R.raw.finding
            prepare(requireContext())
        }
        successPlayerManager = AudioPlayer().apply {
            looping = false
            rawResId = R.raw.finding_result
            prepare(context)
        }
    }

    /**
     * Users are requested before any view exists, and matchTag is seeded from refer. The back
     * callback is tied to this fragment's lifecycle, so it only receives presses while the
     * fragment is started and is removed when it is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 加载用户
        viewModel.reqUsers(adapter, requireContext())
        viewModel.matchTag = refer
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleBackPress(this)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Returns the root of the lazily inflated binding, the same instance every time.
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The rotation animator outlives the view and is only cancelled here.
        mAudioRotationOA?.cancel()
        mAudioRotationOA = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 释放播放器
        for (player in listOf(playerManager, successPlayerManager)) player?.let {
            val mediaPlayer = it.mediaPlayer
            if (mediaPlayer != null) {
                it.playing = false
                mediaPlayer.release()
                it.mediaPlayer = null
                it.prepared = false
            }
        }
        // 如果正在通话
        matchCallViewModel.let {
            // A call still ringing when the view goes away is cancelled, just as on back press but
            // without a report.
            if (!it.callId.isNullOrEmpty() && it.callingState.value == true) {
                ServiceLocator.getService(CallService::class.java)?.cancelCall(it.callId, CancelCallCallback(it))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart and onStop only flip isStart, and onHiden does the resume or pause work.
        isStart = true
        onHiden()
    }

    override fun onStop() {
        super.onStop()
        isStart = false
        onHiden()
    }

    /**
     * Resumes or pauses the screen's ambience. While started, the twinkle resume is posted so it
     * runs after layout, and music and icon state follow MUSIC_PLAY, which defaults to on. When
     * stopped, it pauses only the music and the twinkle set.
     */
    private fun onHiden() {
        if (isStart) {
            binding.gvTwinkle.post { resumeTwinkle() }
            val shared = SpKv.getInstance("temp_info")
            // 打开音乐
            if (shared.sp.getBoolean(MUSIC_PLAY, true)) {
                binding.ivFriendsAudio.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_audio_open)
                playerManager?.start(true)
                audioAnimStart(binding.ivFriendsAudio)
            } else {
                binding.ivFriendsAudio.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_audio_close)
                audioAnimPause()
            }
        } else {
            // 停止
            playerManager?.pause()
            binding.gvTwinkle.post { pauseTwinkle() }
        }
    }

    /**
     * Restores the twinkle grid after findResult may have faded it out. It resets grid alpha and
     * visibility, puts the center view back in place, and hides the cover.
     */
    private fun resumeTwinkle() {
        val twinkleView = binding.gvTwinkle
        twinkleView.alpha = 1f
        twinkleView.visibility = View.VISIBLE
        val centerView = twinkleView.twinkleView
        if (centerView != null) {
            centerView.alpha = 1f
            centerView.translationY = 0f
        }
        twinkleView.coverView?.alpha = 0f
        val twinkleAnimator = twinkleView.twinkleAnimator
        if (twinkleAnimator != null) {
            try {
                val twinkleSet = twinkleAnimator.primarySet
                // The first run builds the twinkle animators and plays all of them that exist
                // together; listOfNotNull drops any missing slot. Later runs only resume the saved
                // set. Any exception is printed and not rethrown.
                if (twinkleSet == null) {
                    twinkleAnimator.initCardAnimators()
                    twinkleAnimator.createItemAnimators()
                    twinkleAnimator.createBlinkAnimators()
                    val newSet = AnimatorSet()
                    twinkleAnimator.primarySet = newSet
                    newSet.playTogether(listOfNotNull(twinkleAnimator.pulseSlot0, twinkleAnimator.pulseSlot1,
                        twinkleAnimator.pulseSlot2, twinkleAnimator.pulseSlot3, twinkleAnimator.pulseSlot4,
                        twinkleAnimator.pulseSlot5, twinkleAnimator.pulseSlot6, twinkleAnimator.pulseSlot7,
                        twinkleAnimator.blinkDelay0, twinkleAnimator.blinkDelay500, twinkleAnimator.blinkDelay1500,
                        twinkleAnimator.blinkDelay2000))
                    newSet.enableAnimatorDurationScale()
                    newSet.start()
                    return
                }
                twinkleSet.enableAnimatorDurationScale()
                twinkleSet.resume()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Pauses only a set that exists and is running, so a stop before the first resume does
     * nothing.
     */
    private fun pauseTwinkle() {
        val twinkleAnimator = binding.gvTwinkle.twinkleAnimator
        if (twinkleAnimator != null) {
            val twinkleSet = twinkleAnimator.primarySet
            if (twinkleSet != null && twinkleSet.isRunning) {
                twinkleSet.pause()
            }
        }
    }

    /**
     * Observers are attached before the search starts so its first emissions are seen. Players are
     * prepared before onStartMatching because the search plays music. A missing or empty type
     * closes the page.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtils.setTransparent(requireActivity(), null)
        initViewModel()
        initView()
        initPlayer()
        initRxBus()
        val typeStr = typeStr
        if (!typeStr.isNullOrEmpty()) {
            onStartMatching(typeStr, refer = refer)
        } else {
            activity?.finish()
        }
    }

    /**
     * Maps the type string to a request code and reports the matching event. For example, "voice"
     * becomes FindingReqModel(3, 0), and then its continueMatch is set to 1 when isAgain is true.
     * Unknown strings start nothing and leave currentMatchType unchanged.
     */
    private fun onStartMatching(currentMatchType: String, isAgain: Boolean = false, refer: String = "") {
        startMatchTime = System.currentTimeMillis()
        val typeMode = when (currentMatchType) {
            "party" -> run {
                EventTracker.report("party_match")
                FindingReqModel(2, 0)
            }
            "ludo" -> run {
                EventTracker.report("friend_ludo_match")
                FindingReqModel(1, 0)
            }
            "text" -> run {
                EventTracker.report("chat_match")
                FindingReqModel(4, 0)
            }
            "voice" -> run {
                EventTracker.report("audio_match")
                FindingReqModel(3, 0)
            }
            "voice_pay" -> run {
                EventTracker.report("audio_match_pay")
                FindingReqModel(9, 0)
            }
            else -> {
                null
            }
        }
        if (typeMode != null) {
            this.currentMatchType = currentMatchType
            typeMode.continueMatch = if (isAgain) 1 else 0
            startFinding(typeMode, refer)
        }
    }

    /**
     * Starts the intro for a new search, but only while not already searching. It records the
     * type, plays music, resets the grid, hides the success panel and the failure area, and sets
     * the searching text for the type.
     */
    private fun startFinding(typeMode: FindingReqModel, refer: String = "") {
        // 未匹配中才匹配
        if (viewModel.findResValue.value?.first != STATUS.FINDING) {
            nowFindingState = typeMode.typeMode
            playBgMp3()
            // 匹配中动画
            val animator = matchFriendAnimUtil
            val animBinding = animator.binding
            val twinkleView = animBinding.gvTwinkle
            val matchingDesc = animBinding.gtMatchingDesc
            val funcMatching = animBinding.ivFuncMatching
            twinkleView.setMatchMode(if (typeMode.typeMode == TYPE_AUDIO_MATCH_PAYED) 1 else 0)
            twinkleView.alpha = 1f
            twinkleView.visibility = View.VISIBLE
            animBinding.rlSuccessfulMatch.visibility = View.GONE
            when (typeMode.typeMode) {
                TYPE_LUDO -> {
                    funcMatching.visibility = View.VISIBLE
                    matchingDesc.setText(R.string.match_ludo_matching)
                }
                TYPE_PARTY -> {
                    funcMatching.visibility = View.GONE
                    matchingDesc.setText(R.string.match_party_matching)
                }
                TYPE_AUDIO_MATCH -> {
                    funcMatching.visibility = View.GONE
                    matchingDesc.setText(R.string.match_matching_free)
                }
                TYPE_TEXT_CHAT_MATCH -> {
                    funcMatching.visibility = View.GONE
                    matchingDesc.setText(R.string.match_matching_text)
                }
                TYPE_AUDIO_MATCH_PAYED -> {
                    funcMatching.visibility = View.GONE
                    matchingDesc.setText(R.string.match_matching_paid)
                }
            }
            val matchingView = animBinding.llFuncMatching
            val backView = animBinding.ivFindfriendsBack
            animBinding.flWarming.visibility = View.INVISIBLE
            animBinding.flCenter.visibility = View.VISIBLE
            animBinding.flCenter.alpha = 1f
            animBinding.flBottomBar.visibility = View.VISIBLE
            animBinding.flBottomBar.alpha = 1f
            // The intro animators are built once: the matching bar rises 100 px and fades in over
            // 500 ms, after a 500 ms delay.
            if (animator.matchingTranslateIn == null) {
                val translateIn = ObjectAnimator.ofFloat(matchingView, "translationY", 100f, 0f).setDuration(500L)
                animator.matchingTranslateIn = translateIn
                translateIn.startDelay = 500L
                translateIn.addListener(FadeInVisibleOnStartListener(matchingView))
            }
            if (animator.matchingAlphaIn == null) {
                val alphaIn = ObjectAnimator.ofFloat(matchingView, "alpha", 0f, 1f).setDuration(500L)
                animator.matchingAlphaIn = alphaIn
                alphaIn.startDelay = 500L
            }
            if (animator.backAlphaIn == null) {
                val backAlphaIn = ObjectAnimator.ofFloat(backView, "alpha", 0f, 1f).setDuration(500L)
                animator.backAlphaIn = backAlphaIn
                backAlphaIn.startDelay = 500L
                backAlphaIn.addListener(FadeInViewOnStartListener(backView))
            }
            if (animator.findingSet == null) {
                val findingSet = AnimatorSet()
                animator.findingSet = findingSet
                findingSet.playTogether(animator.matchingAlphaIn, animator.matchingTranslateIn)
            }
            // A new CleanupAnimatorListener is added to the cached findingSet on each start.
            // Through MatchRequestRunner it carries this request and refer to onFindingAnimEnd
            // when the intro ends.
            animator.findingSet?.addListener(CleanupAnimatorListener(MatchRequestRunner(typeMode, this, refer), animator))
            animator.findingSet?.let { it.enableAnimatorDurationScale() }
            animator.findingSet?.start()
            val twinkleAnimator = twinkleView.twinkleAnimator
            // The twinkle card-out and icon-in set is also built once and then restarted on every
            // search.
            if (twinkleAnimator != null) {
                var rippleSet = twinkleAnimator.secondarySet
                if (rippleSet == null) {
                    rippleSet = AnimatorSet()
                    twinkleAnimator.secondarySet = rippleSet
                    twinkleAnimator.initCardAnimators()
                    rippleSet.playTogether(listOfNotNull(twinkleAnimator.cardFadeOut, twinkleAnimator.cardSlideOut,
                        twinkleAnimator.iconFadeIn, twinkleAnimator.iconSlideIn))
                }
                rippleSet.enableAnimatorDurationScale()
                rippleSet.start()
            }
        }
    }

    /**
     * 匹配中动画结束后开始匹配
     */
    private fun onFindingAnimEnd(typeMode: FindingReqModel, refer: String) {
        // Runs when the intro animation ends. Voice searches first announce that matching has
        // started.
        if (typeMode.typeMode == TYPE_AUDIO_MATCH || typeMode.typeMode == TYPE_AUDIO_MATCH_PAYED) {
            RxBus.instance.post(MatchingStateEvent(true))
        }
        // Checked again because the state may have become FINDING while the intro played. This
        // keeps one search from being started twice.
        if (viewModel.findResValue.value?.first != STATUS.FINDING) {
            viewModel.matchTag = refer
            viewModel.findingJobs = typeMode
            viewModel.matchState.matchMode = typeMode.typeMode
            viewModel.matchTypeValue.postValue(viewModel.matchState.matchMode)
            // Each type goes to its own logic: findingLogic for ludo and party, matchLogic for
            // free and paid voice, and textMatchLogic for text.
            when (typeMode.typeMode) {
                TYPE_LUDO, TYPE_PARTY -> viewModel.findingLogic.startFinding(typeMode)
                TYPE_AUDIO_MATCH, TYPE_AUDIO_MATCH_PAYED -> viewModel.matchLogic.startFinding(typeMode)
                TYPE_TEXT_CHAT_MATCH -> viewModel.textMatchLogic.startFinding(typeMode)
            }
            // Publishes FINDING with a null model. The observer then hides the card, and later
            // guards see that a search is running.
            viewModel.setFindResValue(Pair<STATUS, FindingResModel?>(STATUS.FINDING, null))
        }
    }

    /**
     * Success animation. It loads both avatars, using loadMatchAvatar for the matched user in
     * voice matches and the ic_default placeholder when an image is missing.
     */
    fun findResult(model: FindingResModel?) {
        // 匹配成功动画
        val animator = matchFriendAnimUtil
        val type = model?.type ?: 0
        val headAvatar = model?.headAvatar
        val matchHeadAvatar = model?.matchHeadAvatar
        val onAnimEnd = { onFindResultAnimEnd(model) }
        val animBinding = animator.binding
        val leftAvatar = animBinding.ivFindfriendsHead1
        val rightAvatar = animBinding.ivFindfriendsHead2
        ImageLoader.loadAvatar(leftAvatar, headAvatar, R.drawable.ic_default, R.drawable.ic_default)
        if (type != TYPE_AUDIO_MATCH && type != TYPE_AUDIO_MATCH_PAYED) {
            ImageLoader.loadAvatar(rightAvatar, matchHeadAvatar, R.drawable.ic_default, R.drawable.ic_default)
        } else {
            ImageLoader.loadMatchAvatar(rightAvatar.context, matchHeadAvatar, rightAvatar)
        }
        val successView = animBinding.rlSuccessfulMatch
        val matchingView = animBinding.llFuncMatching
        val twinkleView = animBinding.gvTwinkle
        val backView = animBinding.ivFindfriendsBack
        // Animators are built once and reused. The avatars fly in from ±600 px through ±300 px to
        // 0 over 750 ms with a light overshoot.
        if (animator.leftAvatarTranslateX == null) {
            val translateX = ObjectAnimator.ofFloat(leftAvatar, "translationX", -600f, -300f, 0f).setDuration(750L)
            animator.leftAvatarTranslateX = translateX
            translateX.interpolator = OvershootInterpolator(1f)
        }
        if (animator.leftAvatarTranslateY == null) {
            val translateY = ObjectAnimator.ofFloat(leftAvatar, "translationY", -300f, 0f).setDuration(750L)
            animator.leftAvatarTranslateY = translateY
            translateY.interpolator = OvershootInterpolator(1f)
        }
        if (animator.leftAvatarAlpha == null) {
            val alpha = ObjectAnimator.ofFloat(leftAvatar, "alpha", 0f, 1f).setDuration(500L)
            animator.leftAvatarAlpha = alpha
            alpha.addListener(FadeInAlphaOnStartListener(leftAvatar))
        }
        if (animator.rightAvatarTranslateX == null) {
            val translateX = ObjectAnimator.ofFloat(rightAvatar, "translationX", 600f, 300f, 0f).setDuration(750L)
            animator.rightAvatarTranslateX = translateX
            translateX.interpolator = OvershootInterpolator(1f)
        }
        if (animator.rightAvatarTranslateY == null) {
            val translateY = ObjectAnimator.ofFloat(rightAvatar, "translationY", -300f, 0f).setDuration(750L)
            animator.rightAvatarTranslateY = translateY
            translateY.interpolator = OvershootInterpolator(1f)
        }
        if (animator.rightAvatarAlpha == null) {
            val alpha = ObjectAnimator.ofFloat(rightAvatar, "alpha", 0f, 1f).setDuration(500L)
            animator.rightAvatarAlpha = alpha
            alpha.addListener(FadeInViewOnStartListenerB(rightAvatar))
        }
        // The success panel fades in and rises 100 px, while the matching bar, the back button and
        // the twinkle grid fade out over the same 500 ms.
        if (animator.successAlpha == null) {
            val alpha = ObjectAnimator.ofFloat(successView, "alpha", 0f, 1f).setDuration(500L)
            animator.successAlpha = alpha
            alpha.addListener(ShowViewOnStartListener(successView))
        }
        if (animator.successTranslateY == null) {
            animator.successTranslateY = ObjectAnimator.ofFloat(successView, "translationY", 100f, 0f).setDuration(500L)
        }
        if (animator.matchingAlphaOut == null) {
            val alpha = ObjectAnimator.ofFloat(matchingView, "alpha", 1f, 0f).setDuration(500L)
            animator.matchingAlphaOut = alpha
            alpha.addListener(HideViewOnEndListener(matchingView))
        }
        if (animator.matchingTranslateOut == null) {
            animator.matchingTranslateOut = ObjectAnimator.ofFloat(matchingView, "translationY", 0f, 100f).setDuration(500L)
        }
        if (animator.backAlphaOut == null) {
            val alpha = ObjectAnimator.ofFloat(backView, "alpha", 1f, 0f).setDuration(500L)
            animator.backAlphaOut = alpha
            alpha.addListener(NullableHideViewOnEndListener(backView))
        }
        if (animator.twinkleAlphaOut == null) {
            val alpha = ObjectAnimator.ofFloat(twinkleView, "alpha", 1f, 0f).setDuration(500L)
            animator.twinkleAlphaOut = alpha
            alpha.addListener(twinkleView)
        }
        if (animator.resultSet == null) {
            val resultSet = AnimatorSet()
            animator.resultSet = resultSet
            resultSet.playTogether(animator.leftAvatarTranslateX, animator.leftAvatarTranslateY,
                animator.rightAvatarTranslateX, animator.leftAvatarAlpha, animator.rightAvatarAlpha,
                animator.rightAvatarTranslateY, animator.successAlpha, animator.successTranslateY,
                animator.matchingAlphaOut, animator.matchingTranslateOut, animator.backAlphaOut,
                animator.twinkleAlphaOut)
        }
        // The end listener removes itself, so the cached resultSet calls only this run's handler,
        // with this run's model.
        animator.resultSet?.addListener(object : AnimatorListenerAdapter() { override fun onAnimationEnd(animation: Animator) { animator.resultSet?.removeListener(this); onAnimEnd() } })
        animator.resultSet?.let { it.enableAnimatorDurationScale() }
        animator.resultSet?.start()
        // Swaps the looping search music for the one-shot success sound.
        playerManager?.pause()
        successPlayerManager?.start(false)
        // The result SVGA plays once. Ludo and party use one file, and every other type uses the
        // other.
        binding.svFindfriensMatch.setLoops(0)
        if (model?.type != TYPE_LUDO && model?.type != TYPE_PARTY) {
            SvgaView.parseSvgaPath(binding.svFindfriensMatch, "findfriends_match_other.svga")
            return
        }
        SvgaView.parseSvgaPath(binding.svFindfriensMatch, "findfriends_match.svga")
    }

    /**
     * 匹配成功动画结束后根据类型跳转
     */
    private fun onFindResultAnimEnd(model: FindingResModel?) {
        // Routes the user once the success animation ends. Any exception here is caught and
        // dropped silently, so a failed hand-off leaves the page open.
        try {
            if (model == null) {
                return
            }
            when (model.type) {
                TYPE_LUDO, TYPE_PARTY -> {
                    // Ludo and party need a numeric room id. If it does not parse, nothing happens
                    // and the page stays open.
                    val roomId = model.roomId?.toLongOrNull()
                    if (roomId != null) {
                        if (model.type == TYPE_LUDO) {
                            LudoMatchState.isFromMatch = true
                        }
                        ServiceLocator.getService(EnterRoomService::class.java)?.enterRoom(FwApp.instance, roomId, getNowMatchLogRefer(model.type))
                        activity?.finish()
                    }
                }
                // Voice: announce that matching has stopped, then dial the matched user through
                // startConnect.
                TYPE_AUDIO_MATCH, TYPE_AUDIO_MATCH_PAYED -> {
                    RxBus.instance.post(MatchingStateEvent(false))
                    startConnect(model)
                }
                TYPE_TEXT_CHAT_MATCH -> {
                    // Text: opens the app's one-to-one chat URI with the matched user's id and
                    // URL-encoded nickname, then closes this page.
                    AppHelper.getUIBusService()?.openUri("melnorix://melnorix/tuichat/TUIC2CChatActivity?chatType=1&chatId="
                            + model.matchUserId + "&chatName=" + Uri.encode(model.matchNickName)
                            + "&from=text_match", null)
                    activity?.finish()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 错误页面
     */
    private fun errorPage(model: FindingResModel?) {
        // Failure page. It sets the warning text, stops both sounds, and plays the three error
        // animators in a new set each time, with the enter animation delayed 500 ms.
        binding.tvWarming.text = model?.text
        stopBgMp3()
        // 错误页动画
        val animator = matchFriendAnimUtil
        val errorSet = AnimatorSet()
        val alphaAnimator = animator.idleAnimations as ObjectAnimator
        val translateAnimator = animator.exitAnimations as ObjectAnimator
        val delayedAnimator = animator.enterAnimations as ObjectAnimator
        delayedAnimator.startDelay = 500L
        errorSet.playTogether(alphaAnimator, translateAnimator, delayedAnimator)
        errorSet.start()

        binding.ivFindfriendsBack.visibility = View.VISIBLE
        binding.ivFindfriendsBack.alpha = 1f
        // A null model with no recorded match type exits entirely. With a recorded type, it offers
        // a retry of that same type.
        if (model == null) {
            if (currentMatchType.isBlank()) {
                // 取消并退出匹配
                exitMatch()
                return
            }
            binding.tvRetry.visibility = View.VISIBLE
            binding.tvRetry.setOnClickListener { onPaidRetryClick(it) }
            return
        }
        when (model.errorMode) {
            // Call failures show a retry button and the card. The hint under it shows the price
            // for paid matches or the remaining free chances for free matches, and each kind gets
            // its own retry handler.
            call_error_unknown, call_error_timeout, call_error_reject -> {
                binding.tvRetry.visibility = View.VISIBLE
                // 显示匹配卡片
                findingCard(model)
                binding.tvWarmingCoins.visibility = View.VISIBLE
                if (model.type == TYPE_AUDIO_MATCH_PAYED) {
                    binding.tvWarmingCoins.text = buildHintVip(model)
                    binding.tvRetry.setOnClickListener { onVoicePayRetryClick(it) }
                } else if (model.type == TYPE_AUDIO_MATCH) {
                    binding.tvWarmingCoins.text = FwApp.instance.resources.getString(R.string.s_chances_left, model.restFreeTimes.toString())
                    binding.tvRetry.setOnClickListener { retryFree(it) }
                }
            }
            // Code 31 hides both actions, except that paid matches get a retry that starts
            // "voice_pay" without the continue flag.
            31 -> {
                binding.tvRetry.visibility = View.GONE
                binding.tvWarmingCoins.visibility = View.GONE
                if (model.type == TYPE_AUDIO_MATCH_PAYED) {
                    binding.tvRetry.visibility = View.VISIBLE
                    binding.tvRetry.setOnClickListener { onFreeTimesUsedUpClick(it) }
                }
            }
            // Code 32 shows the remaining free chances and a retry that restarts typeStr, with a
            // refer based on the model's type.
            32 -> {
                binding.tvRetry.visibility = View.VISIBLE
                binding.tvWarmingCoins.visibility = View.VISIBLE
                binding.tvWarmingCoins.text = FwApp.instance.resources.getString(R.string.s_chances_left, model.restFreeTimes.toString())
                binding.tvRetry.setOnClickListener { onErrorRetryClick(model, it) }
            }
            33 -> {
                // 余额不足，提醒充值
                binding.tvRetry.visibility = View.VISIBLE
                binding.tvWarmingCoins.visibility = View.GONE
                binding.tvRetry.setOnClickListener { onCoinsInsufficientClick(it) }
                val activity = requireActivity()
                // Also opens the recharge guide with a coin-shortage dialog callback for voice
                // matches.
                RechargeGuideHelper.tryShowRechargeGuide(activity, "match_call_not_enough", 0,
                    CoinNotEnoughDialogCallback(activity, 0, "voice_match", "match_call_not_enough"))
            }
            else -> {
                // Any other code leaves no action and no hint.
                binding.tvRetry.visibility = View.GONE
                binding.tvWarmingCoins.visibility = View.GONE
            }
        }
    }

    /**
     * Starts the search music only when the user has not turned it off, and pauses any success
     * sound still playing.
     */
    private fun playBgMp3() {
        // 打开音乐
        val shared = SpKv.getInstance("temp_info")
        if (shared.sp.getBoolean(MUSIC_PLAY, true)) {
            playerManager?.start(true)
            successPlayerManager?.pause()
        }
    }

    /**
     * Pauses both sounds without releasing them, so a later retry can start them again.
     */
    private fun stopBgMp3() {
        playerManager?.pause()
        successPlayerManager?.pause()
    }

    /**
     * 价格提示文本
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun buildHintVip(model: FindingResModel): SpannableString {
        val priceText = FwApp.instance.resources.getString(R.string.match_text_price) ?: ""
        val hintVip = priceText.replace("num1", model.module?.price.toString())
        val result = SpannableString(hintVip)
        val drawable = resources.getDrawable(R.drawable.ic_coin_14, null)
        drawable.setBounds(0, 0, 12.dp(), 12.dp())
        val imageSpan = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE)
        result.setSpan(imageSpan,
                       result.indexOf("image1"),
                       result.indexOf("image1") + "image1".length,
                       0)
        // The whole line is set to 14 dp; the true flag makes the size device-independent.
        result.setSpan(AbsoluteSizeSpan(14, true), 0, result.length,
                       Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return result
    }

    /**
     * Turns the given view 360° every 4 s, linearly and forever. The animator is built once,
     * targeting the first view passed, and later calls only resume it.
     */
    private fun audioAnimStart(rotationSceneIv: View) {
        if (mAudioRotationOA == null) {
            mAudioRotationOA = ObjectAnimator.ofFloat(rotationSceneIv, "rotation", 0.0F, 360.0F)
                .setDuration(4000.toLong())
            mAudioRotationOA?.interpolator = LinearInterpolator()
            mAudioRotationOA?.repeatCount = ValueAnimator.INFINITE
            // Each turn starts again from 0 degrees.
            mAudioRotationOA?.repeatMode = ValueAnimator.RESTART
            mAudioRotationOA?.start()
        } else {
            mAudioRotationOA?.resume()
        }
    }

    /**
     * Pauses the icon rotation, keeping its angle, so audioAnimStart can resume from the same
     * point.
     */
    private fun audioAnimPause() {
        mAudioRotationOA?.pause()
    }
}
