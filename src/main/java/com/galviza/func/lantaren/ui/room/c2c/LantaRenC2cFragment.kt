/*
 * Runs a one-to-one voice call screen. It enters a TRTC voice room and its IM room, takes a seat
 * (0 on the mater side, 1 otherwise) and, once seated, switches to anchor. The activity-scoped
 * LantaRenC2cViewModel holds the shared state: seats, both users' info, mute flags, the call Timer
 * and the billing phase flags. LiveData observers, RxBus events, a network callback and delayed
 * handler posts feed a few methods: refreshInternal for server data, updateUserInfo and
 * updateUserVolumeStatus for the two avatar slots, and updateProgress for billing. gotoExitPage
 * sets exitPageShow, after which entering, refreshing and showing dialogs all stop.
 */
package com.galviza.func.lantaren.ui.room.c2c

import event.TipEvent
import com.galviza.func.lantaren.ui.create.UiActionHandler
import common.FastClickChecker
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDef
import com.tencent.trtcvoiceroom.model.impl.trtc.LantaRenTRTCService
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.RoomEventListener
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.CoinNotEnoughDialogCallback
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.audiolive.common.utils.RechargeGuideHelper
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.viewmodel.UserListViewModel
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.MaterUserStatus
import com.galviza.func.lantaren.databinding.FragmentLantaRenC2cBinding
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.pk.viewmodel.TimeTickTask
import com.galviza.func.lantaren.ui.room.fragment.EmojiDialogFragment
import com.galviza.func.lantaren.ui.utils.EmojiSendCallback
import com.galviza.func.lantaren.ui.utils.RoomMessageUtils
import com.galviza.func.lantaren.ui.widget.InputTextMsgDialog
import event.UserAccountEvent
import event.EmojiEvent
import events.RoomReconnectEvent
import app.lantaren.event.C2cEvent
import app.im.LoginManager2 as ImLoginManager
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.MutableStateFlow
import roomevents.RoomEvents
import com.opensource.svgaplayer.SVGAVideoEntity
import com.blankj.utilcode.util.GsonUtils
import app.util2.RxBus
import com.blankj.utilcode.util.SizeUtils
import java.util.Timer

@Route(path = "/VoiceRoom/VoiceRoomC2cFragment")
class LantaRenC2cFragment : BaseFragment(), InputTextMsgDialog.Callback2 {
    /**
     * Inflated once per fragment instance and returned by onCreateView; every view access in this
     * class goes through it.
     */
    private val binding: FragmentLantaRenC2cBinding by lazy { FragmentLantaRenC2cBinding.inflate(layoutInflater) }
    /**
     * Resolved from the application object rather than the fragment's context;
     * registerNetworkCallback and onDestroy share this one manager.
     */
    private val connectivityManager: ConnectivityManager by lazy {
        FwApp.app.getSystemService("connectivity") as ConnectivityManager
    }
    /**
     * Set by registerNetworkCallback and read by onDestroy to unregister; it stays null if
     * registration never ran.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Built on first use with the room id as text and barrage turned off; initView attaches this
     * fragment as its callback, so onTextSend and onInputHeightChanged receive its events.
     */
    private val mInputTextMsgDialog: InputTextMsgDialog by lazy {
        val dlg = InputTextMsgDialog(requireContext())
        dlg.roomId = roomId.toString()
        dlg.barrageVisible = false
        dlg
    }
    /**
     * Set only by gotoExitPage in this class; once true, entering the room, the enter callbacks,
     * periodic refresh and the show path of every dialog become no-ops, and back press finishes
     * the activity.
     */
    var exitPageShow = false
    /**
     * Wall-clock time of the last per-minute refresh in updateProgress, used to keep that refresh
     * to at most once per 10 seconds.
     */
    private var lastRefreshTime = 0L
    /**
     * The routed fragment is created with this instance. giftService is the same object, so the
     * cast throws ClassCastException if the route returns a fragment without RoomEventListener.
     */
    private val giftPlayerFragment: Fragment = giftPlayerFragment()
    val giftService: RoomEventListener = giftPlayerFragment as RoomEventListener

    /**
     * Activity-scoped, so the call Timer and the billing phase flags outlive this fragment's view
     * and are shared with LantaRenC2cDelegate, which receives the same instance.
     */
    internal val roomViewModel: LantaRenC2cViewModel by activityViewModels()
    /**
     * Also activity-scoped; showGiftDialog writes the gift target here before opening the gift
     * list.
     */
    private val giftUserViewModel: UserListViewModel by activityViewModels()

    //语音聊天室
    internal val mTRTCLantaRen by lazy { TRTCVoiceRoom.sharedInstance(context) }
    /**
     * The two halves of entering, set by onEnterTrtcRoomResult and onEnterImRoomResult on code 0;
     * the retry in initRoom and handleEnterRoomEvent call enterRoom again while either is false,
     * and nothing here resets them.
     */
    private var mIsEnterTrtcRoom = false
    private var mIsEnterImRoom = false

    /**
     * Created lazily with this fragment and the shared view model; initRoom registers it on the
     * voice room and exitRoom removes it. Its switchedToAnchor and anchorEntered flags decide the
     * 10-second connect timeout in onViewCreated.
     */
    private val mLantaRenDelegate by lazy {
        LantaRenC2cDelegate(this@LantaRenC2cFragment, roomViewModel)
    }

    /**
     * Parsed from the room_id argument; a missing or non-numeric value becomes 0 instead of
     * throwing.
     */
    private val roomId by lazy {
        try {
            (arguments?.getString("room_id")?.toLong() ?: 0L)
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Used only as actionParam in the connect timeout report.
     */
    private val recordId by lazy {
        arguments?.getString("record_id")
    }

    /**
     * The other participant's id, not the local user's; it fills the other-user slot and is the
     * target of refreshUserInfo and refreshUserStatus.
     */
    private val userId by lazy {
        arguments?.getString("user_id")
    }

    /**
     * Chooses layout side and seat: true puts the other user in slot 1 and takes seat 0, false
     * puts the local user in slot 1 and takes seat 1.
     */
    private val isMater by lazy {
        arguments?.getBoolean("is_mater", false) ?: false
    }


    /**
     * Not cancelable, so only its button closes it, and that button also finishes the activity.
     */
    private val connectFailedDialog by lazy {
        createDialog {
            it.setMessage(R.string.connect_1v1_room_error)
            it.setOrientation(LinearLayout.VERTICAL)
            it.params.cancelable = false
            it.setPositiveButton(R.string.ok) { dlg, _ ->
                dlg.dismiss()
                onConnectFailedConfirm()
            }
        }
    }

    /**
     * The confirm button does not dismiss the dialog itself; gotoExitPage dismisses it through
     * showExitDialog(false).
     */
    private val exitDialog by lazy {
        createDialog {
            it.params.messageText = getString(R.string.sure_to_disconnect_mater)
            it.setOrientation(LinearLayout.VERTICAL)
            it.setPositiveButton(R.string.confirm) { dlg, _ ->
                gotoExitPage(0)
            }
            it.setNegativeButton(R.string.cancel) { dlg, _ ->
                dlg.dismiss()
            }
        }
    }
    /**
     * Shown on the mater side while the paid time is paused; not cancelable, and its single button
     * reports and ends the call with type 0.
     */
    private val timerOverDialogOfMater by lazy {
        createDialog {
            it.setTitle(R.string.time_over_1v1_title)
            it.setMessage(R.string.time_over_1v1_message_of_mater)
            it.setOrientation(LinearLayout.VERTICAL)
            it.params.cancelable = false
            it.setPositiveButton(R.string.time_over_1v1_negative) { dlg, _ ->
                ReportBuilder().eventName("mate_timer_over_leave")
                    .extra(if (isMater) "1" else "0")
                    .send()
                gotoExitPage(0)
            }
        }
    }

    /**
     * Non-mater variant: the positive button opens recharge without dismissing, so the dialog
     * stays until updateProgress sees remaining time above 0 and hides it; the negative button
     * reports and ends the call.
     */
    private val timerOverDialogOfUser by lazy {
        createDialog {
            it.setTitle(R.string.time_over_1v1_title)
            it.setMessage(R.string.time_over_1v1_message)
            it.setOrientation(LinearLayout.VERTICAL)
            it.params.cancelable = false
            it.setPositiveButton(R.string.time_over_1v1_positive) { dlg, _ ->
                ReportBuilder().eventName("mate_timer_over_charge")
                    .extra(if (isMater) "1" else "0")
                    .send()
                showRechargeDialog()
            }
            it.setNegativeButton(R.string.time_over_1v1_negative) { dlg, _ ->
                ReportBuilder().eventName("mate_timer_over_leave")
                    .extra(if (isMater) "1" else "0")
                    .send()
                gotoExitPage(0)
            }
        }
    }

    /**
     * Runs the configuration block on a fresh builder bound to requireContext, so each lazy dialog
     * must first be touched while the fragment is attached.
     */
    private fun createDialog(block: (CommonDialog.Builder) -> Unit): CommonDialog {
        return CommonDialog.Builder(requireContext()).run {
            block(this)
            create()!!
        }
    }

    private fun onConnectFailedConfirm() {
        activity?.finish()
    }

    /**
     * Builds the routed gift list bottom sheet for this room in 1v1 mode; isSendBack is true only
     * when reached from onReturnGiftEvent.
     */
    private fun giftListDialog(isSendBack: Boolean = false): BottomSheetDialogFragment {
        return ARouter.getInstance().build("/gift_func/GiftListDialogFragment")
            .withString("roomId", roomId.toString())
            .withBoolean("showProfile", true)
            .withBoolean("is1v1", true)
            .withBoolean("isSendBack", isSendBack)
            .withBoolean("isMater", isMater)
            .withString("refer", "chatroom")
            .navigation() as BottomSheetDialogFragment
    }

    /**
     * Called once while the fragment is constructed to fill giftPlayerFragment; the route must
     * return a Fragment or the cast throws.
     */
    private fun giftPlayerFragment(): Fragment {
        return ARouter.getInstance().build("/gift_func/GiftPlayerFragment").navigation() as Fragment
    }


    /**
     * Runs first in onViewCreated, so the status bar spacer, the message list and the gift player
     * are in place before any LiveData observer can touch them.
     */
    private fun initView() {
        StatusBarUtils.setStatusBarView(activity, binding.viewStatusBar)
        mInputTextMsgDialog.callback = this
        childFragmentManager.beginTransaction().replace(binding.containerMsgList.id, RoomMsgC2cFragment())
            .commitAllowingStateLoss()
        childFragmentManager.beginTransaction().replace(R.id.gift_player, giftPlayerFragment)
            .commitAllowingStateLoss()
        // Posted so it runs after layout, when layerUserInfo.bottom holds its measured value
        // rather than 0.
        binding.layerUserInfo.post {
            giftService.paddingTop(binding.layerUserInfo.bottom)
        }
    }

    /**
     * Wires each button to its Internal handler; each handler starts with FastClickChecker, so
     * repeated taps are dropped.
     */
    private fun initListener() {
        binding.ivExit.setOnClickListener { onExitClickInternal() }
        binding.avatarContainer1.setOnClickListener { onSelfAvatarClickInternal() }
        binding.avatarContainer2.setOnClickListener { onPartnerAvatarClickInternal() }

        // Both audio buttons start activated; their selected state is later driven by the
        // remoteAudioMuted and micMuted observers.
        binding.btnMute.apply {
            isActivated = true
            setOnClickListener { onMuteToggleClick() }
        }
        binding.btnMic.apply {
            isActivated = true
            setOnClickListener { onSpeakerToggle() }
        }
        binding.btnMsg.setOnClickListener { onInputClickInternal() }
        binding.btnEmoji.setOnClickListener { onEmojiClickInternal() }
        binding.btnGift.setOnClickListener { onGiftClickInternal(it) }
        binding.llRandomTopic.setOnClickListener { onRandomTopicClick() }
        // The free gift entry exists only on the mater side, while recharge is hidden there with
        // INVISIBLE, which keeps its space in the layout.
        binding.llFreeGift.apply {
            visibility = if (isMater) View.VISIBLE else View.GONE
            setOnClickListener { onFreeGiftClickInternal() }
        }
        binding.btnRecharge.visibility = if (isMater) View.INVISIBLE else View.VISIBLE
        binding.btnRecharge.setOnClickListener { onRechargeClickInternal() }
    }

    private fun onExitClickInternal() {
        if (FastClickChecker.isFastClick()) return
        showExitDialog(true)
    }

    /**
     * Container 1 holds the other user when isMater and the local user otherwise, so this opens
     * whichever user is drawn in slot 1.
     */
    private fun onSelfAvatarClickInternal() {
        if (FastClickChecker.isFastClick()) return
        if (isMater) {
            openUserPage(userId)
        } else {
            openUserPage(UserInfoService.getUserInfo()?.userId)
        }
    }

    /**
     * Mirror of onSelfAvatarClickInternal for slot 2.
     */
    private fun onPartnerAvatarClickInternal() {
        if (FastClickChecker.isFastClick()) return
        if (isMater) {
            openUserPage(UserInfoService.getUserInfo()?.userId)
        } else {
            openUserPage(userId)
        }
    }

    /**
     * A null LiveData value counts as not muted, so the first tap mutes. The TRTC call applies at
     * once, while postValue updates the button and the ring later through the observer in
     * initLiveData.
     */
    private fun onMuteToggleClick() {
        if (FastClickChecker.isFastClick()) return
        val oldState = roomViewModel.remoteAudioMuted.value == true
        val newState = !oldState
        mTRTCLantaRen.muteAllRemoteAudio(newState)
        roomViewModel.remoteAudioMuted.postValue(newState)
    }

    /**
     * Only requests the microphone permission; the mic state change itself is left to
     * AudioPermissionListener.
     */
    private fun onSpeakerToggle() {
        if (FastClickChecker.isFastClick()) return
        val permission = PermissionRequest.permission(*PermissionRequest.MICROPHONE)
        permission.callback = AudioPermissionListener(this)
        permission.request()
    }

    internal fun onInputClickInternal() {
        if (FastClickChecker.isFastClick()) return
        showInputMsgDialog()
    }

    /**
     * The dialog receives the room id as ARG_PARAM_ID; the chosen emoji comes back as an
     * EmojiEvent handled by onEmojiEvent.
     */
    private fun onEmojiClickInternal() {
        if (FastClickChecker.isFastClick()) return
        val fragment = EmojiDialogFragment()
        val bundle = Bundle()
        bundle.putString("ARG_PARAM_ID", roomId.toString())
        fragment.arguments = bundle
        fragment.show(childFragmentManager, "")
        RoomMessageUtils.report(roomId, "ROOM_1V1_INPUT_SHOW")
    }

    private fun onGiftClickInternal(view: View) {
        // Uses a longer 1500 ms window tied to this view instead of the default check.
        if (FastClickChecker.isFastClick(view, 1500L)) return
        ReportBuilder().eventName("mate_click_giftlist")
            .extra(if (isMater) "1" else "0")
            .send()
        showGiftDialog()
    }

    private fun onRandomTopicClick() {
        if (FastClickChecker.isFastClick()) return
        ReportBuilder().eventName("mate_click_randomtopic")
            .extra(if (isMater) "1" else "0")
            .send()
        // The click is reported even while a topic send is in flight; only the send itself is
        // skipped while isSendingRandomTopic is true.
        val callback = ImMsgCallback(this)
        if (!roomViewModel.isSendingRandomTopic) {
            roomViewModel.sendRandomTopic(callback)
        }
    }

    private fun onFreeGiftClickInternal() {
        if (FastClickChecker.isFastClick()) return
        ReportBuilder().eventName("mate_click_freegift")
            .extra(if (isMater) "1" else "0")
            .send()
        // Three limits in order: at most 3 free gifts by freeGiftCount, at least 10 seconds since
        // lastFreeGiftTime, and no send while one is in flight. With 2 sent and the last 7 seconds
        // ago, the interval toast shows and nothing is sent.
        if (roomViewModel.freeGiftCount >= 3) {
            ToastUtils2.show(R.string.toast_free_gift_count_limited)
        } else {
            if (System.currentTimeMillis() - roomViewModel.lastFreeGiftTime < 10 * 1000L) {
                ToastUtils2.show(R.string.toast_free_gift_internal_limited)
            } else {
                if (!roomViewModel.isSendingFreeGift) {
                    roomViewModel.sendFreeGift(null)
                }
            }
        }
    }

    internal fun onRechargeClickInternal() {
        if (FastClickChecker.isFastClick()) return
        showRechargeDialog()
    }

    private fun initLiveData() {
        // Seeds otherUserInfo with only the user id and -1 for free duration and coin balance, so
        // observers can place the other user before server data arrives; three one-off refreshes
        // follow at 2, 5 and 8 seconds.
        val currentUserInfo = UserInfo()
        currentUserInfo.userId = userId
        currentUserInfo.freeDuration = -1L
        currentUserInfo.coinBalance = -1L
        roomViewModel.otherUserInfo.postValue(currentUserInfo)
        //间隔刷新用户数据
        handler.postDelayed({ roomViewModel.refreshUserInfo(false, userId.orEmpty()) }, 2000)
        handler.postDelayed({ roomViewModel.refreshUserInfo(false, userId.orEmpty()) }, 5000)
        handler.postDelayed({ roomViewModel.refreshUserInfo(false, userId.orEmpty()) }, 8000)
        // Both user data and seat changes redraw the slots, since a user is drawn only once
        // isUserOnSeat finds them.
        roomViewModel.otherUserInfo.observe(viewLifecycleOwner) { updateUserInfo() }
        roomViewModel.seatsLive.observe(viewLifecycleOwner) { updateUserInfo() }
        // Only the mater side loads the other user's status; the blue and red markers show only
        // when isFree and isPayed are exactly 1.
        if (isMater) {
            roomViewModel.refreshUserStatus(userId.orEmpty())
            roomViewModel.userStatus.observe(viewLifecycleOwner) { status: MaterUserStatus? ->
                binding.viewBlue.visibility = if (status?.isFree == 1) View.VISIBLE else View.GONE
                binding.viewRed.visibility = if (status?.isPayed == 1) View.VISIBLE else View.GONE
            }
        }
        // Each startTimeLive change recomputes the progress bar and the billing phase in
        // updateProgress.
        roomViewModel.startTimeLive.observe(viewLifecycleOwner) { onProgressUpdate(this, it) }
        //麦克风状态监听
        roomViewModel.micMuted.observe(viewLifecycleOwner) { onMicStateChanged(this, it) }
        //静音状态监听
        roomViewModel.remoteAudioMuted.observe(viewLifecycleOwner) {
            // A zero-volume sample for the other user makes updateUserVolumeStatus hide that
            // user's ring at once instead of waiting for the next volume report.
            binding.btnMute.isSelected = it
            val infoMan = TRTCCloudDef.TRTCVolumeInfo()
            infoMan.userId = userId
            infoMan.volume = 0
            updateUserVolumeStatus(infoMan)
        }
        //对方静音状态监听
        roomViewModel.partnerMicMuted.observe(viewLifecycleOwner) {
            // Only muting needs the forced update; after unmuting, the ring waits for a real
            // volume sample above 20.
            if (it) {
                val infoMan = TRTCCloudDef.TRTCVolumeInfo()
                infoMan.userId = userId
                infoMan.volume = 0
                updateUserVolumeStatus(infoMan)
            }
        }
    }

    /**
     * The delegate is set before enterRoom so the SDK callbacks during entry already reach it; one
     * retry after 3 seconds covers an entry where either half has not reported success.
     */
    private fun initRoom() {
        mTRTCLantaRen?.setDelegate(mLantaRenDelegate)
        enterRoom()
        //重试一遍
        handler.postDelayed({
            if (!mIsEnterTrtcRoom || !mIsEnterImRoom) {
                enterRoom()
            }
        }, 3000)
    }

    /** Enters the room again while the TRTC half or the IM half has not reported success. */
    private fun handleEnterRoomEvent() {
        if (!mIsEnterTrtcRoom || !mIsEnterImRoom) {
            enterRoom()
        }
    }

    /**
     * All subscriptions observe on the main thread and go through addDisposable, which hands their
     * lifetime to BaseFragment.
     */
    private fun initRxBus() {
        val rxBus = RxBus.Holder.INSTANCE
        addDisposable(rxBus.toFlowable(EmojiEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                onEmojiEvent(event)
            })
        //回礼
        addDisposable(rxBus.toFlowable(C2cEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onReturnGiftEvent(this, it) })
        //重新连接
        addDisposable(rxBus.toFlowable(RoomReconnectEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleEnterRoomEvent() })
        addDisposable(rxBus.toFlowable(UserAccountEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                onCoinBalanceChanged(event)
            })
    }

    /**
     * Handles only events whose emojiKey equals the view model's room id. Ids 1, 2, 3 and pic are
     * skipped here; any other emoji is sent as an EMOJI_MSG room custom message with the local
     * user's id, name and avatar, and EmojiSendCallback receives the result.
     */
    private fun onEmojiEvent(event: EmojiEvent) {
        val viewModel = roomViewModel
        if (viewModel.roomId != event.emojiKey) {
            return
        }
        val emojiInfo = event.emojiInfo
        when(emojiInfo.id){
            "1", "2", "3", "pic"->{
                //这些表情不走这里
            }else->{
                val msg = CustomRoomMessage()
                // A room id that does not parse leaves msg.roomId unset; the message is still
                // sent.
                try {
                    msg.roomId = (viewModel.roomId)?.toLong()
                } catch (e: Exception) {
                }
                msg.type = "EMOJI_MSG"
                msg.userSimpleInfo = UserInfoService.getUserInfo()?.let { self ->
                    UserSimpleInfoVO().apply {
                        userId = self.userId
                        nickName = self.nickName
                        headAvatar = self.headAvatar
                    }
                }
                msg.emojiInfo = emojiInfo
                TRTCVoiceRoom.sharedInstance(FwApp.app)
                    .sendRoomCustomMsg(GsonUtils.toJson(msg), EmojiSendCallback(emojiInfo, msg, viewModel))
            }
        }
    }


    /**
     * Acts only when there is no self info or the balance differs. The existing object is changed
     * in place and reposted, then refreshInternal reloads both users and restarts the 30-second
     * cycle.
     */
    private fun onCoinBalanceChanged(event: UserAccountEvent) {
        val newUerInfo = roomViewModel.selfUserInfo.value
        if (newUerInfo == null || newUerInfo.coinBalance != event.account.coinsBalance) {
            val userInfo = roomViewModel.selfUserInfo.value
            userInfo?.coinBalance = event.account.coinsBalance
            roomViewModel.selfUserInfo.postValue(userInfo)
            refreshInternal()
        }
    }

    /**
     * Starts both halves at once: the first callback reports the TRTC room, the second the IM
     * room. Does nothing once the exit page is up.
     */
    private fun enterRoom() {
        if (exitPageShow) return
        mTRTCLantaRen.enterRoom(roomId.toInt(),
            { code, message -> onEnterTrtcRoomResult(code, message) },
            { code, message -> onEnterImRoomResult(code, message) })
    }

    /**
     * Every result is reported with the TRTC user and SDK app id. Code 0 marks the TRTC half as
     * entered; -100018 starts a new IM login instead of posting a failure; any other code posts an
     * enter room failure on RxBus.
     */
    internal fun onEnterTrtcRoomResult(code: Int, message: String?) {
        if (exitPageShow) return
        ReportBuilder().eventName("enterTrtc1v1Room")
            .itemId(roomId.toString())
            .extra(code.toString())
            .extra1(message)
            .refer(mTRTCLantaRen.mUserId)
            .actionParam(mTRTCLantaRen.mSdkAppId.toString())
            .send()
        if (code == 0) {
            mIsEnterTrtcRoom = true
        } else {
            if (code == -100018) {
                ImLoginManager.instance2.login2(true)
            } else {
                RoomEvents.postEnterRoomFailed(RxBus.Holder.INSTANCE)
            }
        }
    }

    /**
     * On code 0 the IM half is marked and a seat is taken, 0 on the mater side and 1 otherwise;
     * 6014 posts an enter room failure; other codes are only reported, leaving recovery to the
     * retry paths.
     */
    private fun onEnterImRoomResult(code: Int, message: String?) {
        if (exitPageShow) return
        ReportBuilder().eventName("enterIm1v1Room")
            .itemId(roomId.toString())
            .extra(code.toString())
            .extra1(message)
            .refer(mTRTCLantaRen.mUserId)
            .send()
        if (code == 0) {
            mIsEnterImRoom = true
            mTRTCLantaRen.enterSeat(if (isMater) 0 else 1) { code1, msg -> onEnterSeatResult(code1, msg) }
        } else if (code == 6014) {
            RoomEvents.postEnterRoomFailed(RxBus.Holder.INSTANCE)
        }
    }

    /**
     * A seat alone does not make the user a speaker; success switches the TRTC service to anchor,
     * which the 10-second timeout in onViewCreated checks through the delegate.
     */
    private fun onEnterSeatResult(code: Int, message: String?) {
        if (exitPageShow) return
        if (code == 0) {
            LantaRenTRTCService.getInstance().switchToAnchor()
        } else if (code == 6014) {
            RoomEvents.postEnterRoomFailed(RxBus.Holder.INSTANCE)
        }
    }

    fun createRoom() {
        // Waits 1 second, then creates the room with 16 seats; any code other than the two
        // accepted ones ends without entering.
        handler.postDelayed({
            val param = TRTCVoiceRoomDef.RoomParam()
            param.seatCount = 16
            mTRTCLantaRen?.createRoom(roomId.toInt(), param) { code, msg ->
                // 0 和 10056 都继续进房
                if (code == 0 || code == 10056) {
                    enterRoom()
                }
            }
        }, 1000)
    }

    /**
     * The call Timer lives in the shared view model, so it is cancelled and cleared here, which
     * lets a later onCreate start a new one. Switching to audience, muting and removing the
     * delegate come before exitRoom, so no audio or callbacks reach this fragment while leaving.
     */
    private fun exitRoom() {
        roomViewModel.run {
            timer?.cancel()
            timer = null
        }
        LantaRenTRTCService.getInstance().switchToAudience()
        mTRTCLantaRen?.muteAllRemoteAudio(true)
        mTRTCLantaRen?.removeDelegate(mLantaRenDelegate)
        mTRTCLantaRen.exitRoom(roomId.toString(),
            { code, msg -> onExitTrtcRoomResult(code, msg) },
            { code, msg -> onExitImRoomResult(code, msg) },
            false)
    }

    /**
     * Exit results are only reported; a failed exit is not retried.
     */
    private fun onExitTrtcRoomResult(code: Int, message: String?) {
        ReportBuilder().eventName("exitRtc1v1RoomResult")
            .itemId(roomId.toString())
            .extra(code.toString())
            .extra1(message)
            .send()
    }

    internal fun onExitImRoomResult(code: Int, message: String?) {
        ReportBuilder().eventName("exitIM1v1RoomResult")
            .itemId(roomId.toString())
            .extra(code.toString())
            .extra1(message)
            .send()
    }

    /**
     * Only onAvailable acts: it refreshes user data 3 seconds after a network becomes available.
     * Registration errors are swallowed.
     */
    private fun registerNetworkCallback() {
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                handler.postDelayed({
                    refreshInternal()
                }, 3000)
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
            }
        }
        try {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(), networkCallback!!
            )
        } catch (e: Exception) {
        }
    }

    private fun registerSoftInputChangedListener() {
        // The translation observer starts before the keyboard listener is registered, so the first
        // height change is already applied.
        updateViewTranslation()
        activity?.run {
            KeyboardUtils.registerSoftInputChangedListener(window) { onKeyboardHeightChanged(it) }
        }
    }

    /**
     * Last heights from the input dialog and the soft keyboard; keyFLow always emits them as the
     * pair (input, keyboard).
     */
    var inputHeight = 0
    var keyboardHeight = 0
    var keyFLow: MutableStateFlow<Pair<Int, Int>> = MutableStateFlow(Pair(0, 0))
    /**
     * tryEmit on a MutableStateFlow always succeeds, and a pair equal to the current one is not
     * emitted again.
     */
    private fun onKeyboardHeightChanged(height: Int) {
        keyboardHeight = height
        keyFLow.tryEmit(Pair(inputHeight, keyboardHeight))
    }

    override fun onInputHeightChanged(inputHeight: Int) {
        this.inputHeight = inputHeight
        keyFLow.tryEmit(Pair(inputHeight, keyboardHeight))
    }

    private fun updateViewTranslation() {
        // asLiveData ties collection to viewLifecycleOwner, so translation updates stop when the
        // view goes.
        keyFLow.asLiveData().observe(viewLifecycleOwner) {
            updateViewTranslationValue(it)
        }
    }

    /**
     * No shift unless both heights are non-zero. Otherwise the root moves up: with input 300 px,
     * keyboard 800 px and 56dp as 168 px, translationY becomes -(300 - 168 + 800) = -932.
     */
    private fun updateViewTranslationValue(heightValue: Pair<Int, Int>) {
        if (heightValue.second == 0 || heightValue.first == 0) {
            binding.root.translationY = 0f
        } else {
            //输入框高度-56dp+键盘高度
            binding.root.translationY =
                -(heightValue.first - SizeUtils.dp2px(56f) + heightValue.second).toFloat()
        }
    }

    /**
     * Slot 1 holds the other user on the mater side and the local user otherwise, slot 2 the
     * reverse. Each user is drawn only when on a seat, and the plain circle shows only when no
     * effects url is set.
     */
    private fun updateUserInfo() {
        // 刷新对方信息
        val value = roomViewModel.otherUserInfo.value
        value?.run {
            if (roomViewModel.isUserOnSeat(userId)) {
                if (this@LantaRenC2cFragment.isMater) {
                    binding.tvName1.text = nickName
                    binding.head1.setHeaderUrl(headAvatar)
                    binding.head1.setEffects(effectsUrl, contentStyle)
                    binding.ivAvatarCircle1.visibility = if (TextUtils.isEmpty(effectsUrl)) View.VISIBLE else View.GONE
                } else {
                    binding.tvName2.text = nickName
                    binding.head2.setHeaderUrl(headAvatar)
                    binding.head2.setEffects(effectsUrl, contentStyle)
                    binding.ivAvatarCircle2.visibility = if (TextUtils.isEmpty(effectsUrl)) View.VISIBLE else View.GONE
                }
            }
        }
        // 刷新自己的信息
        if (roomViewModel.isUserOnSeat(UserInfoService.getUserInfo()?.userId)) {
            val info = UserInfoService.getUserInfo()
            if (this@LantaRenC2cFragment.isMater) {
                binding.tvName2.text = info?.nickName
                binding.head2.setHeaderUrl(UserInfoService.getUserInfo()?.headAvatar)
                binding.head2.setEffects(
                    UserInfoService.getUserInfo()?.effectsUrl,
                    UserInfoService.getUserInfo()?.contentStyle
                )
                binding.ivAvatarCircle2.visibility = if (TextUtils.isEmpty(UserInfoService.getUserInfo()?.effectsUrl)) View.VISIBLE else View.GONE
            } else {
                binding.tvName1.text = info?.nickName
                binding.head1.setHeaderUrl(UserInfoService.getUserInfo()?.headAvatar)
                binding.head1.setEffects(
                    UserInfoService.getUserInfo()?.effectsUrl,
                    UserInfoService.getUserInfo()?.contentStyle
                )
                binding.ivAvatarCircle1.visibility = if (TextUtils.isEmpty(UserInfoService.getUserInfo()?.effectsUrl)) View.VISIBLE else View.GONE
            }
        }
        // These locals shadow the fields: userId is the slot 1 user and userIdSub the slot 2 user.
        // Seats with an empty user id are skipped, so a null id cannot match an empty seat.
        val userId = if (isMater) userId else UserInfoService.getUserInfo()?.userId
        val userIdSub = if (isMater) UserInfoService.getUserInfo()?.userId else this.userId
        var subseat: LantaRenSeatEntity? = null
        var seat: LantaRenSeatEntity? = null
        roomViewModel.seatsLive.value?.forEach {
            if (!TextUtils.isEmpty(it.userId)) {
                if (it.userId == userId) seat = it
                else if (it.userId == userIdSub) subseat = it
            }
        }
        // Copies are passed, so the load callback keeps the seat values from this moment.
        setEmojiInfo(binding.svgaEmoji1, seat?.copy())
        setEmojiInfo(binding.svgaEmoji2, subseat?.copy())
    }

    /**
     * An empty emojiSvga hides and clears the view. A new url stops the current animation and
     * loads the new one, with onEmojiSeatUpdate scheduling the clear; the same url is left
     * playing.
     */
    private fun setEmojiInfo(svgaView: SvgaView, seat: LantaRenSeatEntity?) {
        svgaView.visibility =
            if (TextUtils.isEmpty(seat?.emojiSvga)) View.GONE else View.VISIBLE
        if (TextUtils.isEmpty(seat?.emojiSvga)) {
            svgaView.loadUrl(null, null)
        } else {
            svgaView.apply {
                setOnLoadedPlay(true)
                if (currentUrl != seat?.emojiSvga) {
                    stopAnimation()
                    loadUrl(seat?.emojiSvga) {
                        onEmojiSeatUpdate(seat, it)
                    }
                }
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Schedules the view model's handler to clear the seat emoji after the animation. Frames 50 at
     * fps 20 give 2500 ms; a duration of 0 or less, or above 10 seconds, falls back to 2500; 200
     * ms is added, so the message fires after 2700 ms.
     */
    internal fun onEmojiSeatUpdate(obj: LantaRenSeatEntity?, videoItem: SVGAVideoEntity?) {
        try {
            videoItem?.run {
                // 动画时长（毫秒）
                val d = frames * 1000L / fps
                val viewModel = roomViewModel
                obj?.run svgaObj@{
                    var timeout = d
                    if (timeout <= 0 || timeout > 10 * 1000) {
                        timeout = 2500
                    }
                    // Inside obj.run, userId is the seat's own id, so each seated user has one
                    // message slot and a newer emoji cancels the older pending clear.
                    val what = userId?.hashCode() ?: 0
                    viewModel.handler.removeMessages(what)
                    val msg = Message().apply {
                        this.what = what
                        this.obj = this@svgaObj
                    }
                    viewModel.handler.sendMessageDelayed(msg, timeout + 200)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Keeps the ring animation in step with visibility, starting it only if it is not already
     * running.
     */
    private fun setVoiceAnimator(svgaView: SvgaView) {
        if (svgaView.visibility == View.VISIBLE) {
            if (!svgaView.isAnimating) {
                svgaView.startAnimation()
            }
        } else {
            svgaView.stopAnimation()
        }
    }

    /**
     * The rings swap by side: the other user's ring is border 1 on the mater side and border 2
     * otherwise. The other user counts as speaking above volume 20 unless remote audio or their
     * mic is muted; the local user counts above 20 unless micMuted is true.
     */
    fun updateUserVolumeStatus(volumeInfo: TRTCCloudDef.TRTCVolumeInfo) {
        if (isDetached) {
            return
        }
        val playMe = volumeInfo.userId == userId
        //谁的音量
        if (playMe) {
            // For example, volume 35 from the other user shows the ring only while neither
            // remoteAudioMuted nor partnerMicMuted is true.
            val boolVoice = (volumeInfo.volume > 20) && !(roomViewModel.remoteAudioMuted.value == true || roomViewModel.partnerMicMuted.value == true)
            if (isMater) {
                binding.ivTalkBorder1.visibility = if (boolVoice) View.VISIBLE else View.GONE
            } else {
                binding.ivTalkBorder2.visibility = if (boolVoice) View.VISIBLE else View.GONE
            }
        }else{
            val userId = UserInfoService.getUserInfo()?.userId
            if(volumeInfo.userId == userId) {
                val boolVoice = (volumeInfo.volume > 20)
                if (!boolVoice || (roomViewModel.micMuted.value == true)) {
                    if (isMater) {
                        binding.ivTalkBorder2.visibility = View.GONE
                    } else {
                        binding.ivTalkBorder1.visibility = View.GONE
                    }
                } else {
                    if (isMater) {
                        binding.ivTalkBorder2.visibility = View.VISIBLE
                    } else {
                        binding.ivTalkBorder1.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Both rings are resynced on every call, whichever user the sample was for.
        setVoiceAnimator(binding.ivTalkBorder1)
        setVoiceAnimator(binding.ivTalkBorder2)

    }

    /**
     * The Timer is created only when the shared view model has none, so recreating this fragment
     * does not stack tick tasks; it first fires after 1 second, then every second until exitRoom
     * cancels it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomViewModel.run {
            if (timer == null) {
                val time = Timer()
                timer = time
                time.schedule(TimeTickTask(roomViewModel, 1), 1000, 1000)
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

    /**
     * Order matters: views exist before listeners and observers, observers before the room is
     * entered, and the 30-second refresh starts only after the view model is observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initRxBus()
        initLiveData()
        initRoom()
        handler.postDelayed(timerRefresh, REFRESH_INTERNAL)
        registerNetworkCallback()
        registerSoftInputChangedListener()
        // 超时仍未双方进房则提示连接失败
        handler.postDelayed({
            // Checked once, 10 seconds after view creation; both delegate flags must be set, or
            // the timeout is reported and the connect failed dialog offers only to finish.
            if (!mLantaRenDelegate.switchedToAnchor || !mLantaRenDelegate.anchorEntered) {
                ReportBuilder().eventName("exit_1v1_time_out")
                    .itemId(roomId.toString())
                    .actionParam(recordId)
                    .send()
                showConnectFailedDialog(true)
            }
        }, 10 * 1000)
    }

    /**
     * A single Runnable instance, so removeCallbacks can cancel the pending periodic refresh.
     */
    private val timerRefresh = Runnable { refreshInternal() }

    /**
     * Removes any pending run before reposting, so only one periodic refresh is pending and each
     * call restarts the 30-second clock: a call 12 seconds into a cycle moves the next run to 42
     * seconds. The chain stops once the exit page is up.
     */
    fun refreshInternal() {
        if (exitPageShow) return
        handler.removeCallbacks(timerRefresh)
        roomViewModel.refreshUserInfo(true, userId.orEmpty())
        if (isMater) {
            roomViewModel.refreshUserStatus(userId.orEmpty())
        }
        handler.postDelayed(timerRefresh, REFRESH_INTERNAL)
    }

    // 显示房间提醒，用户点击确定退出房间
    fun showConnectFailedDialog(show: Boolean) {
        // Showing is blocked once the exit page is up, and a false argument dismisses; any
        // exception from the dialog is dropped.
        try {
            if (show && !exitPageShow) {
                if (!connectFailedDialog.isShowing) {
                    connectFailedDialog.show()
                }
            } else {
                if (connectFailedDialog.isShowing) {
                    connectFailedDialog.dismiss()
                }
            }
        } catch (e: Exception) {
        }
    }

    // 显示退出确认对话框
    fun showExitDialog(show: Boolean) {
        // Same show and dismiss rules as showConnectFailedDialog, for the exit confirmation.
        try {
            if (show && !exitPageShow) {
                if (!exitDialog.isShowing) {
                    exitDialog.show()
                }
            } else {
                if (exitDialog.isShowing) {
                    exitDialog.dismiss()
                }
            }
        } catch (e: Exception) {
        }
    }

    fun showImMsg(msg: MsgEntity?) {
        // May be called off the main thread; the message is dropped if no activity is attached.
        activity?.runOnUiThread {
            showImMsgOnUi(msg)
        }
    }

    private fun showImMsgOnUi(msg: MsgEntity?) = msg?.run {
        roomViewModel.addMessage(msg)
    }

    fun addGiftMsg(customRoomMessage: CustomRoomMessage, isLocal: Boolean = false) {
        // Ignores gift messages for other rooms; the sender's display fields are copied into a
        // message entity of type 1008, which keeps the custom message and is added to the view
        // model's list.
        if (customRoomMessage.roomId == roomId) {
            val userSimpleInfo = customRoomMessage.userSimpleInfo
            roomViewModel.addMessage(
                MsgEntity(
                    userId = userSimpleInfo?.userId,
                    userName = userSimpleInfo?.nickName,
                    userAvatar = userSimpleInfo?.headAvatar,
                    type = 1008,
                    bubbleUrl = userSimpleInfo?.chatBubbleUrl,
                    effectsUrl = userSimpleInfo?.effectsUrl,
                    contentStyle = userSimpleInfo?.contentStyle,
                    levelUrl = userSimpleInfo?.levelUrl,
                    aristocratUrl = userSimpleInfo?.aristocratUrl,
                    vipUrl = userSimpleInfo?.vipUrl,
                    age = userSimpleInfo?.age,
                    gender = userSimpleInfo?.gender?.toString(),
                    userNewUrl = userSimpleInfo?.userNewUrl,
                    familyTag = userSimpleInfo?.familyTag,
                    customMsg = customRoomMessage,
                    colorName = userSimpleInfo?.colorName
                )
            )
        }
    }

    private fun showGiftDialog(isSendBack: Boolean = false) {
        // Fills the shared gift target with the other user's name, id and avatar before opening
        // the list; a null other user yields a target with empty fields.
        giftUserViewModel.targetUser.value =
            UserInfo().apply {
                nickName = roomViewModel.otherUserInfo.value?.nickName
                userId = roomViewModel.otherUserInfo.value?.userId
                headAvatar = roomViewModel.otherUserInfo.value?.headAvatar
            }
        giftListDialog(isSendBack).show(childFragmentManager, "gift")
        RoomMessageUtils.report(roomId, "ROOM_1V1_GIFT_SHOW")
    }

    private fun showInputMsgDialog(defMsg: String? = "") {
        // Widens the dialog to the display width and asks for the keyboard to show; with no
        // activity the width becomes 0.
        if (exitPageShow) return
        val d = activity?.getWindowManager()?.getDefaultDisplay()
        val lp = mInputTextMsgDialog.getWindow()?.getAttributes()
        lp?.width = d?.getWidth() ?: 0
        mInputTextMsgDialog.getWindow()?.setAttributes(lp)
        mInputTextMsgDialog.setCancelable(true)
        mInputTextMsgDialog.getWindow()?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        mInputTextMsgDialog.show()
        RoomMessageUtils.report(roomId, "ROOM_1V1_INPUT_SHOW")
    }

    private fun showRechargeDialog() {
        // Always reports first; the recharge guide needs an attached activity.
        ReportBuilder().eventName("mate_fastpay_show")
            .extra(if (isMater) "1" else "0")
            .send()
        activity?.run {
            RechargeGuideHelper.tryShowRechargeGuide(
                this,
                "im_call_not_enough",
                0,
                CoinNotEnoughDialogCallback(this, 0, "1v1", "im_call_not_enough")
            )
        }
        RoomMessageUtils.report(roomId, "ROOM_1V1_CLICK_CHARGE")
    }

    private fun showTimeOverDialog(show: Boolean) {
        // Picks the mater or user dialog. Showing is blocked once the exit page is up; otherwise
        // this side's dialog is dismissed if showing.
        try {
            if (show && !exitPageShow) {
                if (isMater) {
                    if (!timerOverDialogOfMater.isShowing) {
                        timerOverDialogOfMater.show()
                    }
                } else {
                    if (!timerOverDialogOfUser.isShowing) {
                        timerOverDialogOfUser.show()
                    }
                }
            } else {
                if (isMater) {
                    if (timerOverDialogOfMater.isShowing) {
                        timerOverDialogOfMater.dismiss()
                    }
                } else {
                    if (timerOverDialogOfUser.isShowing) {
                        timerOverDialogOfUser.dismiss()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }


    private fun updateProgress() {
        // Runs on every startTimeLive change and also drives billing: remaining time below 0
        // clears the tip and the dialog, 0 walks through the phases, and above 0 resumes and
        // resets.
        binding.c2cProgress.updateTime(roomViewModel.getElapsedSeconds(), roomViewModel.maxCallSeconds)
        //每分钟刷新一次数据
        if (roomViewModel.getElapsedSeconds() / 60 > 0) {
            // After the first minute, elapsed time on a whole minute triggers a refresh, e.g. at
            // 120 seconds; the 10-second guard keeps further updates within that second from
            // refreshing again.
            if (roomViewModel.getElapsedSeconds() % 60 == 0L && System.currentTimeMillis() - lastRefreshTime >= 10 * 1000) {
                refreshInternal()
                lastRefreshTime = System.currentTimeMillis()
            }
        }
        if (roomViewModel.getRemainingTime() < 0 || exitPageShow) {
            binding.tvRechargeTip.visibility = View.GONE
            showTimeOverDialog(false)
        } else {
            // At zero remaining time the tip and the dialog read the phase flags before the block
            // below changes them, so each phase change shows on the next update.
            if (roomViewModel.getRemainingTime() == 0L) {
                if (roomViewModel.isLastMinute) {
                    if (!isMater) {
                        // Seconds left in the last minute: 15 seconds after lastMinuteStartTime
                        // gives 45, shown in the tip; 0 or less shows 0 and hides the tip.
                        val l = 60L - (System.currentTimeMillis() - roomViewModel.lastMinuteStartTime) / 1000
                        binding.tvRechargeTip.text = getString(R.string._1v1_recharge_tips, (if (l < 0) 0 else l).toString())
                        binding.tvRechargeTip.visibility = if (l in 1..60) View.VISIBLE else View.GONE
                    }
                } else {
                    binding.tvRechargeTip.visibility = View.GONE
                }
                // The time-over dialog follows isPaused, so it appears once the pause phase starts
                // and goes when time is added.
                showTimeOverDialog(show = roomViewModel.isPaused)
            } else {
                showTimeOverDialog(show = false)
                binding.tvRechargeTip.visibility = View.GONE
            }
            if (roomViewModel.getRemainingTime() == 0L) {
                // A false prepay result skips the 60-second grace and pauses at once; true or null
                // goes through the three phases below.
                if (roomViewModel.prepaySuccess.value == false) {
                    //预支付失败
                    if (!roomViewModel.isPaused) {
                        roomViewModel.isPaused = true
                        roomViewModel.pauseStartTime = System.currentTimeMillis()
                        Log.e(TAG, "预支付失败，直接进入阶段2：暂停计时")
                    }
                } else {
                    if (!roomViewModel.isLastMinute && !roomViewModel.isPaused) {
                        //预支付时间为0，进入阶段1：最后60s
                        roomViewModel.isLastMinute = true
                        roomViewModel.lastMinuteStartTime = System.currentTimeMillis()
                        Log.e(TAG, "阶段1：最后60s")
                    } else if (roomViewModel.isLastMinute && !roomViewModel.isPaused && System.currentTimeMillis() - roomViewModel.lastMinuteStartTime >= 60 * 1000) {
                        //预支付时间为0，且倒计时60s结束，进入阶段2：暂停计时
                        roomViewModel.isPaused = true
                        roomViewModel.pauseStartTime = System.currentTimeMillis()
                        Log.e(TAG, "阶段2：暂停计时")
                    } else if (roomViewModel.isLastMinute && roomViewModel.isPaused && System.currentTimeMillis() - roomViewModel.pauseStartTime > 60 * 1000) {
                        //预支付时间为0，且暂停计时超60s，结束会话
                        Log.e(TAG, "阶段3：暂停计时超60s，结束会话")
                        gotoExitPage(2)
                    }
                }
            } else {
                if (roomViewModel.isPaused) {
                    //恢复计时
                    val dura = System.currentTimeMillis() - roomViewModel.pauseStartTime
                    roomViewModel.totalPausedTime = dura + roomViewModel.totalPausedTime
                    roomViewModel.pauseStartTime = 0L
                    Log.e(TAG, "恢复计时: 暂停时长$dura/${roomViewModel.totalPausedTime}")
                }
                //重置标识
                roomViewModel.isLastMinute = false
                roomViewModel.lastMinuteStartTime = 0L
                roomViewModel.isPaused = false
                roomViewModel.pauseStartTime = 0L
                // A failed prepay is marked successful again once remaining time is above 0.
                if (roomViewModel.prepaySuccess.value == false) {
                    roomViewModel.prepaySuccess.postValue(true)
                }
            }
        }
    }

    private fun openUserPage(userId: String?) {
        // Null or empty ids open nothing; the user page is routed through a holder activity.
        if (userId?.isNotEmpty() == true) {
            ARouter.getInstance()
                .build("/user/EmptyHolderActivity")
                .withString("routerStr", "/user/UserCenterFragment")
                .withString("statusBar", "false")
                .withString("userId", userId)
                .navigation(context)
        }
    }

    fun gotoExitPage(type: Int) {
        // Returns at once while exitPageShow is true or the fragment is not attached. The flag is
        // set before the dialogs close and the room is left, so the dialog paths and enter
        // callbacks see it. Type 0 comes from the user's choices and 2 from a pause lasting past
        // 60 seconds.
        if (!isAdded || isDetached || exitPageShow) return
        exitPageShow = true
        showTimeOverDialog(false)
        showConnectFailedDialog(false)
        showExitDialog(false)
        mInputTextMsgDialog.dismiss()
        exitRoom()
        childFragmentManager.beginTransaction()
            .replace(binding.layerExit.id, LantaRenC2cExitFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_FINISH_TYPE, type)
                }
            }).commitAllowingStateLoss()
    }

    /**
     * The first back press asks for confirmation; once the exit page is up, back finishes the
     * activity.
     */
    fun onBackPressed() {
        if (!isAdded || isDetached) return
        if (exitPageShow) {
            activity?.finish()
        } else {
            showExitDialog(true)
        }
    }

    /**
     * Leaves the room even when gotoExitPage already did, and unregisters the network callback
     * when one was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        exitRoom()
        val nCallback = networkCallback
        if (nCallback != null) {
            connectivityManager.unregisterNetworkCallback(nCallback)
        }
    }

    companion object {
        /** The IM room's enter result (enterRoom's second callback). */
        @JvmStatic
        fun `handleEnterRoom$lambda$199`(fragment: LantaRenC2cFragment, code: Int, message: String?) = fragment.onEnterImRoomResult(code, message)

        /** A create event handed on to the screen's action (the bus subscriber's inner lambda). */
        @JvmStatic
        fun `dispatchCreateEvent$lambda$198$lambda$196`(action: UiActionHandler, value: Any?) {
            action.invoke(value)
        }

        /**
         * Static forwarders take the fragment as their first argument and call its private
         * handler; the view argument is not used.
         */
        @JvmStatic
        fun onSelfAvatarClick(target: LantaRenC2cFragment, v: View?) = target.onSelfAvatarClickInternal()

        @JvmStatic
        fun onMuteToggleClick(fragment: LantaRenC2cFragment, v: View?) = fragment.onMuteToggleClick()

        /**
         * Log tag for the billing phase messages in updateProgress.
         */
        private const val TAG = "VoiceRoomC2cFragment"
        /**
         * Delay between periodic refreshInternal runs, in milliseconds.
         */
        const val REFRESH_INTERNAL = 30 * 1000L//30秒

        /** Exit page argument: who ended the call (0 self, 1 the other user, else timeout). */
        const val ARGS_FINISH_TYPE = "type"

        /** The own mic state: the mic button and the own volume ring. */
        @JvmStatic
        fun onMicStateChanged(fragment: LantaRenC2cFragment, muted: Boolean?): Any {
            // Selected when not muted, so a null value also shows the mic as on; the zero-volume
            // sample then hides the local user's ring.
            fragment.binding.btnMic.isSelected = muted != true
            val infoMine = TRTCCloudDef.TRTCVolumeInfo()
            infoMine.userId = UserInfoService.getUserInfo()?.userId
            infoMine.volume = 0
            fragment.updateUserVolumeStatus(infoMine)
            return Unit
        }

        /** The other user asked for a gift back: the gift dialog opens on the return-gift tab. */
        @JvmStatic
        fun onReturnGiftEvent(fragment: LantaRenC2cFragment, event: C2cEvent?): Any {
            ReportBuilder().eventName("mate_click_returngift").send()
            fragment.showGiftDialog(true)
            return Unit
        }

        /** The IM login went through: the room is entered again if a half is still missing. */
        @JvmStatic
        fun handleEnterRoomEvent(fragment: LantaRenC2cFragment, event: TipEvent?): Any {
            fragment.handleEnterRoomEvent()
            return Unit
        }

        /** The call's start time: the progress bar is redrawn. */
        @JvmStatic
        fun onProgressUpdate(fragment: LantaRenC2cFragment, startTime: Long?): Any {
            fragment.updateProgress()
            return Unit
        }

        /**
         * Exposes the parsed room id, which is 0 when the argument was missing or invalid.
         */
        @JvmStatic
        fun readRoomId(fragment: LantaRenC2cFragment): Long = fragment.roomId

        /**
         * Calls the same TRTCVoiceRoom.sharedInstance factory that mTRTCLantaRen uses.
         */
        @JvmStatic
        fun initTrtcRoom(fragment: LantaRenC2cFragment) = TRTCVoiceRoom.sharedInstance(fragment.context)

        /**
         * Builds a new delegate, separate from the lazy mLantaRenDelegate registered in initRoom.
         */
        @JvmStatic
        fun createLantaRenDelegate(fragment: LantaRenC2cFragment) = LantaRenC2cDelegate(fragment, fragment.roomViewModel)

        @JvmStatic
        fun handleEmojiEvent(fragment: LantaRenC2cFragment, event: EmojiEvent): Any {
            fragment.onEmojiEvent(event)
            return Unit
        }

        @JvmStatic
        fun onEmojiClick(fragment: LantaRenC2cFragment, view: View?) = fragment.onEmojiClickInternal()

        @JvmStatic
        fun onPartnerAvatarClick(fragment: LantaRenC2cFragment, view: View?) = fragment.onPartnerAvatarClickInternal()

        /**
         * Stores the four values under the argument keys that the lazy roomId, recordId, userId
         * and isMater read back; the room id stays a string here and is parsed to Long there.
         */
        @JvmStatic
        fun newInstance(roomId: String?, recordId: String?, userId: String?, isMater: Boolean): LantaRenC2cFragment {
            val f = LantaRenC2cFragment()
            f.arguments = Bundle().apply {
                putString("room_id", roomId)
                putString("record_id", recordId)
                putString("user_id", userId)
                putBoolean("is_mater", isMater)
            }
            return f
        }
    }

    /**
     * Text sent from the input dialog is added locally as a message entity, on the UI thread
     * through showImMsg.
     */
    override fun onTextSend(custom: CustomRoomMessage) {
        showImMsg(MsgEntity.fromCustomRoomMessage(custom))
    }
}
