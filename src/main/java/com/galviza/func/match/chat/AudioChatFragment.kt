/*
 * Runs the screen of a one-to-one voice call: it joins the shared call room, shows both sides'
 * avatars, names and identity state, and drives the call clock, gifts, microphone, speaker,
 * minimizing and leaving. onCreate passes the routing arguments to AudioChatManager.initRoom and
 * starts AudioChatService, and onViewCreated wires views, clicks, RxBus network events and
 * observers on the process-wide AudioChatLiveData. onResume installs an AudioChatDelegate on the
 * voice room so room events reach this fragment through AudioChatCallbacks. Each nowLiveData tick
 * runs updateTime, which counts down the free time and opens dialogs as thresholds are crossed.
 * Every exit path ends in gotoExitPage, guarded by isExit, except minimizing, which sets
 * finishAfterKeep so onDestroy leaves the room alive.
 */
package com.galviza.func.match.chat

import com.galviza.audiolive.common.utils.ToastUtils2
import common.FastClickChecker
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.match.MatchDetail
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.dialog.MatchCommonDialog
import com.galviza.audiolive.common.helper.NetworkMonitor
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.RoomEventListener
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.viewmodel.UserListViewModel
import com.galviza.audiolive.common.widget.EffectsHeaderView
import com.galviza.framework.base.FwApp
import com.galviza.func.match.chat.data.AudioChatLiveData
import com.galviza.func.match.chat.data.AudioChatManager
import com.galviza.func.match.chat.data.AudioChatDelegate
import com.galviza.func.match.databinding.FragmentAudioChatBinding
import com.galviza.func.match.end.ChatEndActivity
import com.galviza.func.match.float_.FloatCallData
import com.galviza.func.match.service.AudioChatService
import com.galviza.func.match.view.ChatTagView
import event.PlaceholderEvent
import floatball.PermissionCallback
import floatball.FloatBallManager
import io.reactivex.android.schedulers.AndroidSchedulers
import lifecycle.ActivityTracker
import app.util2.RxBus
import app.util2.ImageLoader

/**
 * Call screen fragment; it also serves as the AudioChatCallbacks target that the delegate built in
 * mLantaRenDelegate reports to.
 */
class AudioChatFragment: SmartBaseFragment(), AudioChatCallbacks {
    /**
     * Inflated on first access, which is onCreateView; the companion helpers that touch binding
     * must therefore run after the view exists.
     */
    private val binding by lazy { FragmentAudioChatBinding.inflate(layoutInflater) }
    /**
     * A shared instance rather than a per-fragment one, so values such as matchDetail may still
     * hold data from an earlier call until fetchMatchDetail replaces them.
     */
    private val liveData: AudioChatLiveData? by lazy { AudioChatLiveData.InstanceHolder.getInstance() }
    /**
     * Scoped to the activity so the routed gift dialog can read the target user that
     * showGiftDialog writes into it.
     */
    private val giftUserViewModel: UserListViewModel by activityViewModels()

    private val roomIdStr by lazy { arguments?.getString("room_id") }
    private val recordId by lazy { arguments?.getString("record_id") }
    private val userId by lazy { arguments?.getString("user_id") }
    private val refer: String? by lazy { arguments?.getString("refer") }
    /**
     * Falls back to false when the fragment has no arguments or the key is missing; isKeep below
     * follows the same rule.
     */
    private val isStarter: Boolean by lazy { arguments?.getBoolean("is_starter")?:false }
    private val isKeep: Boolean by lazy { arguments?.getBoolean("is_keep")?:false }
    private val from: String? by lazy { arguments?.getString("from") }
    private val isAnchor: String? by lazy { arguments?.getString("is_anchor") }
    private val label: String? by lazy { arguments?.getString("match_label") }
    /**
     * 0 when absent, for the same reason; it is passed unchanged to initRoom and to every
     * FloatCallData.
     */
    private val callStartTime: Long by lazy { arguments?.getLong("call_start_time", 0L) ?: 0L }
    private val localMatchId: String? by lazy { arguments?.getString("localMatchId") }

    /**
     * Each dialog is built on first use and then cached by lazy, including a null result when no
     * context was available at that moment.
     */
    private val publicIdentityDialog: CommonDialog? by lazy { buildPublicIdentityDialog() }
    private val invitePublicDialog: CommonDialog? by lazy { buildInvitePublicDialog() }
    private val freeToPayDialog: CommonDialog? by lazy { buildFreeToPayDialog() }

    /**
     * Remaining free milliseconds seen on the previous clock tick; updateTime fires a dialog only
     * when a tick moves the value from above a threshold to at or below it. Its initial 0 means
     * the first tick fires nothing.
     */
    private var leftTime = 0L
    /**
     * Set by the first gotoExitPage call so that hang-up, network loss and the delegate cannot
     * open the end page twice.
     */
    private var isExit = false
    /**
     * True only after a successful minimize; onDestroy then keeps AudioChatManager's room running
     * for the float window.
     */
    private var finishAfterKeep = false
    private val mTRTCLantaRen: TRTCVoiceRoom by lazy { AudioChatManager.lantaRen }
    private var tagAlreadyShow = false
    /**
     * Built with this fragment and the shared live data; it is attached to the voice room in
     * onResume, not here.
     */
    private val mLantaRenDelegate: AudioChatDelegate by lazy {
        AudioChatDelegate(
            this, liveData
        )
    }

    /**
     * The routed fragment is cast to RoomEventListener when this fragment is constructed, so a route
     * that returns another type fails right here, before onCreate.
     */
    private val giftPlayerFragment: Fragment = giftPlayerFragment()
    private val giftService: RoomEventListener = giftPlayerFragment as RoomEventListener

    override fun getGiftService(): RoomEventListener = giftService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the float service starts, so the manager already holds this call's room,
        // record and user when the service and the delegate use it.
        AudioChatManager.initRoom(
            roomIdStr,
            recordId,
            userId,
            isStarter,
            isKeep,
            from,
            callStartTime,
            label,
            isAnchor,
            localMatchId
        )

        // 启动悬浮服务
        val application = FwApp.getContext()
        // Carries the same arguments that minimize sends to the float ball. The avatar is whatever
        // detail the shared live data already holds, because this page's own fetch starts only
        // later, in initLiveData.
        FloatCallData(
            2,
            userId,
            null,
            liveData?.matchDetail?.value?.otherHeadAvatar,
            roomIdStr,
            recordId,
            refer,
            isStarter,
            from,
            isAnchor,
            callStartTime,
            label,
            isAnchor,
            localMatchId
        ).run {
            // A failure to start the service is only logged, and the call screen goes on without
            // it.
            try {
                val intent = Intent(application, AudioChatService::class.java)
                intent.putExtra("FloatCallData", this)
                // From Android O on, a background start must go through startForegroundService,
                // and the service then has to call startForeground promptly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    application.startForegroundService(intent)
                } else {
                    application.startService(intent)
                }
            } catch (e: Exception) {
                Log.e(AudioChatService.TAG, e.message?:"")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The views are set up before any listener or observer that writes to them, and
        // initLiveData goes last so the first detail emission lands on a ready layout.
        initView()
        initListener()
        initRxBus()
        initLiveData()

        // Leave the call if the room is still not fully joined after 10 seconds
        handler.postDelayed({
            // The runnable checks the three join flags only once, when the delay expires. Any one
            // of them that is not true ends the call.
            if (liveData?.isEnterRoom == true && liveData?.isOtherEnterRoom == true
                && liveData?.isConnected == true
            ) {
                return@postDelayed
            }
            // The event name depends on which side placed the call: voice_caller_result for the
            // caller and voice_called_result for the callee.
            val builder = ReportBuilder()
                .eventName(if (isStarter) "voice_caller_result" else "voice_called_result")
                .itemId(recordId)
                .label(label)
                .refer(from)
                .actionParam("The other party is not in the room\uff1acallId:" + recordId + "-userId:" + userId)
            // Elapsed whole seconds since the manager's start time. For example, 10,400 ms gives
            // 10400 / 1000 = 10, sent as "10".
            builder.extra(((System.currentTimeMillis() - AudioChatManager.startTime) / 1000).toString())
                .extra1(userId)
                .extra2(isAnchor)
                .extra4(localMatchId)
                .send(true)
            // This path closes the activity directly, without the end page, and reopens the main
            // screen if it is gone.
            finish()
            gotoMainActivityIfNotExist()
        }, 10 * 1000L)
    }

    override fun onResume() {
        super.onResume()
        val delegate = mLantaRenDelegate
        // Set again on every resume so that room events are routed to this fragment's delegate.
        // The delegate's manager is assigned before setDelegate hands the delegate to the voice
        // room.
        AudioChatManager.delegate = delegate
        delegate.manager = AudioChatManager
        AudioChatManager.lantaRen.setDelegate(AudioChatManager.delegate)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!finishAfterKeep) { // 保持通话无需销毁
            AudioChatManager.destroy()
        }
        // The service is stopped on every destroy, including the minimized path in which the room
        // itself is kept.
        val application = FwApp.getContext()
        application.stopService(Intent(application, AudioChatService::class.java))
    }

    /**
     * Back takes the same exit path as the hang-up button, but only while the fragment is
     * attached.
     */
    fun onBackPressed() {
        if (isAdded && !isDetached) {
            showExitDialog()
        }
    }

    /**
     * Closes the hosting activity, which also destroys this fragment and so runs onDestroy.
     */
    private fun finish() {
        activity?.finish()
    }

    private fun initView() {
        StatusBarUtils.fitStatusBar(activity, binding.viewStatusBar)
        // An IM call shows the user's own avatar clearly. For other refer values the avatar is
        // blurred until a match detail reports meInfoPublic.
        val isIMCall = "im_voice" == refer
        loadAvatar(
            isIMCall,
            binding.ivAvatarLeft,
            UserInfoService.getUserInfo()?.headAvatar,
            UserInfoService.getUserInfo()?.effectsUrl
        )

        // commitAllowingStateLoss lets the gift player be attached even if state has already been
        // saved.
        childFragmentManager.beginTransaction()
            .replace(binding.giftPlayer.id, giftPlayerFragment)
            .commitAllowingStateLoss()
        // The background's bottom edge is known only after layout, so the gift area's top padding
        // is set in a posted action.
        binding.ivAvatarBg.post {
            giftService.paddingTop(binding.ivAvatarBg.bottom)
        }
    }

    private fun giftPlayerFragment(): Fragment {
        // The route is resolved while the fragment is being constructed, and the cast throws if
        // the route yields no Fragment.
        return ARouter.getInstance().build("/gift_func/GiftPlayerFragment")
            .withBoolean("isCall", true)
            .navigation() as Fragment
    }

    /**
     * The roomId and personId come from the arguments. The businessSource is 5 for a "match" refer
     * and 4 for any other.
     */
    private fun giftListDialog(): BottomSheetDialogFragment {
        return ARouter.getInstance().build("/gift_func/GiftListDialogFragment")
            .withString("roomId", roomIdStr)
            .withBoolean("showProfile", true)
            .withBoolean("isCall", true)
            .withString("personId", userId)
            .withInt("businessSource", if ("match" == refer) 5 else 4)
            .withString("refer", "call")
            .navigation() as BottomSheetDialogFragment
    }

    /**
     * Walks the tracked activity stack through weak references, comparing simple class names. The
     * return inside run leaves the whole method, so navigation happens only when no MainActivity
     * is found.
     */
    private fun gotoMainActivityIfNotExist() {
        val activities = ActivityTracker.getInstance().activityStack
        run {
            for (reference in activities) {
                val activity = reference.get()
                if (activity?.javaClass?.simpleName == "MainActivity") {
                    return
                }
            }
        }
        ARouter.getInstance().build("/app/main").navigation()
    }

    /**
     * With hideInfo true the image loads with ic_default as both placeholder and error image;
     * otherwise it goes through the context-based loader.
     */
    private fun loadAvatar(
        hideInfo: Boolean,
        ivAvatar: ImageView,
        avatarUrl: String?
    ) {
        if (hideInfo) {
            ImageLoader.loadImage(ivAvatar, avatarUrl, R.drawable.ic_default, R.drawable.ic_default)
        } else {
            ImageLoader.loadImage(context, avatarUrl, ivAvatar)
        }
    }

    /**
     * A true flag sets the plain avatar and plays effectsUrl when it is non-null; false sets only
     * a blurred avatar. Callers pass true when that side's info is public or the call is an IM
     * call.
     */
    private fun loadAvatar(
        hideInfo: Boolean,
        ivAvatar: EffectsHeaderView,
        avatarUrl: String?,
        effectsUrl: String?
    ) {
        if (hideInfo) {
            ivAvatar.setHeaderUrl(avatarUrl)
            if (effectsUrl != null) {
                ivAvatar.playEffect(null, effectsUrl, null, null)
            }
        } else {
            ivAvatar.headerUrlWithBlur = avatarUrl
        }
    }

    private fun initListener() {
        // Every button below ignores taps that FastClickChecker reports as too fast, so a double
        // tap cannot run the action twice.
        binding.ivMini.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            minimize()
        }

        binding.btnBottom.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            onPublicClick()
        }
        binding.ivHangup.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            showExitDialog()
        }
        binding.ivMic.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            // The mic toggles only after the microphone permission is granted; the toggle itself
            // happens in MicPermissionCallback.onGranted.
            val permissionHelper = PermissionRequest.permission(*PermissionRequest.MICROPHONE)
            permissionHelper.callback = MicPermissionCallback(this@AudioChatFragment)
            permissionHelper.request()
        }
        binding.ivSound.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            // This value is the new speaker-on state despite its name: current true gives false,
            // and false or null gives true. postValue applies it on a later main-thread pass,
            // through onSpeakerChanged.
            val isMute = !(liveData?.isSpeakerOn?.value == true)
            liveData?.isSpeakerOn?.postValue(isMute)
        }
        binding.ivGift.setOnClickListener { view ->
            if (FastClickChecker.isFastClick(view, 1500L)) return@setOnClickListener
            showGiftDialog()
        }

    }

    /**
     * Builds the same float data as onCreate. When isValid fails, nothing happens and the listener
     * is never called. On Android M and later, the overlay permission request decides through
     * PermissionCallback; earlier versions show the float ball directly.
     */
    private fun minimize(onMinimiseListener: ((Boolean) -> Unit)? = null) {
        val floatCallData = FloatCallData(
            2,
            userId,
            null,
            liveData?.matchDetail?.value?.otherHeadAvatar,
            roomIdStr,
            recordId,
            refer,
            isStarter,
            from,
            isAnchor,
            callStartTime,
            label,
            isAnchor,
            localMatchId
        )
        // Both routes report through onMinimizeResult, so the keep flag and finish are handled in
        // one place.
        val onResult: (Boolean) -> Unit = { isMinimise -> onMinimizeResult(onMinimiseListener, isMinimise) }

        if (floatCallData.isValid()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionUtils.requestDrawOverlays(PermissionCallback(floatCallData, onResult))
                return
            }
            FloatBallManager.showFloatBall(floatCallData, onResult)
        }
    }

    /**
     * finishAfterKeep must be set before finish, because closing the activity leads to onDestroy,
     * which reads the flag to decide whether to destroy the room.
     */
    internal fun onMinimizeResult(onMinimiseListener: ((Boolean) -> Unit)?, isMinimise: Boolean) {
        if (isMinimise) {
            finishAfterKeep = true
            finish()
            gotoMainActivityIfNotExist()
        }
        onMinimiseListener?.invoke(isMinimise)
    }

    /**
     * Picks the identity operation. It is "1" when the user's own info is not public, "2" when the
     * user's is public but the other side's is not, and none when both are public. A null flag
     * counts as not public.
     */
    private fun onPublicClick() {
        val chatLiveData = liveData ?: return
        val matchDetail = chatLiveData.matchDetail.value
        matchDetail ?: return
        val operation = if (!(matchDetail.meInfoPublic == true)) {
            "1"
        } else if (!(matchDetail.otherInfoPublic == true)) {
            "2"
        } else {
            null
        }
        // TextUtils.isEmpty is true for null, so the both-public case makes no request.
        if (!TextUtils.isEmpty(operation)) {
            chatLiveData.revealIdentity(operation!!)
        }
    }

    /**
     * The fetch is started before the observers are attached. Each observer is bound to the view
     * lifecycle, so it stops when the view is destroyed.
     */
    private fun initLiveData() {
        liveData?.fetchMatchDetail()

        liveData?.matchDetail?.observe(viewLifecycleOwner) {
            initLiveDataDetail(it)
        }
        liveData?.nowLiveData?.observe(viewLifecycleOwner) {
            updateTime()
        }
        liveData?.isSpeakerOn?.observe(viewLifecycleOwner) { onSpeakerChanged(it) }
        liveData?.isMicMute?.observe(viewLifecycleOwner) {
            binding.ivMic.isSelected = it
        }
    }

    /**
     * voiceType 1 shows the static background and any other value shows the dynamic one. After
     * that the layout depends on refer: "im_voice" shows the peer openly and hides the button,
     * "match" shows identity state, and other values change only background, income and tags.
     */
    private fun initLiveDataDetail(it: MatchDetail?) {
        it?.let {
            binding.ivBgStatic.visibility =
                if (it.voiceType == 1) View.VISIBLE else View.GONE
            binding.ivBgDynamic.visibility =
                if (it.voiceType == 1) View.GONE else View.VISIBLE

            if (refer == "im_voice") {
                loadAvatar(
                    true,
                    binding.ivAvatarRight,
                    it.otherHeadAvatar,
                    it.otherEffectsUrl
                )
                binding.tvNameRight.text = it.otherNickName
                binding.btnBottom.visibility = View.GONE
                binding.tvBottomDes.text = ""
            } else if (refer == "match") {
                loadAvatar(
                    it.otherInfoPublic == true,
                    binding.ivAvatarRight,
                    it.otherHeadAvatar,
                    it.otherEffectsUrl
                )
                binding.tvNameRight.text = it.getOtherDisplayName()
                binding.tvPublicRight.text = getString(
                    if (it.otherInfoPublic == true) R.string.identity_public_yes
                    else R.string.identity_public_no
                )
                loadAvatar(
                    it.meInfoPublic == true,
                    binding.ivAvatarLeft,
                    UserInfoService.getUserInfo()?.headAvatar, UserInfoService.getUserInfo()?.effectsUrl
                )
                binding.tvNameLeft.text = it.getMyDisplayName()
                binding.tvPublicLeft.text = getString(
                    if (it.meInfoPublic == true) R.string.identity_public_yes
                    else R.string.identity_public_no
                )
                // The button has three states, matching the operations in onPublicClick. Once both
                // sides are public it is dimmed to 0.4 alpha, and a tap then does nothing.
                if (!(it.meInfoPublic == true)) {
                    binding.btnBottom.text = getString(R.string.show_identity)
                    binding.btnBottom.alpha = 1f
                    binding.tvBottomDes.text = ""
                } else if (!(it.otherInfoPublic == true)) {
                    binding.btnBottom.text = getString(R.string.btn_invite_show_identity)
                    binding.btnBottom.alpha = 1f
                    binding.tvBottomDes.text = getString(R.string.identity_me_public_other_no_public_des)
                } else {
                    binding.btnBottom.text = getString(R.string.btn_showed_identity)
                    binding.btnBottom.alpha = 0.4f
                    binding.tvBottomDes.text = getString(R.string.identity_me_public_other_public_des)
                }
                binding.btnBottom.visibility = View.VISIBLE
            }

            // The income line is shown only when the detail is marked as income and has non-empty
            // text.
            if (it.isIncome && !TextUtils.isEmpty(it.textContent)) {
                binding.tvIncome.text = it.textContent
                binding.tvIncome.visibility = View.VISIBLE
            } else {
                binding.tvIncome.visibility = View.GONE
            }
        }
        // Runs even for a null detail, because updateTags reads the detail from the live data
        // directly.
        updateTags()
    }

    /**
     * Only voiceType 1 calls offer the switch to paid. Any exception from showing the dialog is
     * ignored and the call goes on.
     */
    private fun showFreeToPayDialog() {
        val matchDetail = liveData?.matchDetail?.value ?: return
        if (matchDetail.voiceType == 1) {
            try {
                val dialog = freeToPayDialog
                if (dialog != null && !dialog.isShowing) {
                    dialog.show()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Nothing is shown once the user's own info is public. A null flag still shows the dialog.
     */
    private fun showPublicIdentityDialog() {
        if (!(liveData?.matchDetail?.value?.meInfoPublic == true)) {
            try {
                val dialog = publicIdentityDialog
                if (dialog != null && !dialog.isShowing) {
                    dialog.show()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Same gate as showPublicIdentityDialog, but it offers a reveal button that sends operation
     * "1".
     */
    override fun showInvitePublicDialog() {
        if (!(liveData?.matchDetail?.value?.meInfoPublic == true)) {
            try {
                val dialog = invitePublicDialog
                if (dialog != null && !dialog.isShowing) {
                    dialog.show()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The dialog can be dismissed by back or outside touch, and its only button just closes it.
     */
    private fun buildPublicIdentityDialog(): CommonDialog? {
        val dialogContext = context ?: return null
        return CommonDialog.Builder(dialogContext).apply { params.apply {
                this.cancelable = true
                this.backgroundRes = 0
                this.width = WindowManager.LayoutParams.WRAP_CONTENT

                titleGravity = Gravity.CENTER
                context = getContext()
                title = getString(R.string.match_remind)
                messageText = getString(R.string.match_public_identity_dialog_tip)
                orientation = LinearLayout.VERTICAL
                showClose = true

                positiveText = getString(R.string.match_ok)
                positiveListener = DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                }
            } }
            .create()
    }

    private fun buildInvitePublicDialog(): CommonDialog? {
        val dialogContext = context ?: return null
        return CommonDialog.Builder(dialogContext).apply { params.apply {

                this.cancelable = true
                this.backgroundRes = 0
                this.width = WindowManager.LayoutParams.WRAP_CONTENT

                titleGravity = Gravity.CENTER
                context = getContext()
                title = getString(R.string.match_congratulations)
                messageText = getString(R.string.match_invite_public_dialog_des)
                orientation = LinearLayout.VERTICAL
                // This later assignment overrides the earlier cancelable = true, so this dialog
                // can only be closed by its buttons.
                this.cancelable = false
                showClose = true

                positiveText = context?.getText(R.string.show_identity)
                positiveListener = DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    liveData?.revealIdentity("1")
                }
            } }
            .create()
    }

    private fun buildFreeToPayDialog(): CommonDialog? {
        val dialogContext = context ?: return null
        return CommonDialog.Builder(dialogContext).apply { params.apply {
                this.cancelable = true
                this.backgroundRes = 0
                this.width = WindowManager.LayoutParams.WRAP_CONTENT

                titleGravity = Gravity.CENTER
                context = getContext()
                // The price is read once, when the dialog is first built; later changes to the
                // detail's price do not reach the cached dialog. A missing price formats as an
                // empty string.
                messageText = getString(
                    R.string.free_to_pay_tips,
                    liveData?.matchDetail?.value?.price ?: ""
                )
                orientation = LinearLayout.VERTICAL
                showClose = true

                positiveText = getString(R.string.continue_chat)
                positiveListener = DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    liveData?.requestFreeToPay()
                }
                negativeText = getString(R.string.not_chat)
                negativeListener = DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                }
            } }
            .create()
    }

    /**
     * The events are observed on the main thread, and addDisposable hands the subscription to the
     * base fragment to dispose.
     */
    private fun initRxBus() {
        val disposable = RxBus.Holder.instance.toFlowable(PlaceholderEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onNetworkChanged(it) }
        addDisposable(disposable)
    }

    /**
     * A selected sound icon means the speaker is off.
     */
    internal fun onSpeakerChanged(on: Boolean) {
        mTRTCLantaRen.setSpeaker(on)
        binding.ivSound.isSelected = !on
    }

    /**
     * The event's contents are not read, only the current network state. Each event that arrives
     * while offline posts its own recheck, and isExit keeps the result to a single exit.
     */
    internal fun onNetworkChanged(event: PlaceholderEvent?) {
        if (!NetworkMonitor.isNetworkAvailable) {
            handler.postDelayed({ exitIfNoNetwork() }, 3000)
        }
    }

    //断网退出对冲
    private fun exitIfNoNetwork() {
        // Checked again 3 seconds after the drop, so a network that recovers within that time does
        // not end the call.
        if (!NetworkMonitor.isNetworkAvailable) {
            gotoExitPage("code:-1-msg:NetWork Not Available")
        }
    }

    /**
     * Shows no dialog: it goes straight to the end page with a null finish reason.
     */
    private fun showExitDialog() {
        gotoExitPage(null)
    }

    /**
     * The target user is written into the activity-scoped view model before the dialog opens. The
     * user id falls back to the routing argument, and hideInfo is true only when otherInfoPublic
     * is exactly false, so null counts as visible.
     */
    private fun showGiftDialog() {
        val giftUser = giftUserViewModel.targetUser
        val userInfo = UserInfo()
        userInfo.nickName = liveData?.matchDetail?.value?.getOtherDisplayName()
        userInfo.userId = liveData?.matchDetail?.value?.otherUserId ?: userId
        userInfo.headAvatar = liveData?.matchDetail?.value?.otherHeadAvatar
        userInfo.setHideInfo(liveData?.matchDetail?.value?.otherInfoPublic == false)
        giftUser.value = userInfo
        giftListDialog().show(childFragmentManager, "gift")
    }

    /**
     * The tags are filled only once, on the first detail with a non-empty discussTopic. Until
     * then, each detail clears the tags and hides the container.
     */
    private fun updateTags() {
        if (!tagAlreadyShow) {
            binding.flTags.removeAllViews()
            liveData?.matchDetail?.value?.discussTopic?.forEach {
                val v = ChatTagView(requireContext(), null)
                v.setData(it)
                binding.flTags.addView(v)
            }
            binding.llTagContainer.visibility =
                if ((liveData?.matchDetail?.value?.discussTopic?.size ?: 0) > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            if ((liveData?.matchDetail?.value?.discussTopic?.size ?: 0) > 0) tagAlreadyShow = true
        }
    }

    /**
     * Worked example for voiceType 1: freeTime 180 s, startTime 100,000 and now 215,000 leave
     * 180,000 - 115,000 = 65,000 ms. A tick at 241,000 gives 39,000, which crosses 60 s and opens
     * the pay dialog unless isIncome. Crossing 30 s opens the identity dialog, and crossing 0
     * refetches the detail after 2 s.
     */
    internal fun updateTime() {
        if (refer == "match" && liveData?.matchDetail?.value?.voiceType == 1) {
            binding.tvTime.text = liveData?.getFreeTimeRemaining()

            val referTime = liveData?.startTime ?: 0L
            val freeTime = liveData?.matchDetail?.value?.freeTime ?: 0L
            val needMillisecondsLeft =
                if (referTime > 0 && freeTime > 0) {
                    // When either startTime or freeTime is missing, the remaining time is 0, so a
                    // prior positive leftTime also triggers the refetch below.
                    freeTime * 1000 - (System.currentTimeMillis() - referTime)
                } else {
                    0L
                }

            if (leftTime > 60 * 1000 && needMillisecondsLeft <= 60 * 1000) {
                if (liveData?.matchDetail?.value?.isIncome == false) {
                    showFreeToPayDialog()
                }
            }
            if (leftTime > 30 * 1000 && needMillisecondsLeft <= 30 * 1000) {
                showPublicIdentityDialog()
            }
            if (leftTime > 0 && needMillisecondsLeft <= 0) {
                handler.postDelayed({ liveData?.fetchMatchDetail() }, 2000)
            }
            leftTime = needMillisecondsLeft
        } else {
            binding.tvTime.text = liveData?.getDisplayTime()
            // voiceType 3 shows elapsed time but still tracks free time, only so it can offer
            // identity at 30 s.
            if (refer == "match"
                && liveData?.matchDetail?.value?.voiceType == 3
            ) {
                val referTime = liveData?.startTime ?: 0L
                val freeTime = liveData?.matchDetail?.value?.freeTime ?: 0L
                val needMillisecondsLeft =
                    if (referTime > 0 && freeTime > 0) {
                        freeTime * 1000 - (System.currentTimeMillis() - referTime)
                    } else {
                        0L
                    }

                if (leftTime > 30 * 1000 && needMillisecondsLeft <= 30 * 1000) {
                    showPublicIdentityDialog()
                }
                leftTime = needMillisecondsLeft
            }
        }

        // The status switches to "in call" once the displayed time has moved off "00:00", and it
        // is never switched back here.
        if ("00:00" != liveData?.getDisplayTime()) {
            binding.tvStatus.text = getString(R.string.in_call)
        }
    }

    /**
     * Only the first call has any effect. The activity is closed before ChatEndActivity launches,
     * and the label passed on is refer for the caller and match_label for the callee.
     */
    override fun gotoExitPage(finishReason: String?) {
        if (isExit) return
        isExit = true
        finish()
        val otherHeadAvatar = liveData?.matchDetail?.value?.otherHeadAvatar
        val otherInfoPublic = liveData?.matchDetail?.value?.otherInfoPublic ?: false
        val matchLabel = if (isStarter) refer else label

        ChatEndActivity.launch(
            roomIdStr,
            recordId,
            userId,
            otherHeadAvatar,
            otherInfoPublic,
            matchLabel,
            isStarter,
            from,
            isAnchor,
            finishReason
        )
    }

    /**
     * The dialog is shown over whatever activity is on top, so it can appear after this screen has
     * closed. Any failure to build or show it is ignored.
     */
    override fun showBalanceNotEnough() {
        try {
            val title = FwApp.getContext().resources.getString(R.string.im_message_recharge_title) ?: ""
            val content = FwApp.getContext().resources.getString(R.string.im_call_recharge_msg) ?: ""
            val leftBtnText = FwApp.getContext().resources.getString(R.string.im_message_recharge_action)?: ""
            val onRecharge: (DialogFragment) -> Unit = { dialog -> onRechargeClick(dialog) }
            val builder = MatchCommonDialog.MatchDialogBuilder(
                title,
                content,
                null,
                leftBtnText to onRecharge
            )
            MatchCommonDialog().apply {
                this.builder = builder
                showTopActivity()
            }
        } catch (e: Exception) {

        }

    }

    internal fun onRechargeClick(dialog: DialogFragment) {
        dialog.dismissAllowingStateLoss()
        // An IM call is labelled im_call in the wallet route, and any other refer is labelled
        // match_call.
        val walletLabel = if ("im_voice" == refer) "im_call" else "match_call"
        ARouter.getInstance().build("/wallet/WalletActivity")
            .withString("index", 0.toString())
            .withString("refer", "im_call_not_enough")
            .withString("label", walletLabel)
            .navigation()
    }

    /**
     * Receives the permission result for a mic tap and carries out the mute toggle.
     */
    private class MicPermissionCallback(private val fragment: AudioChatFragment) :
        PermissionUtils.FullCallback {

        override fun onGranted(permissionsGranted: List<String>) {
            val liveDateChat = fragment.liveData
            // This is the new mute state: muted goes to unmuted, and unmuted or unknown goes to
            // muted. The room is muted first, then the state is posted, which updates ivMic
            // through the isMicMute observer.
            val isMute = !(liveDateChat?.isMicMute?.value == true)
            fragment.mTRTCLantaRen.muteLocalAudio(isMute, false, null)
            liveDateChat?.isMicMute?.postValue(isMute)
        }

        override fun onDenied(
            permissionsDeniedForever: List<String>,
            permissionsDenied: List<String>
        ) {
            // Without the microphone the call cannot send audio; say so.
            ToastUtils2.showToastRes(R.string.trtcvoiceroom_tips_open_audio)
        }
    }

    /**
     * Static entry points that forward to the fragment's private and internal members, each taking
     * the fragment explicitly.
     */
    companion object {
        /**
         * performClick runs the real listener, so the fast-click check and the permission request
         * both still apply.
         */
        @JvmStatic
        fun onMicClick(fragment: AudioChatFragment, view: View?) { fragment.binding.ivMic.performClick() }

        /** A match detail emission: applies the detail to the page (null shows nothing new). */
        @JvmStatic
        fun onMatchDetailChanged(fragment: AudioChatFragment, detail: MatchDetail?) = fragment.initLiveDataDetail(detail)

        /** The shared chat live data the fragment reads (its `liveData` lazy initializer). */
        @JvmStatic
        fun createLiveData(): AudioChatLiveData? = AudioChatLiveData.InstanceHolder.getInstance()

        /** Each tick of the call clock (nowLiveData) refreshes the time text and the countdown dialogs. */
        @JvmStatic
        fun onTimeTick(fragment: AudioChatFragment, now: Long?) {
            fragment.updateTime()
        }

        /** Result of showing the float window when minimizing; see minimize. */
        @JvmStatic
        fun onMinimizeResult(fragment: AudioChatFragment, listener: ((Boolean) -> Unit)?, isMinimise: Boolean) {
            fragment.onMinimizeResult(listener, isMinimise)
        }

        /** Recharge button of the balance dialog: closes it and opens the wallet. */
        @JvmStatic
        fun onRechargeClick(fragment: AudioChatFragment, dialog: DialogFragment) {
            fragment.onRechargeClick(dialog)
        }

        @JvmStatic
        fun readIsStarter(fragment: AudioChatFragment): Boolean = fragment.isStarter

        /** isMicMute emission: a selected mic icon means the mic is muted. */
        @JvmStatic
        fun onMuteStateChanged(fragment: AudioChatFragment, muted: Boolean) {
            fragment.binding.ivMic.isSelected = muted
        }

        /** Posted once the avatar background is laid out: gifts play below its bottom edge. */
        @JvmStatic
        fun runPostedAction(fragment: AudioChatFragment) {
            fragment.giftService.paddingTop(fragment.binding.ivAvatarBg.bottom)
        }

        /** OK of the public-identity tip dialog: only closes it. */
        @JvmStatic
        fun onDialogButtonClick(dialog: DialogInterface?, which: Int) { dialog?.dismiss() }

        /** "Not chat" of the free-to-pay dialog: only closes it. */
        @JvmStatic
        fun onDialogDismissClick(dialog: DialogInterface?, which: Int) { dialog?.dismiss() }

        /** "Continue chat" of the free-to-pay dialog: closes it and asks to go on paid. */
        @JvmStatic
        fun onFreeToPayConfirm(fragment: AudioChatFragment, dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
            fragment.liveData?.requestFreeToPay()
        }

        private const val TAG = "AudioChatFragment"

    }

}
