/*
 * Runs one voice room. It reads the room id from the intent, fetches the room info and checks any
 * password, then joins the TRTC voice room and its IM group through the shared TRTCVoiceRoom.
 * TRTCVoiceRoom events reach RoomDelegate, which hands seats, messages and refresh requests to
 * LantaRenViewModel. observeRoom turns that model's LiveData into fragment swaps, the mic button,
 * and the values published to LantaRenCommonViewModel and the gift receivers. roomState moves from
 * idle to entering in enterRoom and to entered in forwardEnterRoom; leaveRoom sets it back to
 * idle. Most RxBus streams and click paths end in the companion's static handlers, many of which
 * only call refreshRoom with a label for the source.
 */
package com.galviza.func.lantaren.ui.room

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.galviza.func.lantaren.service.LantaRenService
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.tencent.qcloud.tuicore.component.UnreadCountTextView
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDef
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDelegate
import com.tencent.trtcvoiceroom.model.impl.base.TXSeatInfo
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel
import com.galviza.audiolive.common.viewmodel.UserListViewModel
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.widget.CustomTagView
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.audiolive.common.widget.ait.UserTag
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.databinding.ItemMicInviteEnterBinding
import com.galviza.func.lantaren.databinding.LayoutActiveLlBinding
import com.galviza.func.lantaren.databinding.LayoutPkMvpBinding
import com.galviza.func.lantaren.databinding.TrtcvoiceroomActivityMainBinding
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.data.RoomPswCheck
import com.galviza.func.lantaren.ui.setting.PasswordCheckFragment
import app.api2.ServiceFactory
import app.api3.RoomService2
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.utils.RoomMessageUtils
import com.galviza.func.lantaren.ui.helper.Active3Helper
import com.galviza.func.lantaren.ui.popwidget.packet.viewmodel.LuckyPacketViewModel
import event.RoomMessageEvent
import com.galviza.func.lantaren.ui.room.adapter.LantaRenSeatAdapter
import com.galviza.func.lantaren.ui.room.fragment.AudienceListFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomMsgFragment
import com.galviza.func.lantaren.ui.room.fragment.SeatListFragment
import com.galviza.func.lantaren.ui.room.fragment.LudoSeatListFragment
import com.galviza.func.lantaren.ui.room.fragment.LudoAudienceListFragment
import com.galviza.func.lantaren.ui.room.utils.LowDecibelReportHelper
import com.galviza.func.lantaren.ui.room.utils.GiftBubbleHelper
import com.galviza.audiolive.common.data.GiftBubbleResultData
import com.galviza.audiolive.common.service.GiftDialogService
import app.router.ServiceRouter
import app.util2.SpKv
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.func.lantaren.ui.widget.InputTextMsgDialog
import com.galviza.func.lantaren.ui.widget.VoiceFamilyTopTag
import com.galviza.func.lantaren.utils.RoomExitUtils
import com.galviza.ui_component.widget.CircleImageView
import app.lantaren.LantaRenManager
import com.galviza.audiolive.common.viewmodel.TaskGiftManager
import com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogFragment
import com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogGiftFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomFreeGiftReceivedDialog
import app.util2.RxBus
import com.galviza.audiolive.common.data.custommsg.RoomBattleReceiveInviteMessage
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleReceiveInvitationDialog
import room.gift.GiftRecordCollector
import kotlinx.coroutines.launch
import lantaren.guide.RoomGuideHelper
import app.valrilor.ValriLorDispatcher
import app.valrilor.ValriLorModelEvent
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEnterFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEvent
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorCtlViewModel

/**
 * The voice-room screen. Started with the room's system id (ROOM_ID) and optional source extras; it
 * enters the TRTC/IM room, shows the seats, the public messages and the online audience, and offers
 * mic, text, emoji, gift, share, more and leave actions. The room's state lives in
 * LantaRenViewModel, which the seat, message and audience fragments share through this activity.
 *
 * The companion holds the entry points that other screens call (enterRoom and its forms) and the
 * handlers that the room's listener, callback and Rx consumer classes of this package dispatch to.
 */
@Route(path = "/LantaRen/LantaRenActivity")
class LantaRenActivity : BaseActivity(), InputTextMsgDialog.Callback2 {

    /**
     * Lazy, so the first use in onCreate (setting selfUserId) creates it in this activity's store.
     * CreatePkFragment.launch reads its seatList from the same store when started from this
     * screen.
     */
    val lantaRenViewModel: LantaRenViewModel by lazy {
        ViewModelProvider(this).get(LantaRenViewModel::class.java)
    }

    /** The room's turntable state, shared with its entry, wheel, settings sheets and the tools panel's switch. */
    val valriLorCtl: ValriLorCtlViewModel by lazy { ViewModelProvider(this).get(ValriLorCtlViewModel::class.java) }

    /** Queues the room's turntable messages (IM pushes and the spin's reply) and hands them to the wheel one at a time. */
    private var valriLorDispatcher: ValriLorDispatcher? = null

    /** The room's lucky packets: the claim dialog reads the room from its title, the helper keeps the packet badge. */
    val luckyPacketViewModel: LuckyPacketViewModel by lazy { ViewModelProvider(this).get(LuckyPacketViewModel::class.java) }

    /** The side banner of the room's activities (task gift, lucky packets, rocket). */
    val active3Helper: Active3Helper by lazy { LantaRenSupplierA(this, 0).invoke() as Active3Helper }

    /** The room state shared with the sheets and pages the room hosts (gift list, game center, member lists). */
    val commonViewModel: LantaRenCommonViewModel by lazy {
        ViewModelProvider(this).get(LantaRenCommonViewModel::class.java)
    }

    /** The gift panel's receivers (the user and the seats' users), shared with the panel. */
    private val giftUsers: UserListViewModel by lazy { ViewModelProvider(this).get(UserListViewModel::class.java) }

    /** The room's system id from the ROOM_ID extra; 0 when none was given. */
    var mRoomSystemId: Long = 0L

    /**
     * Set in enterRoom to the shared TRTCVoiceRoom. It is null until then, so every ?. call on it
     * before entering does nothing.
     */
    var mTRTCLantaRen: TRTCVoiceRoom? = null

    /**
     * Shows the room guide anchored on the mic icon when the deferred showGuide handler runs.
     */
    var roomGuildHelper: RoomGuideHelper? = null

    /** The gift bubble and carousel of this room (handleGiftBubbleResult); its bubble's swing stops with the screen. */
    var giftBubbleHelper: GiftBubbleHelper? = null

    /**
     * Assigned in onCreate only after the room id passed its check. Code that can run after an
     * early finish (onDestroy, applyRoomInfo, hideEnterRoomMsg, showGuide) tests isInitialized
     * before touching it.
     */
    lateinit var binding: TrtcvoiceroomActivityMainBinding

    // seat state
    var isTakingMic = false
    var lastOnMicTime = 0L
    var onMicStyle: String? = null
    /**
     * Set by inviteTakeSeat from the inviting user and cleared by InviteMicCallback.onCancel.
     * startTakeSeat with isInvited sends it as the inviter.
     */
    var inviteOnMicUserId: String? = null
    var inviteOnMicUserViewId: String? = null
    /**
     * -1 while the user has no seat. It is set from the seat list in observeRoom and reset by a
     * successful leaveSeat and by onMySelfLeaveSeat; takeSeat, toggleMic, leaveSeat and the newbie
     * TO_IN_MIC action branch on it being 0 or more.
     */
    var mSelfSeatIndex = -1
    /**
     * True until a take-mic succeeds; after that toggleMic flips it. The mic button is lit only
     * while the user is seated and this is false.
     */
    var isMicMuted = true
    /**
     * True only after forwardEnterRoom got code 0. leaveRoom exits the TRTC room only when this is
     * set, and clears it either way.
     */
    var isEnteredRoom = false
    /**
     * Makes userPositiveExit run once, and lets onDestroy tell a user's exit, which stops the
     * notification service, from any other destruction, which only detaches the delegate.
     */
    private var exiting = false
    /**
     * One of STATE_IDLE, STATE_ENTERING or STATE_ENTERED; onNewIntent re-enters the same room only
     * while it is idle.
     */
    private var roomState = STATE_IDLE

    /**
     * Each value is read once, from the intent current at first use. The same-room branch of
     * onNewIntent replaces the intent without re-reading these, while the other-room branch
     * recreates the activity and reads them afresh.
     */
    val inviteUserId: String? by lazy { intent?.getStringExtra(INVITE_USER_ID) }
    val redPkgId: String? by lazy { intent?.getStringExtra(RED_PACKAGE_ID) }
    val from: String? by lazy { intent?.getStringExtra(FROM) }

    /**
     * One instance, so the runnable handed out by getHideEnterRoomMsgRunnable2 is the same object
     * that can be posted and then removed from the handler.
     */
    private val hideEnterRoomMsgRunnable = Runnable { hideEnterRoomMsg(this) }

    /**
     * Built on first show, with the room id as text and this activity as Callback2, so sent
     * messages come back through onTextSend.
     */
    val inputTextMsgDialog: InputTextMsgDialog by lazy {
        InputTextMsgDialog(this).also {
            it.roomId = mRoomSystemId.toString()
            it.callback = this
        }
    }

    /**
     * A single instance, so removeDelegate in leaveRoom and onDestroy detaches the same object
     * that setDelegate attached in enterRoom.
     */
    private val roomDelegate = RoomDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen on for as long as the room is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // A missing or unparsable id reads as 0. That, or a negative id, closes the screen before
        // any layout is set, so binding stays uninitialized.
        mRoomSystemId = readRoomId(intent)
        if (mRoomSystemId <= 0L) {
            ToastUtils2.showToastRes(R.string.fetch_data_failed)
            finish()
            return
        }
        // Inflated by hand and bound by the companion's bind(), which throws if any listed view id
        // is missing from the layout.
        val root = layoutInflater.inflate(R.layout.trtcvoiceroom_activity_main, null, false)
        binding = bind(root)
        setContentView(binding.root)
        window.statusBarColor = Color.TRANSPARENT
        roomGuildHelper = RoomGuideHelper(this, binding.rootView)

        // Set before observeRoom registers the seat observer, which finds the user's own seat by
        // this id.
        lantaRenViewModel.selfUserId = UserInfoService.getUserInfo()?.userId
        commonViewModel.roomId.value = mRoomSystemId.toString()
        commonViewModel.currentRoomInfo.value = LantaRenCommonViewModel.CurrentRoom(mRoomSystemId.toString())
        // The refer value is FROM, else the entrySource extra, else an empty string.
        commonViewModel.userRefer.value = from ?: intent?.getStringExtra("entrySource") ?: ""
        LowDecibelReportHelper.lastReportedUserId = mRoomSystemId.toString()
        valriLorCtl.timeMillis = mRoomSystemId // the turntable's requests name the room by it
        valriLorDispatcher = ValriLorDispatcher()
        // Fragments, listeners and observers are in place before entering starts, so the first
        // room info and seat list find their observers ready.
        setupFragments()
        setupListeners()
        observeRoom()
        // Runs in lifecycleScope, so the info fetch and password check are cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch { enterWithPassword() }
        setupLuckyPackets()
    }

    /**
     * A visitor enters a room with a password (enterRoomPermission 2) only with it: the one the entry
     * carries (INPUT_PASSWORD), else the one PasswordCheckFragment asks for, which enters again.
     */
    private suspend fun enterWithPassword() {
        val api = ServiceFactory.createApi(RoomService2::class.java)
        // Any exception from the request, or a null body, counts as no room: a toast shows and the
        // screen finishes.
        val info = runCatching { api.getRoomInfo(mRoomSystemId).body }.getOrNull()
        if (info == null) {
            ToastUtils2.showToastRes(R.string.fetch_data_failed)
            finish()
            return
        }
        // Read from the current intent each time, so the same-room branch of onNewIntent sees a
        // newly passed password.
        val password = intent?.getStringExtra(INPUT_PASSWORD)
        // Entry goes ahead when the room is not locked, when the user is owner or admin, or when a
        // given password checks with code 1; a failed check request counts as a wrong password.
        // Otherwise PasswordCheckFragment is shown, provided the route yields one.
        if (info?.isLock() != true || info.isOwnerOrAdmin() ||
            password != null && runCatching { api.checkRoomPassword(RoomPswCheck(mRoomSystemId, password)).code == 1 }.getOrDefault(false)) enterRoom()
        else (ARouter.getInstance().build("/LantaRen/PasswordCheckFragment").withLong("ARG_ROOM_ID", mRoomSystemId)
            .navigation() as? PasswordCheckFragment)?.show(supportFragmentManager, "password")
    }

    /** The packet helper works on this room; a link's packet (redPkgId) pops its claim dialog. */
    private fun setupLuckyPackets() {
        luckyPacketViewModel.title = mRoomSystemId.toString()
        // The helper and active3Helper are wired to each other in both directions before the first
        // refresh, so the packet badge can reach the side banner.
        val helper = luckyPacketViewModel.helper
        helper.roomId = mRoomSystemId.toString()
        helper.activity = this
        helper.lpViewModel = luckyPacketViewModel
        helper.active3Helper = active3Helper
        active3Helper.luckyPacketHelper = helper
        // First load of the room's packet state.
        helper.refresh()
        // Pops the claim dialog only when the entry carried a packet id.
        if (!redPkgId.isNullOrEmpty()) helper.autoPopPkgPush(supportFragmentManager, redPkgId)
        // A packet sent to this room: its row in the chat, and the badge counts it.
        addDisposable(RxBus.Holder.instance.toFlowable(RoomMessageEvent::class.java).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe { e ->
            if (e.chatId == mRoomSystemId.toString() && e.msgType == CustomRoomMessage.ROOM_RED_PACKAGE && e.roomMessage != null) {
                // Reached only for this room's red-package messages that carry a roomMessage. The
                // chat row is added first, then the packet state reloads so the badge counts the
                // new packet.
                showImMsg(MsgEntity.fromCustomRoomMessage(e.roomMessage))
                helper.refresh()
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The room screen is started SINGLE_TOP, so a new entry while it is on top arrives here
        // rather than in onCreate.
        val newId = readRoomId(intent)
        // Another room replaces this one; the same room just stays, or is entered once its password was given.
        if (newId > 0 && newId != mRoomSystemId) {
            // The old room is left with exitTrtc false, so only the delegate and the decibel
            // report are dropped and the state goes idle. recreate then runs onCreate again with
            // the new intent.
            leaveRoom(false)
            setIntent(intent)
            recreate()
        } else if (newId == mRoomSystemId && roomState == STATE_IDLE) {
            setIntent(intent)
            lifecycleScope.launch { enterWithPassword() }
        }
    }

    private fun setupFragments() {
        // commitAllowingStateLoss lets this commit even after the state was saved. observeRoom may
        // later swap frame_seat_center for the Ludo or battle seats.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_top, AudienceListFragment.newInstance())
            .replace(R.id.frame_seat_center, SeatListFragment.newInstance(SeatClick(this), inviteUserId))
            .replace(R.id.frame_chat, RoomMsgFragment.newInstance())
            .replace(R.id.frame_music, com.galviza.func.lantaren.ui.room.music.RoomMusicFragment.newInstance())
            .replace(R.id.frame_gift, RoomFragment.newInstance(mRoomSystemId))
            .replace(R.id.frame_seat_right, ValriLorEnterFragment())
            .replace(R.id.frame_overlay, ValriLorFragment())
            .commitAllowingStateLoss()
    }

    fun setupListeners() {
        binding.closeIcon.setOnClickListener { onExitClick() }
        // Back keeps the room in a floating window instead of leaving it.
        binding.backIcon.setOnClickListener { minimize() }
        binding.micIcon.setOnClickListener { toggleMic() }
        binding.giftIcon.setOnClickListener { showGiftDialog(null) }
        binding.giftIconView.setOnClickListener { showGiftDialog(null) }
        binding.msgIcon.setOnClickListener { showInputDialog() }
        binding.emojiIcon.setOnClickListener {
            routeFragment("/LantaRen/EmojiDialogFragment")
        }
        binding.shareIcon.setOnClickListener { MenuItemClickListener(this).onMenuItemClick(R.id.menu_share) }
        binding.settingsIcon.setOnClickListener { MenuItemClickListener(this).onMenuItemClick(R.id.menu_setting) }
        binding.moreIcon.setOnClickListener { RoomEffectFragment.newInstance().show(supportFragmentManager, "RoomEffectFragment") }
        binding.refreshIcon.setOnClickListener { refreshRoom("refreshIcon") }
        // Owners and admins get the tab dialog; everyone else gets the queue dialog, including
        // while no room info has loaded.
        binding.micInviteEnter.root.setOnClickListener { lantaRenViewModel.roomInfoLive.value.let { r -> (if (r?.isOwnerOrAdmin() == true) com.galviza.func.lantaren.ui.invite.InviteOnMicTabDialogFragment.newInstance(r, -1) else com.galviza.func.lantaren.ui.invite.InviteOnMicQueueDialogFragment.newInstance(r, -1)).show(supportFragmentManager, "InviteOnMic") } }
        // The /GiftRecordDialog link (ActiveStateEvent) opens this room's gift records.
        addDisposable(RxBus.Holder.instance.toFlowable(event.ActiveStateEvent::class.java)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe { handleActiveStateEvent(this, it) })
        addDisposable(RxBus.Holder.instance.toFlowable(ValriLorEvent::class.java)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe { forwardValriLorEvent(this, it) })
        addDisposable(RxBus.Holder.instance.toFlowable(event.EnterRoomEvent::class.java).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe { forwardRocketEvent(this, it) }) // the /RocketDialog link
        // An emoji picked in the room's emoji panel.
        addDisposable(RxBus.Holder.instance.toFlowable(event.EmojiEvent::class.java).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe { LantaRenFunctionJ(this, 4).invoke(it) })
        // A team PK created from the tools panel: the room refreshes and shows it.
        addDisposable(RxBus.Holder.instance.toFlowable(app.lantaren.event.PkStartEvent::class.java).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe { handlePkStartEvent(this, it) })
        // The room's listeners: leaving for a match or a 1v1 call, its own settings changes, the newbie tasks' actions,
        // a claimed password packet, a user's card, the gift bubble and its tap.
        listOf(event.FinishEvent::class.java to LantaRenFunctionD(this, 5), app.lantaren.event.RoomInfoEvent::class.java to LantaRenFunctionD(this, 4),
            event.StringEvent::class.java to LantaRenFunctionH(this, 2), event.UserInfoEvent::class.java to LantaRenFunctionG(this, 2),
            event.TextEvent::class.java to LantaRenFunctionF(this, 1), event.ConfigEvent::class.java to LantaRenFunctionG(this, 0)).forEach { (type, listener) ->
            addDisposable(RxBus.Holder.instance.toFlowable(type).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe { listener.invoke(it) })
        }
        com.galviza.audiolive.common.utils.GiftBubbleLiveData.giftBubbleLiveData.observe(this) { LantaRenFunctionG(this, 5).invoke(it) }
    }

    private fun observeRoom() {
        // Runs on every new room info; null values are skipped.
        lantaRenViewModel.roomInfoLive.observe(this) { info ->
            if (info != null) {
                // A game (Ludo) room shows its own one-row seats and online count.
                if (info.isGameRoom() && supportFragmentManager.findFragmentById(R.id.frame_seat_center) !is LudoSeatListFragment) supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_seat_center, LudoSeatListFragment.newInstance(SeatClick(this))).replace(R.id.frame_top, LudoAudienceListFragment.newInstance()).commitAllowingStateLoss()
                // While a room battle runs, the seat frame shows both rooms' seats (RoomPKSeatListFragment); after it, the room's own.
                val battling = info.battleInfo?.currentStatus == com.galviza.func.lantaren.enumerate.BattleStatusEnum.BATTLING.value
                // Swaps only when the shown fragment disagrees with the battle state, and never
                // for game rooms. When a battle starts, battling is true while the frame still
                // holds SeatListFragment (false), so it swaps to RoomPKSeatListFragment; when the
                // battle ends, the reverse swaps back.
                if (!info.isGameRoom() && battling != supportFragmentManager.findFragmentById(R.id.frame_seat_center) is com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment) supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_seat_center, if (battling) com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment() else SeatListFragment.newInstance(SeatClick(this), inviteUserId)).commitAllowingStateLoss()
                // Writes the title, show id and member count, and stores the info in
                // LantaRenManager.
                applyRoomInfo(info, this)
                // The audience strip loads once, when the room's info is first in (or a seat's users first are: RoomUserListCallback).
                if (!lantaRenViewModel.isLoadingPk) lifecycleScope.launch { lantaRenViewModel.getAudienceList() }.also { lantaRenViewModel.isLoadingPk = true }
                // Seats that RoomDelegate held back are replayed once. The holder is cleared
                // before the call, so later room infos do not replay them again.
                seatsBeforeInfo?.let { seatsBeforeInfo = null; lantaRenViewModel.onSeatListChange(it) }
                // The room's gift messages are kept for its gift records.
                if (GiftRecordCollector.instance?.roomInfo?.roomSystemId != info.roomSystemId) GiftRecordCollector.instance = GiftRecordCollector(info)
                shareRoomState(info)
                // A missing IM group that was reported before the info arrived is handled now that
                // the owner check can be made.
                if (pendingGroupCheck) onRoomGroupMissing()
            }
        }
        // A null PK info counts as not PK.
        lantaRenViewModel.pkInfoLive.observe(this) { commonViewModel.isPk.value = it?.isPkRoom() == true }
        // A free gift granted in the room: tell the user once (the dialog resets the time to 0).
        TaskGiftManager.showTipsTimeLiveData.observe(this) {
            // Shown only for a positive time while no tip is showing; a null time counts as 0.
            if ((it ?: 0L) > 0L && !TaskGiftManager.isTipsShowing) RoomFreeGiftReceivedDialog().apply {
                arguments = Bundle().apply { putString("roomId", mRoomSystemId.toString()) }
            }.show(supportFragmentManager, "free_gift")
        }
        // A null count shows "0".
        lantaRenViewModel.onlineNumLive.observe(this) { binding.onlineText.text = it?.toString() ?: "0" }
        lantaRenViewModel.seatListLive.observe(this) { seats ->
            val selfId = lantaRenViewModel.selfUserId
            // While selfUserId is null, no seat counts as the user's.
            val mine = seats?.firstOrNull { selfId != null && it.userId == selfId }
            // A user on the seat with index 3 gives 3; a user not on any seat gives -1.
            mSelfSeatIndex = mine?.index ?: -1
            // Written only on change, so observers of selectedIndexLive are not woken by every
            // seat update.
            if (lantaRenViewModel.selectedIndexLive.value != mSelfSeatIndex) lantaRenViewModel.selectedIndexLive.value = mSelfSeatIndex
            applyMicButtonStatus(mine != null)
            // A new list is published, so later changes to the model's own list object do not show
            // through it.
            commonViewModel.seatList.value = seats?.let { ArrayList(it) } ?: emptyList()
            // The gift panel's receivers: the user first, then the others on the seats.
            val onMic = seats.orEmpty().filter { it.isUsed && !it.userId.isNullOrEmpty() }
                .map { UserInfo().apply { userId = it.userId; nickName = it.userName; headAvatar = it.userAvatar } }
            // Set only when the user id differs, so it is not re-emitted on every seat update.
            UserInfoService.getUserInfo()?.let { if (giftUsers.selfUserInfo.value?.userId != it.userId) giftUsers.selfUserInfo.value = it }
            // micUsers holds every seated user with an id, the user included; seatUsers holds the
            // same without the user. With seats A (the user), B and one empty seat, micUsers is
            // [A, B] and seatUsers is [B].
            giftUsers.micUsers.value = onMic
            giftUsers.seatUsers.value = onMic.filter { it.userId != selfId }
        }
    }

    /** Publishes the room's ids, the user's role and the room's kind to the hosted sheets. */
    private fun shareRoomState(info: RoomInfo) {
        // The info's own id wins; the activity's id fills in when that is null.
        val systemId = info.roomSystemId?.toString() ?: mRoomSystemId.toString()
        commonViewModel.roomId.value = systemId
        commonViewModel.roomShowId.value = info.roomId ?: ""
        commonViewModel.role.value = info.getRole()
        commonViewModel.isGameRoom.value = info.isGameRoom()
        valriLorCtl.isEnabled.value = info.isGameRoom() // a game room's entry slot is the game's, not the turntable's
        commonViewModel.isPk.value = lantaRenViewModel.pkInfoLive.value?.isPkRoom() == true
        // roomExtra is a JSON string with room_type (-1 when unknown) and, for game rooms only,
        // game_id (empty when none). A non-game room of type 2 gives {"room_type":2}.
        val extra = org.json.JSONObject()
        extra.put("room_type", info.type ?: -1)
        if (info.isGameRoom()) extra.put("game_id", info.getGameId() ?: "")
        commonViewModel.roomExtra.value = extra.toString()
        // CurrentRoom is replaced only when its id changes, so its observers are not woken by
        // every room info.
        if (commonViewModel.currentRoomInfo.value?.roomUniqueId != systemId) {
            commonViewModel.currentRoomInfo.value = LantaRenCommonViewModel.CurrentRoom(systemId)
        }
    }

    /** Enters the TRTC audio room and the room's IM group; the seat list then arrives through the delegate. */
    fun enterRoom() {
        // Marks the room as entering before any callback can fire, so onNewIntent does not start a
        // second entry meanwhile.
        roomState = STATE_ENTERING
        LantaRenManager.getInstance().exitOtherRoom(mRoomSystemId)
        val trtc = TRTCVoiceRoom.sharedInstance(FwApp.getContext())
        mTRTCLantaRen = trtc
        // The delegate is attached before entering, so the first seat list and messages reach this
        // activity.
        trtc.setDelegate(roomDelegate)
        enterTrtcRoom()
        // Loads the room info, which observeRoom, the seat replay and the group check wait on.
        refreshRoom("enterRoom")
        TaskGiftManager.enterRoom(mRoomSystemId)
        ServiceRouter.get(GiftDialogService::class.java)?.loadGiftBubble()
        // These three checks run as separate coroutines; nothing orders them against each other.
        lifecycleScope.launch { checkRoomBlocked() }
        lifecycleScope.launch { sendRoomEventImMsg(mRoomSystemId.toString()) }
        lifecycleScope.launch { checkInviteOnCreate() }
        // The "back to room" notification stays while the user is in this room.
        runCatching {
            // A failure to start the service is caught by runCatching and does not stop the entry.
            startService(Intent(this, LantaRenService::class.java).putExtra("KEY_ROOM_ID", mRoomSystemId))
        }
    }

    /** Enters the TRTC audio room and joins the room's IM group; each half reports on its own. */
    fun enterTrtcRoom() {
        // Does nothing before enterRoom has set mTRTCLantaRen.
        val trtc = mTRTCLantaRen ?: return
        // Start time for the elapsed milliseconds that handleEnterRoomResult35 reports.
        val start = System.currentTimeMillis()
        // toInt() keeps only the low 32 bits of the id, so 4294967297 becomes 1.
        trtc.enterRoom(mRoomSystemId.toInt(),
            { code, msg -> handleEnterRoomResult35(start, this, code, msg) },
            { code, msg -> forwardEnterRoom(start, this, code, msg) })
    }

    /** Seats that came before the room's info: their users load the audience strip and the seat taps ask by the room's id, so they wait for it (observeRoom). */
    private var seatsBeforeInfo: List<TRTCVoiceRoomDef.SeatInfo>? = null

    /** Waiting for the room's info to decide whether this user creates the room's missing IM group. */
    private var pendingGroupCheck = false

    /**
     * The room's IM group does not exist yet (code 10010): the room's owner creates it with the
     * room's seats (10056: another entry made it meanwhile) and enters again; others are told the
     * room is not open.
     */
    fun onRoomGroupMissing() {
        val info = lantaRenViewModel.roomInfoLive.value
        // Called before the room info loaded: the case is remembered, and observeRoom calls this
        // again on the next info.
        if (info == null) {
            pendingGroupCheck = true
            return
        }
        pendingGroupCheck = false
        // Only the owner creates the group; everyone else gets the toast and stays on the screen.
        if (!info.isOwner()) {
            ToastUtils2.showToastRes(R.string.trtcvoiceroom_msg_close_room)
            return
        }
        val param = TRTCVoiceRoomDef.RoomParam()
        param.roomName = info.roomName
        param.coverUrl = info.roomCover
        param.seatCount = lantaRenViewModel.maxSeatCount
        param.needRequest = false
        // handleCreateRoomResult192 treats success and CODE_ROOM_EXISTS alike and calls
        // enterTrtcRoom again.
        mTRTCLantaRen?.createRoom(mRoomSystemId.toInt(), param) { code, msg -> handleCreateRoomResult192(this, code, msg) }
    }

    fun refreshRoom(from: String) {
        // The label names the caller and is passed on to the model with the room id.
        lantaRenViewModel.refreshAll(mRoomSystemId, from)
    }

    /** The seat list's positions are the model's seat indexes. */
    fun changeSeatIndexToModelIndex(index: Int): Int = index

    /**
     * Clears a stuck flag. With the flag set and the last request 12 s ago, it is cleared; 4 s
     * ago, it is kept. The time is stamped on every call, whether or not the flag was cleared.
     */
    fun resetTakingMic() {
        // A take-mic request older than 10 s is considered lost, so a new one may start.
        if (isTakingMic && System.currentTimeMillis() - lastTakeMicRequest > 10_000) {
            isTakingMic = false
        }
        lastTakeMicRequest = System.currentTimeMillis()
    }

    /**
     * 0 before the first call, so the first check sees a very large gap.
     */
    private var lastTakeMicRequest = 0L

    fun takeMicEvent(label: String?, success: Boolean, inviteRole: String?, inviteUserId: String?, isInvitedOnMic: Boolean = false) {
        // Reported as take_mic with the room id; success is sent as "1" or "0", and whether the
        // take came from an invitation as extra2.
        com.galviza.audiolive.common.report.ReportBuilder()
            .eventName("take_mic")
            .itemId(mRoomSystemId.toString())
            .label(label)
            .extra(if (success) "1" else "0")
            .extra1(inviteRole)
            .actionParam(inviteUserId)
            .extra2(if (isInvitedOnMic) "1" else "0")
            .send()
        // Only a success unmutes: the local audio goes live and the low-decibel report is told the
        // mic is on.
        if (success) {
            isMicMuted = false
            mTRTCLantaRen?.muteLocalAudio(false, true, null)
            LowDecibelReportHelper.isMicrophoneMuted = false
        }
    }

    /** Takes seat index (or switches to it when already seated). */
    fun takeSeat(index: Int, label: String?) {
        // Nothing happens when getUserInfo returns null.
        if (UserInfoService.getUserInfo() == null) return
        lifecycleScope.launch {
            // A seated user switches to the seat; anyone else takes it with no invite role and no
            // inviter.
            if (mSelfSeatIndex >= 0) switchSeatCoroutine(index)
            else startTakeSeatCoroutine(index, label, null, null)
        }
    }

    /** Takes seat [index] once the mic permission is granted; [label] says how ("take", "apply"). */
    fun startTakeSeat(index: Int, isInvited: Boolean, label: String?) {
        // Not invited: the same path as a tap on a free seat.
        if (!isInvited) {
            takeSeat(index, label)
            return
        }
        // Invited: always a take, never a switch, with the role "invite" and inviteOnMicUserId as
        // the inviter.
        lifecycleScope.launch { startTakeSeatCoroutine(index, label, "invite", inviteOnMicUserId) }
    }

    /** Re-reads the mic button after the mic permission was granted. */
    fun updateMicButton() = applyMicButtonStatus(mSelfSeatIndex >= 0)

    fun inviteTakeSeat(
        index: Int,
        user: UserSimpleInfoVO?,
        check: Boolean,
        source: String?,
        scene: String?,
        extra: String?
    ) {
        // With check set, a seat that is not available stops here with a toast, before the inviter
        // is stored.
        if (check && !lantaRenViewModel.isSeatAvailable(index)) {
            ToastUtils2.showToastRes(R.string.fetch_data_failed)
            return
        }
        // Stored before the coroutine starts, so startTakeSeat and InviteMicCallback.onCancel see
        // the same inviter.
        inviteOnMicUserId = user?.userId?.toString()
        inviteOnMicUserViewId = user?.userViewId?.toString()
        lifecycleScope.launch {
            // A negative index means any seat, so the first empty one is used; a negative result
            // from that search takes nothing.
            val seat = if (index >= 0) index else lantaRenViewModel.findFirstEmptySeat()
            // The label is source, else scene; the inviter is extra, else the stored inviter id.
            if (seat >= 0) startTakeSeatCoroutine(seat, source ?: scene, "invite", extra ?: inviteOnMicUserId)
        }
    }

    fun showInviteDialog(user: UserSimpleInfoVO, index: Int, fromCheck: Boolean) {
        // Not shown while the screen is finishing or the user is already seated.
        if (isFinishing || mSelfSeatIndex >= 0) return
        val dialog = com.galviza.audiolive.common.dialog.InviteMicDialog(this)
        dialog.listener = InviteMicCallback(this, user, index, fromCheck)
        dialog.show()
    }

    fun leaveSeat(force: Boolean, showToast: Boolean) {
        // An unseated user returns here unless force is set.
        if (mSelfSeatIndex < 0 && !force) return
        mTRTCLantaRen?.leaveSeat { code, msg ->
            if (code == 0) {
                // State changes only on code 0; after a failure the seat index and mute flag stay
                // as they were.
                mSelfSeatIndex = -1
                isMicMuted = true
                LowDecibelReportHelper.cancelReport()
                if (showToast) ToastUtils2.showToastRes(R.string.success)
            }
        }
    }

    fun toggleMic() {
        if (mSelfSeatIndex < 0) {
            // Not seated: the mic button takes the first free seat.
            val seat = lantaRenViewModel.findFirstEmptySeat()
            if (seat >= 0) takeSeat(seat, "mic_button") else ToastUtils2.showToastRes(R.string.fetch_data_failed)
            return
        }
        // Seated: the mute flips and is applied to local audio, the decibel report, the model and
        // the button, in that order.
        isMicMuted = !isMicMuted
        mTRTCLantaRen?.muteLocalAudio(isMicMuted, true, null)
        LowDecibelReportHelper.isMicrophoneMuted = isMicMuted
        lantaRenViewModel.updateUserMute(isMicMuted, false)
        applyMicButtonStatus(true)
    }

    fun applyMicButtonStatus(onSeat: Boolean) {
        // Lit only when seated and unmuted; off a seat the button is also dimmed to half alpha.
        binding.micIcon.isSelected = onSeat && !isMicMuted
        binding.micIcon.alpha = if (onSeat) 1f else 0.5f
    }

    fun showImMsg(msg: MsgEntity?) {
        msg ?: return
        // runOnUiThread runs the add at once on the main thread and posts it from any other
        // thread, so delegate and Rx callbacks can all call this.
        runOnUiThread { lantaRenViewModel.addMsg(msg) }
    }

    /** Sends [text] to the room chat as the user's message, as the input dialog's send does. */
    internal fun sendRoomText(text: String) {
        val msg = RoomMessageUtils.createTextMessage(text, null)
        // The message shows locally before it is sent. A failed send leaves the row and shows a
        // toast with the code and text.
        onTextSend(msg)
        RoomMessageUtils.sendRoomMessage(msg) { code, m -> if (code != 0) ToastUtils2.showToastText(getString(R.string.trtcvoiceroom_toast_sent_message_failure, code, m)) }
    }

    /** The room's effect SVGA view, on which the battle result animation plays. */
    val battleResultSvgaView: SvgaView?
        get() = if (::binding.isInitialized) binding.svgaEffect else null

    fun showInputDialog() {
        inputTextMsgDialog.setCancelable(true)
        inputTextMsgDialog.show()
    }

    /** Opens the input dialog with an @mention of [userId] ([userName]) already in the text. */
    fun showInputMsgDialogWithAt(userId: String?, userName: String?) {
        showInputDialog()
        inputTextMsgDialog.insertMention(UserTag().apply {
            id = userId
            nickname = userName
        })
    }

    override fun onInputHeightChanged(currentHeight: Int) {}

    override fun onTextSend(message: CustomRoomMessage) {
        showImMsg(MsgEntity.fromCustomRoomMessage(message))
    }

    /** Opens the gift panel for the room (to [targetUserId] when given). */
    fun showGiftDialog(targetUserId: String?, extras: Bundle? = null) {
        val postcard = ARouter.getInstance().build("/gift_func/GiftListDialogFragment")
            .withString("roomId", mRoomSystemId.toString())
            .withString("userId", targetUserId)
            .withString("refer", "chatroom")
        // The extras are merged into the route's arguments, such as the tabId or selectGiftId that
        // the handlers below pass.
        if (extras != null) postcard.with(extras)
        (postcard.navigation() as? BottomSheetDialogFragment)?.show(supportFragmentManager, "gift")
    }

    /**
     * Delivers an in-room broadcast from the task gift panel: ShowSelectObject opens the gift panel,
     * ScrollToPosition then reaches the open panel as the fragment result GIFT_PANEL_EVENT.
     */
    fun sendEventMessage(event: BroadCastEvent, vararg params: Pair<String, Any?>) {
        val extras = Bundle()
        extras.putString("event", event.name)
        // Int, Long, String and Boolean values are copied; any other type, or null, is dropped.
        // ("pos" to 3) becomes putInt("pos", 3) next to the event's name under "event".
        params.forEach { (key, value) ->
            when (value) {
                is Int -> extras.putInt(key, value)
                is Long -> extras.putLong(key, value)
                is String -> extras.putString(key, value)
                is Boolean -> extras.putBoolean(key, value)
            }
        }
        if (event == BroadCastEvent.ShowSelectObject) showGiftDialog(null, extras)
        else supportFragmentManager.setFragmentResult(GIFT_PANEL_EVENT, extras)
    }

    private fun routeFragment(path: String) {
        // Route targets that are not fragments are dropped.
        val fragment = ARouter.getInstance().build(path)
            .withString("roomId", mRoomSystemId.toString())
            .navigation() as? Fragment ?: return
        // DialogFragments show themselves under the path as tag; any other fragment replaces the
        // content of frame_extra.
        if (fragment is androidx.fragment.app.DialogFragment) {
            fragment.show(supportFragmentManager, path)
        } else {
            supportFragmentManager.beginTransaction().replace(R.id.frame_extra, fragment).commitAllowingStateLoss()
        }
    }

    /** Exit, keep the room floating, or (a task gift pending) claim it first. */
    private fun onExitClick() {
        val listener = object : ExitRoomDialogFragment.ExitListener {
            override fun onExit() = userPositiveExit(false)
            override fun onKeep() = minimize()
        }
        // A pending task gift picks the gift exit dialog; both dialogs share the same listener.
        if (TaskGiftManager.pendingGiftLiveData.value != null) {
            ExitRoomDialogGiftFragment.newInstance(mRoomSystemId).also { it.onClickListener = listener }.show(supportFragmentManager, "exit")
        } else {
            ExitRoomDialogFragment.newInstance().also { it.onClickListener = listener }.show(supportFragmentManager, "exit")
        }
    }

    /** Leaves to a floating room window, keeping the room's audio. */
    fun minimize() {
        val info = lantaRenViewModel.roomInfoLive.value
        // Without room info there is nothing to float, so the user exits instead.
        if (info == null) {
            userPositiveExit(false)
            return
        }
        // The float window gets a copy of the message list, not the model's own list.
        LantaRenManager.getInstance().showFloatRoom(info, ArrayList(lantaRenViewModel.msgList), RoomEventHandler(this, 0))
    }

    /**
     * Leaves the screen. With keepRoom (the floating window took over) the TRTC room stays entered;
     * otherwise the seat is left and the room is exited.
     */
    @JvmOverloads
    fun userPositiveExit(keepRoom: Boolean = false) {
        if (exiting) return
        exiting = true
        // With keepRoom the TRTC room is left as it is and only the screen finishes.
        if (!keepRoom) leaveRoom(true)
        intent?.putExtra("sys_exit", true)
        finish()
    }

    private fun leaveRoom(exitTrtc: Boolean) {
        // The delegate is always detached, so room events stop reaching this activity even when
        // the TRTC room stays.
        mTRTCLantaRen?.removeDelegate(roomDelegate)
        LowDecibelReportHelper.cancelReport()
        // Only an entered room is exited, and the seat is left first when the user holds one.
        if (exitTrtc && isEnteredRoom) {
            if (mSelfSeatIndex >= 0) leaveSeat(true, false)
            RoomExitUtils.exitRoom2(mRoomSystemId)
        }
        isEnteredRoom = false
        roomState = STATE_IDLE
    }

    override fun onDestroy() {
        // Drops posted runnables, such as the delayed check from checkInviteLater, so none runs on
        // a destroyed screen.
        handler.removeCallbacksAndMessages(null)
        if (::binding.isInitialized && !exiting) {
            // Destroyed without an exit (e.g. finished by the system): the room stays for the float window.
            mTRTCLantaRen?.removeDelegate(roomDelegate)
        } else if (exiting) {
            // The user left the room: its notification goes too.
            stopService(Intent(this, LantaRenService::class.java))
        }
        valriLorDispatcher?.subscription?.dispose() // its last subscription: the room's turntable messages
        giftBubbleHelper?.cancelAnimator()
        super.onDestroy()
    }

    // ---- TRTC room events ----

    private inner class RoomDelegate : TRTCVoiceRoomDelegate {
        override fun onError(code: Int, errorMsg: String?) {}
        override fun onWarning(code: Int, warningMsg: String?) {}
        override fun onDebugLog(line: String?) {}
        override fun onRoomDestroy(roomId: String?) {
            // The room's destruction ends the screen through showRoomClosedDialog, which shows a
            // toast and exits.
            showRoomClosedDialog(lantaRenViewModel.roomInfoLive.value, this@LantaRenActivity)
        }
        override fun onRoomInfoChange(roomInfo: TRTCVoiceRoomDef.RoomInfo?) {
            // The delegate's room info is not used; the server's copy is reloaded.
            refreshRoom("onRoomInfoChange")
        }
        override fun onSeatListChange(seatInfoList: MutableList<TRTCVoiceRoomDef.SeatInfo>?) {
            // Held until the first room info arrives. A later list overwrites an earlier held one,
            // so only the newest is replayed.
            if (lantaRenViewModel.roomInfoLive.value == null) seatsBeforeInfo = seatInfoList ?: emptyList()
            else lantaRenViewModel.onSeatListChange(seatInfoList ?: emptyList())
        }
        override fun onAnchorEnterSeat(index: Int, user: TRTCVoiceRoomDef.UserInfo?, isForce: Boolean) {}
        override fun onAnchorLeaveSeat(index: Int, user: TRTCVoiceRoomDef.UserInfo?, isForce: Boolean) {}
        override fun onMySelfLeaveSeat(p0: TRTCVoiceRoomDef.UserInfo?) {
            // Clears the seat index and dims the mic button; the mute flag is left as it is.
            mSelfSeatIndex = -1
            applyMicButtonStatus(false)
        }
        override fun onSeatForceMute(seatIndex: Int, userId: TXSeatInfo?, isMute: Boolean) {}
        override fun onSeatClose(seatIndex: Int, isClose: Boolean) {}
        override fun onSeatMute(seatIndex: Int, isMute: Boolean) {}
        override fun onTRTCAnchorEnter(userId: String?) {}
        override fun onTRTCAnchorExit(userId: String?) {}
        override fun onUserVolumeUpdate(volumes: MutableList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
            // Entries without a userId are credited to the current user, and skipped when there is
            // none.
            volumes?.forEach { v ->
                val uid = v.userId ?: UserInfoService.getUserInfo()?.userId ?: return@forEach
                LowDecibelReportHelper.onDecibelUpdate(v.volume, uid)
            }
        }
        override fun onUserMicrophoneMute(userId: String?, mute: Boolean) {
            lantaRenViewModel.updateSeatUserMute(userId, mute, false)
        }
        override fun onAudienceEnter(p0: TRTCVoiceRoomDef.UserInfo?) {}
        override fun onAudienceExit(p0: TRTCVoiceRoomDef.UserInfo?) {}
        override fun onReceiveNewInvitation(id: String?, inviter: String?, cmd: String?, content: String?) {}
        override fun onInviteeAccepted(id: String?, invitee: String?) {}
        override fun onInviteeRejected(id: String?, invitee: String?) {}
        override fun onInvitationCancelled(id: String?, inviter: String?) {}
        override fun onRecvRoomCustomMsg(cmd: String?, data: String?, userInfo: TRTCVoiceRoomDef.UserInfo?) {
            // Data that does not parse drops the message entirely.
            val message = app.util2.JsonUtils.fromJson2(data, CustomRoomMessage::class.java) ?: return
            if (cmd != null && userInfo != null) lantaRenViewModel.onRecvRoomCustomMsg(cmd, message, userInfo)
            // The room's turntable (opened, set up, started, spun, closed) goes to its dispatcher.
            if (cmd == CustomRoomMessage.LUCKY_PAN_MSG) message.turntableInfoVO?.let { RxBus.Holder.instance.post(ValriLorModelEvent(it)) }
            // Another room invites this one to a battle: its owner accepts or refuses.
            if (cmd == RoomBattleReceiveInviteMessage.ROOM_INVITATION_SENT && lantaRenViewModel.roomInfoLive.value?.isOwner() == true) {
                // Parsed a second time as the battle-invite type, and shown only to the room's
                // owner.
                app.util2.JsonUtils.fromJson2(data, RoomBattleReceiveInviteMessage::class.java)?.let { m ->
                    RoomBattleReceiveInvitationDialog.newInstance(m.opponentRoomId, m.invitationId, m.roomCover, m.roomName, m.roomShowId, m.text, m.durationType, 30)
                        .show(supportFragmentManager, "battle_invitation")
                }
            }
            // Every parsed message is also posted to customMsgLive, after the handling above.
            onRecvCustomRoomMessage(this@LantaRenActivity, message)
        }
        override fun onRecvRoomTextMsg(message: String?, userInfo: TRTCVoiceRoomDef.UserInfo?) {
            // Text messages are not parsed and go straight to the chat as plain entries.
            message ?: return
            showImMsg(MsgEntity().apply {
                content = message
                userId = userInfo?.userId
                userName = userInfo?.userName
                userAvatar = userInfo?.userAvatar
            })
        }
        override fun onSwitchToAudience() {}
        override fun onSwitchToAnchor() {}
    }

    /** Seat taps: a free seat is taken (or switched to); a taken seat opens the user's mini card. */
    class SeatClick(private val activity: LantaRenActivity) : LantaRenSeatAdapter.SeatClickListener {
        override fun onItemClick(view: View, index: Int) {
            // An index outside the seat list does nothing.
            val seat = activity.lantaRenViewModel.seatList.getOrNull(index) ?: return
            val userId = seat.userId
            if (userId.isNullOrEmpty()) {
                // A free seat that is closed ignores the tap.
                if (!seat.isClose) activity.takeSeat(index, "seat_click")
            } else {
                com.galviza.func.lantaren.ui.utils.MiniCardUtils.showMiniUserCard(userId, seat.userAvatar, seat.userName, activity.supportFragmentManager)
            }
        }
    }

    /** The room menu's entries, dispatched through the shared click handlers. */
    interface RoomMenuListener {
        fun onMenuClick(id: Int)

        /** An entry picked from the measured popup is a click on it. */
        fun onMenuSelected(id: Int) = onMenuClick(id)
    }

    /** The state of one invitation to a seat, read by InviteMicDialog. */
    class InviteMicCallback(
        val activity: LantaRenActivity,
        val inviteUser: UserSimpleInfoVO?,
        val seatIndex: Int,
        val checkSeat: Boolean,
    ) {
        val reportLabelOne: Boolean get() = checkSeat
        /**
         * checkSeat true marks a recommendation, reported as "recommend"; false marks a plain
         * invitation.
         */
        val inviteSource: String? get() = if (checkSeat) "recommend" else "invite"
        val inviteScene: String? get() = activity.from
        val inviteExtra: String? get() = activity.inviteUserId

        /**
         * Forgets the inviter, so a later plain take is not credited to them.
         */
        fun onCancel() {
            activity.inviteOnMicUserId = null
            activity.inviteOnMicUserViewId = null
        }
    }

    companion object {
        const val TAG = "LantaRenActivity"
        const val GIFT_PANEL_EVENT = "gift_panel_event"
        const val ROOM_ID = "room_id"
        const val ROOM_INFO = "room_info"
        const val INVITE_USER_ID = "inviteUserId"
        const val RED_PACKAGE_ID = "redPackageId"
        const val INPUT_PASSWORD = "inputPassword"
        const val FROM = "from"
        const val EXTRA_PARAMS = "extraParams"
        const val TRACE_ID = "traceId"

        /** IM: the room's group does not exist. */
        const val CODE_GROUP_NOT_FOUND = 10010
        /** createRoom: the room's group exists already. */
        const val CODE_ROOM_EXISTS = 10056

        /**
         * The values of roomState.
         */
        const val STATE_IDLE = 0
        const val STATE_ENTERING = 1
        const val STATE_ENTERED = 2

        /** The room id extra may come as a Long (app intents) or as a String (deep links). */
        fun readRoomId(intent: Intent?): Long {
            intent ?: return 0L
            val extras = intent.extras
            // Extras win over the data uri's query. An Int extra 7 gives 7; a query value " 42 "
            // gives 42 after trimming; "abc" gives 0.
            val raw = extras?.get(ROOM_ID) ?: intent.data?.getQueryParameter(ROOM_ID)
            return when (raw) {
                is Long -> raw
                is Int -> raw.toLong()
                is String -> raw.trim().toLongOrNull() ?: 0L
                else -> 0L
            }
        }

        /**
         * Opens the room screen. The current room is brought back instead of re-entered; with
         * allowDoubleOpen false a tap on the room the user is already in does nothing.
         */
        @JvmStatic
        @JvmOverloads
        fun enterRoomWithDefaults(
            context: Context,
            roomId: Long?,
            roomInfo: RoomInfo? = null,
            action: String? = null,
            allowDoubleOpen: Boolean = true,
            entrySource: String? = null,
            country: String? = null,
            roomTag: String? = null,
            subType: String? = null,
            entrance: String? = null,
            page_source: String? = null,
            extraParams: String? = null,
            traceId: String? = null,
            inviteUserId: String? = null,
            needCheckLiveUserType: Boolean = false,
            password: String? = null,
            redPackageId: String? = null,
        ) {
            // roomId wins over the info's id; when both are null nothing opens.
            val id = roomId ?: roomInfo?.roomSystemId ?: return
            // Skipped only when double-open is off, the manager's current room has this id, and a
            // LantaRenActivity is alive.
            if (!allowDoubleOpen && LantaRenManager.getInstance().roomInfo?.roomSystemId == id && isInRoom()) return
            val intent = Intent(context, LantaRenActivity::class.java)
            intent.putExtra(ROOM_ID, id)
            if (roomInfo != null) intent.putExtra(ROOM_INFO, roomInfo)
            // FROM holds action, else entrySource, else page_source.
            intent.putExtra(FROM, action ?: entrySource ?: page_source)
            intent.putExtra("entrySource", entrySource)
            intent.putExtra("country", country)
            intent.putExtra("roomTag", roomTag)
            intent.putExtra("subType", subType)
            intent.putExtra("entrance", entrance)
            intent.putExtra(EXTRA_PARAMS, extraParams)
            intent.putExtra(TRACE_ID, traceId)
            intent.putExtra(INVITE_USER_ID, inviteUserId)
            intent.putExtra("needCheckLiveUserType", needCheckLiveUserType)
            intent.putExtra(INPUT_PASSWORD, password)
            intent.putExtra(RED_PACKAGE_ID, redPackageId)
            // A context that is not an activity needs NEW_TASK to start one.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A room screen already on top gets onNewIntent instead of a new instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }

        /**
         * Same as enterRoomWithDefaults, with no trace, invite, password or packet id.
         */
        @JvmStatic
        @JvmOverloads
        fun enterRoomChecked(
            context: Context,
            roomId: Long?,
            roomInfo: RoomInfo? = null,
            action: String? = null,
            allowDoubleOpen: Boolean = true,
            entrySource: String? = null,
            country: String? = null,
            roomTag: String? = null,
            subType: String? = null,
            entrance: String? = null,
            page_source: String? = null,
            extraParams: String? = null,
            needCheckLiveUserType: Boolean = false,
        ) = enterRoomWithDefaults(context, roomId, roomInfo, action, allowDoubleOpen, entrySource, country,
            roomTag, subType, entrance, page_source, extraParams, needCheckLiveUserType = needCheckLiveUserType)

        /**
         * Does nothing when either the context or the info is null.
         */
        @JvmStatic
        fun enterRoomWithInfo(context: Context?, roomInfo: RoomInfo?) {
            context ?: return
            roomInfo ?: return
            enterRoomWithDefaults(context, roomInfo.roomSystemId, roomInfo)
        }

        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, roomInfo: RoomInfo?, action: String? = null) {
            context ?: return
            roomInfo ?: return
            enterRoomWithDefaults(context, roomInfo.roomSystemId, roomInfo, action)
        }

        /** Back from the floating window into the room it holds. */
        @JvmStatic
        fun enterRoom(context: Context, roomInfo: RoomInfo, allowDoubleOpen: Boolean, inviteCache: Any?) {
            // FROM is set to "float" for the return from the floating window; inviteCache is not
            // passed on.
            enterRoomWithDefaults(context, roomInfo.roomSystemId, roomInfo, "float", allowDoubleOpen)
        }

        /**
         * Checked through the activity tracker by class name.
         */
        private fun isInRoom(): Boolean =
            lifecycle.ActivityTracker.getInstance().hasActivityNamed("LantaRenActivity")

        @JvmStatic
        fun newInstance(): RoomFragment = RoomFragment()

        // ---- relays: the package's Rx consumers and dispatchers hand a value to the function they wrap ----

        @Suppress("UNCHECKED_CAST")
        private fun relay(target: Any?, value: Any?): Any? = (target as? Function1<Any?, Any?>)?.invoke(value)

        /**
         * Each of these hands the value to relay, which casts the target to Function1<Any?, Any?>
         * without a check, so the argument's type is only tested when the function body uses it.
         */
        @JvmStatic fun invokeRxBusConsumer(target: Function1<*, *>, value: Any?) { relay(target, value) }
        @JvmStatic fun acceptRxEvent109(target: Function1<*, *>, value: Any?) { relay(target, value) }
        @JvmStatic fun dispatchRoomRxEventFourth(target: Function1<*, *>, value: Any?) { relay(target, value) }
        @JvmStatic fun onRxBusMessage(target: Function1<*, *>, value: Any?) { relay(target, value) }
        @JvmStatic fun handleRoomEvent(target: Function1<*, *>, value: Any?) { relay(target, value) }
        @JvmStatic fun dispatchRoomRxEventThird(target: Function1<*, *>, value: Any?) { relay(target, value) }
        @JvmStatic fun acceptRoomRxEvent(target: Function1<*, *>, value: Any?) { relay(target, value) }
        @JvmStatic fun dispatchRoomRxEventAlt(target: Function1<*, *>, value: Any?) { relay(target, value) }
        @JvmStatic fun acceptRxEvent101(target: Function1<*, *>, value: Any?) { relay(target, value) }
        @JvmStatic fun forwardW2Event(target: Function1<*, *>, value: Any?) { relay(target, value) }
        @JvmStatic fun acceptRxEvent78(target: Function1<*, *>, value: Any?) { relay(target, value) }
        @JvmStatic fun onRxBusEvent(target: Function1<*, *>, value: Any?) { relay(target, value) }
        @JvmStatic fun acceptRxEvent41(target: Function1<*, *>, value: Any?) { relay(target, value) }
        @JvmStatic fun dispatchRoomRxEvent(target: Function1<*, *>, value: Any?) { relay(target, value) }
        @JvmStatic fun onOtherLiveDataEvent(target: Function1<*, *>, value: Any?) { relay(target, value) }
        @JvmStatic fun acceptDispatcherEvent(target: Function1<*, *>, value: Any?) { relay(target, value) }
        @JvmStatic fun forwardPEvent(target: Function1<*, *>, value: Any?) { relay(target, value) }
        @JvmStatic fun dispatchPEvent(target: Function1<*, *>, value: Any?) { relay(target, value) }
        @JvmStatic fun initState(target: Function1<*, *>, value: Any?) { relay(target, value) }
        @JvmStatic fun showFailureDialog(target: Function1<*, *>, value: Any?) { relay(target, value) }
        @JvmStatic fun refreshFunctionView(target: Function1<*, *>, value: Any?) { relay(target, value) }
        @JvmStatic fun acceptRoomEvent(target: LantaRenEventFunction, value: Any?) { target.invoke(value) }
        @JvmStatic fun acceptRoomEvent(target: LantaRenEventCallback, value: Any?) { target.invoke(value) }
        @JvmStatic fun acceptRoomUpdateEvent(target: LantaRenEventFunction, value: Any?) { target.invoke(value) }
        @JvmStatic fun handleRoomError(target: Function1<*, *>, value: Any?) { relay(target, value) }

        // ---- errors of the room's Rx streams: logged, the stream's owner decides what follows ----

        @JvmStatic fun handleRxError(t: Throwable?): Any? { android.util.Log.e(TAG, "room rx error", t); return Unit }
        /**
         * All error paths share handleRxError, which logs under TAG and returns Unit; nothing here
         * resubscribes.
         */
        @JvmStatic fun handleRxError47(t: Throwable?): Any? = handleRxError(t)
        @JvmStatic fun handleNewbieError120(activity: LantaRenActivity, t: Throwable?): Any? = handleRxError(t)

        // ---- room events posted on the RxBus ----

        private fun refresh(activity: LantaRenActivity, from: String): Any? {
            // No refresh once the screen is finishing; the label names the event kind for the
            // model.
            if (!activity.isFinishing) activity.refreshRoom(from)
            return Unit
        }

        /**
         * Each of these turns an event into a labelled refresh and does not read the event itself.
         */
        @JvmStatic fun routeRxBusEvent(a: LantaRenActivity, e: Any?): Any? = refresh(a, "RoomActionEvent")
        @JvmStatic fun routeRxBusUpdate(a: LantaRenActivity, e: Any?): Any? = refresh(a, "RoomRefreshEvent")
        @JvmStatic fun handleRoomUpdateEvent(a: LantaRenActivity, e: Any?): Any? = refresh(a, "RoomUpdateEvent")
        @JvmStatic fun handleRxEvent96(a: LantaRenActivity, e: Any?): Any? = refresh(a, "RoomChangeEvent")
        /** The user's own change in the room's settings (ROOM_INFO_CHANGED reaches only the others): shown at once, as the settings reopen it, then refreshed. */
        @JvmStatic fun forwardRoomInfoEvent(a: LantaRenActivity, e: Any?): Any? {
            (e as? app.lantaren.event.RoomInfoEvent)?.let { a.lantaRenViewModel.roomInfoLive.value = it.roomInfo }
            // The event's info is shown first, and the server's copy then loads over it.
            return refresh(a, "RoomInfoEvent")
        }
        /** The gift bubble's tap (its label the bubble's tab id) and the lucky-gift notice's go: the gift panel opens, on that tab when given. */
        @JvmStatic fun handleRxBusSignal(a: LantaRenActivity, e: Any?): Any? =
            if (a.isFinishing) Unit else a.showGiftDialog(null, Bundle().apply { putString("tabId", (e as event.ConfigEvent).label) })
        @JvmStatic fun handlePkStartEvent(a: LantaRenActivity, e: Any?): Any? = refresh(a, "PkStartEvent")
        @JvmStatic fun handleActiveStateEvent(a: LantaRenActivity, e: Any?): Any? {
            // The sheet is given this room's id under ARG_ROOM_ID.
            if (!a.isFinishing) com.galviza.func.lantaren.ui.popwidget.GiftRecordFragmentBottomSheet().apply {
                arguments = Bundle().apply { putLong(com.galviza.func.lantaren.ui.popwidget.GiftRecordListFragment.ARG_ROOM_ID, a.mRoomSystemId) }
            }.show(a.supportFragmentManager, "gift_record")
            return Unit
        }
        @JvmStatic fun handleValriLorUpdateEvent(a: LantaRenActivity, e: Any?): Any? = refresh(a, "ValriLorUpdateEvent")
        @JvmStatic fun handleRxEvent53(a: LantaRenActivity, e: Any?): Any? = refresh(a, "ValriLorStateEvent")
        /** The turntable's state as the dispatcher hands it on: the tools panel's switch shows whether it is open. */
        @JvmStatic fun forwardValriLorEvent(a: LantaRenActivity, e: Any?): Any? {
            (e as? ValriLorEvent)?.let { a.valriLorCtl.turntableSwitchLive.value = it.valriLorModel.openStatus == 1 }
            return Unit
        }
        @JvmStatic fun handleRxEvent90(a: LantaRenActivity, e: Any?): Any? = refresh(a, "RoomNoticeEvent")
        @JvmStatic fun handleRxBusEvent(a: LantaRenActivity, e: Any?): Any? = refresh(a, "MicPermissionEvent")
        @JvmStatic fun onRxBusRoomEvent(a: LantaRenActivity, e: Any?): Any? = refresh(a, "FirstLoadEvent")
        @JvmStatic fun handleRoomSystemEvent(a: LantaRenActivity, e: Any?): Any? = refresh(a, "RoomSystemEvent")
        @JvmStatic fun handleSystemMessageEvent(a: LantaRenActivity, e: Any?): Any? = refresh(a, "SystemMessageEvent")
        @JvmStatic fun handleBroadcastEvent(a: LantaRenActivity, e: Any?): Any? = refresh(a, "BroadcastEvent")
        /** A claimed password packet: its password goes to the room chat as the user's message. */
        @JvmStatic fun handleUserInfoEvent(a: LantaRenActivity, e: Any?): Any? {
            (e as? event.UserInfoEvent)?.tag?.takeIf { it.isNotEmpty() && !a.isFinishing }?.let { a.sendRoomText(it) }; return Unit
        }
        @JvmStatic fun handleUserIdNicknameEvent(a: LantaRenActivity, e: Any?): Any? = refresh(a, "UserIdNicknameEvent")
        @JvmStatic fun forwardUserIdsEvent(a: LantaRenActivity, e: Any?): Any? = refresh(a, "UserIdsEvent")
        @JvmStatic fun handleTextUpdateEvent(a: LantaRenActivity, e: Any?): Any? = refresh(a, "TextUpdateEvent")
        /** A user's row in the mic queue or a game's showMiniCard: that user's card, as a tap on a seated user shows it. */
        @JvmStatic fun handleRxEvent42(a: LantaRenActivity, e: Any?): Any? {
            if (!a.isFinishing) com.galviza.func.lantaren.ui.utils.MiniCardUtils.showMiniUserCard((e as? event.TextEvent)?.text, manager = a.supportFragmentManager); return Unit
        }
        @JvmStatic fun handleRxEvent60(a: LantaRenActivity, e: Any?): Any? = refresh(a, "TypeTimeEvent")
        @JvmStatic fun handleRxEvent84(a: LantaRenActivity, e: Any?): Any? = refresh(a, "DialogEvent")
        /** The newbie ball's task tabs: the task's text said in the room's chat, the room followed, the gift panel (on the task's gift), a free seat taken. */
        @JvmStatic fun handleNewbieEvent118(a: LantaRenActivity, e: Any?): Any? {
            val event = e as? event.StringEvent ?: return Unit
            if (a.isFinishing) return Unit
            // Unknown event names do nothing. SEND_GIFT with a non-numeric extra opens the panel
            // with no gift chosen, and TO_IN_MIC acts only for an unseated user, through
            // toggleMic, which takes the first free seat.
            when (event.event) {
                "SEND_MESSAGE" -> event.extra?.takeIf { it.isNotBlank() }?.let { a.sendRoomText(it) }
                "TO_FOLLOW" -> ViewModelProvider(a).get(com.galviza.func.lantaren.ui.popwidget.ItemProfileViewModel::class.java).followRoom(a.mRoomSystemId)
                "SEND_GIFT" -> a.showGiftDialog(null, event.extra?.toLongOrNull()?.let { Bundle().apply { putLong("selectGiftId", it); putBoolean("focusGift", true) } })
                "TO_IN_MIC" -> if (a.mSelfSeatIndex < 0) a.toggleMic()
            }
            return Unit
        }
        @JvmStatic fun forwardChatAckEvent(a: LantaRenActivity, e: Any?): Any? = refresh(a, "ChatAckEvent")
        @JvmStatic fun forwardRocketEvent(a: LantaRenActivity, e: Any?): Any? = if (a.isFinishing) Unit else com.galviza.func.lantaren.rocket.RoomRocketDialogFragment.show(a.supportFragmentManager)
        @JvmStatic fun forwardRocketRewardEvent(a: LantaRenActivity, e: Any?): Any? = refresh(a, "RocketRewardEvent")
        @JvmStatic fun handleRocketResult114(a: LantaRenActivity, e: Any?): Any? = refresh(a, "RocketResult")
        /** An emoji of this room's panel goes to the room as EMOJI_MSG; its chat row shows once sent (ids "1", "2", "3" and "pic" go their own ways). */
        @JvmStatic fun handleRxEvent77(a: LantaRenActivity, e: Any?): Any? {
            val event = e as? event.EmojiEvent ?: return Unit
            // Emoji picked for another room's panel are ignored.
            if (a.isFinishing || event.emojiKey != a.mRoomSystemId.toString()) return Unit
            if (event.emojiInfo.id in listOf("1", "2", "3", "pic")) return Unit
            // Sent as a custom EMOJI_MSG with the sender's simple info; the chat row is added only
            // after a code 0 reply.
            val msg = CustomRoomMessage("EMOJI_MSG").apply {
                roomId = a.mRoomSystemId
                userSimpleInfo = UserInfoService.getUserInfo()?.let { UserSimpleInfoVO.createFromUserInfo(it) }
                emojiInfo = event.emojiInfo
            }
            RoomMessageUtils.sendRoomMessage(msg) { code, text ->
                if (code == 0) a.showImMsg(MsgEntity.fromCustomRoomMessage(msg))
                else ToastUtils2.showToastText(a.getString(R.string.trtcvoiceroom_toast_sent_message_failure, code, text))
            }
            return Unit
        }
        @JvmStatic fun handleTaskGift(a: LantaRenActivity, e: Any?): Any? {
            (a.supportFragmentManager.findFragmentById(R.id.frame_gift) as? RoomFragment)?.showTaskGift(); return Unit
        }
        /** The gift bubble's data (loadGiftBubble, null while it loads): the room shows its bubble and carousel, their showings kept under "gift_bubble_anim". */
        @JvmStatic fun handleGiftBubbleResult(a: LantaRenActivity, e: Any?): Any? {
            if (e !is GiftBubbleResultData || a.isFinishing) return Unit
            // A missing value gives null from Gson and is replaced by an empty JsonObject.
            val shown = Gson().fromJson(SpKv.getInstance("user_info_sp").getString("gift_bubble_anim"), JsonObject::class.java) ?: JsonObject()
            // The previous helper's animator is stopped before the helper is replaced, so two
            // bubble swings never run at once.
            a.giftBubbleHelper?.cancelAnimator()
            a.giftBubbleHelper = GiftBubbleHelper(a.binding, e, a.mRoomSystemId).apply { showBubble(shown); showCarouselAnim(shown) }
            return Unit
        }
        @JvmStatic fun onListLoaded(a: LantaRenActivity, e: Any?): Any? = refresh(a, "onListLoaded")
        @JvmStatic fun handlePairResult(a: LantaRenActivity, e: Any?): Any? = refresh(a, "Pair")
        @JvmStatic fun onMatchStateChanged(a: LantaRenActivity, e: Any?): Any? = refresh(a, "MatchState")
        @JvmStatic fun onToggleChanged(a: LantaRenActivity, e: Any?): Any? = refresh(a, "toggle")

        /** ForcedEvent: the user was removed from the room (kicked, banned, room closed). */
        @JvmStatic fun handleRxEvent38(a: LantaRenActivity, e: Any?): Any? { a.userPositiveExit(false); return Unit }
        /** FinishEvent: the user leaves the room for a match or a 1v1 voice chat that starts. */
        @JvmStatic fun handleRxEvent70(a: LantaRenActivity, e: Any?): Any? { a.userPositiveExit(false); return Unit }

        /**
         * postValue, so this can be called from any thread.
         */
        @JvmStatic fun updatePkInfo(a: LantaRenActivity, info: com.galviza.audiolive.common.data.PkInfo?): Any? {
            a.lantaRenViewModel.pkInfoLive.postValue(info); return Unit
        }
        @JvmStatic fun handlePkInfo(a: LantaRenActivity, info: com.galviza.audiolive.common.data.PkInfo?): Any? = updatePkInfo(a, info)
        /**
         * These accept their value and do nothing.
         */
        @JvmStatic fun onInitDataValue(a: LantaRenActivity, value: Int?): Any? = Unit
        @JvmStatic fun handleIntValue(a: LantaRenActivity, value: Int?): Any? = Unit
        @JvmStatic fun handleDataFlag152(a: LantaRenActivity, flag: Boolean?): Any? = Unit
        /**
         * A null count is ignored instead of clearing the display.
         */
        @JvmStatic fun handleLongUpdate(a: LantaRenActivity, value: Long?): Any? {
            if (value != null) a.lantaRenViewModel.onlineNumLive.postValue(value); return Unit
        }
        @JvmStatic fun handleLongResult(a: LantaRenActivity, value: Long?): Any? = handleLongUpdate(a, value)
        @JvmStatic fun onOtherRoomIdChanged(a: LantaRenActivity, roomId: Long?): Any? {
            a.lantaRenViewModel.setSelectedRoomId(roomId); return Unit
        }
        @JvmStatic fun handleOtherLiveData(a: LantaRenActivity, counts: Any?): Any? = Unit
        @JvmStatic fun handleUserInfo(a: LantaRenActivity, info: Any?): Any? = refresh(a, "UserInfo")
        @JvmStatic fun handleBadgeData(data: Any?): Any? = Unit

        /**
         * The first refreshes on a battle invite; the four after it ignore their value.
         */
        @JvmStatic fun `switchLanguageView$lambda$139`(a: LantaRenActivity, e: Any?): Any? = refresh(a, "RoomBattleInviteEvent")
        @JvmStatic fun `switchLanguageView$lambda$140`(a: LantaRenActivity, e: Boolean?): Any? = Unit
        @JvmStatic fun `switchLanguageView$lambda$141`(a: LantaRenActivity, e: List<*>?): Any? = Unit
        @JvmStatic fun `switchLanguageView$lambda$142`(a: LantaRenActivity, e: List<*>?): Any? = Unit
        @JvmStatic fun `switchLanguageView$lambda$165`(a: LantaRenActivity, e: Any?): Any? = Unit

        // ---- room info ----

        @JvmStatic fun applyRoomInfo(info: RoomInfo?, a: LantaRenActivity): Any? {
            info ?: return Unit
            // Returns before touching views when onCreate stopped before the binding was set.
            if (!a::binding.isInitialized) return Unit
            a.binding.nameText.text = info.roomName
            a.binding.roomIdText.text = info.roomId
            a.binding.onlineText.text = info.memberNum.toString()
            // The manager keeps the latest info and id; enterRoomWithDefaults compares against
            // that id for double-open.
            LantaRenManager.getInstance().roomInfo = info
            LantaRenManager.getInstance().currentRoomId = info.roomSystemId
            return Unit
        }
        @JvmStatic fun handleRoomInfo(info: RoomInfo?, a: LantaRenActivity): Any? = applyRoomInfo(info, a)
        @JvmStatic fun forwardFamilyMsg(info: RoomInfo?, a: LantaRenActivity): Any? = applyRoomInfo(info, a)
        @JvmStatic fun isFamilyTagRoom(info: RoomInfo): Boolean = info.familyTag != null
        @JvmStatic fun buildFamilyTag(info: RoomInfo): Any? = info.familyTag
        @JvmStatic fun forwardFamilyTag(info: RoomInfo): Any? = info.familyTag
        @JvmStatic fun forwardMicInvitation(info: RoomInfo?, a: LantaRenActivity): Any? {
            a.checkInviteLater(); return Unit
        }

        @JvmStatic
        fun showRoomClosedDialog(info: RoomInfo?, a: LantaRenActivity): Any? {
            // A finishing screen neither shows the toast nor exits again.
            if (a.isFinishing) return Unit
            ToastUtils2.showToastRes(R.string.trtcvoiceroom_msg_close_room)
            a.userPositiveExit(false)
            return Unit
        }

        // ---- enter / seat results ----

        @JvmStatic
        fun handleEnterRoomResult35(start: Long, a: LantaRenActivity, code: Int, msg: String?) {
            // Reports enterTrtcRoom with the code, message and elapsed time: a start at t and a
            // callback at t+850 ms reports "850".
            com.galviza.audiolive.common.report.ReportBuilder().eventName("enterTrtcRoom")
                .itemId(a.mRoomSystemId.toString()).extra(code.toString()).extra1(msg)
                .actionParam((System.currentTimeMillis() - start).toString()).send()
            if (code != 0) ToastUtils2.showToastMessage(msg)
        }

        @JvmStatic
        fun forwardEnterRoom(start: Long, a: LantaRenActivity, code: Int, msg: String?) {
            // Entered: the state is set, and a welcome is sent when the info is already loaded;
            // without info no welcome goes out.
            if (code == 0) {
                a.isEnteredRoom = true
                a.roomState = STATE_ENTERED
                a.lantaRenViewModel.roomInfoLive.value?.let { info ->
                    a.lifecycleScope.launch { a.sendWelcome(info) }
                }
            } else if (code == CODE_GROUP_NOT_FOUND) {
                a.onRoomGroupMissing()
            } else {
                ToastUtils2.showToastMessage(msg)
            }
        }

        @JvmStatic fun handleRoomActionResult(a: LantaRenActivity, code: Int, msg: String?) {
            if (code != 0) ToastUtils2.showToastMessage(msg)
        }
        @JvmStatic fun handleCreateRoomResult192(a: LantaRenActivity, code: Int, msg: String?) {
            // CODE_ROOM_EXISTS counts as success, since the group is there either way, so entering
            // is tried again.
            if (code == 0 || code == CODE_ROOM_EXISTS) a.enterTrtcRoom()
            else ToastUtils2.showToastMessage(msg)
        }
        @JvmStatic fun onCloseSeatResult(code: Int, msg: String?) {
            if (code != 0) ToastUtils2.showToastMessage(msg)
        }
        @JvmStatic fun `enterIMRoom$lambda$199`(a: LantaRenActivity, enable: Boolean, code: Int, msg: String?) {
            if (code != 0) ToastUtils2.showToastMessage(msg)
        }
        /**
         * Passes 0 as the start time, which forwardEnterRoom does not read.
         */
        @JvmStatic fun `enterIMRoom$lambda$203`(a: LantaRenActivity, code: Int, msg: String?) = forwardEnterRoom(0L, a, code, msg)
        @JvmStatic fun `applyMicButtonStatus$lambda$31`(a: LantaRenActivity, enable: Boolean, code: Int, msg: String?) {
            if (code == 0) a.applyMicButtonStatus(enable)
        }
        /** A seat switch's result: the emoji on the old seat is cleared once the switch succeeded. */
        @JvmStatic fun handleSwitchSeatResult(a: LantaRenActivity, code: Int, msg: String?) {
            // On success the model's emoji job is cancelled; otherwise the message is shown.
            if (code == 0) a.lantaRenViewModel.emojiJob?.cancel(null) else ToastUtils2.showToastMessage(msg)
        }
        /** Shown after a user joined the room's members from the seat check. */
        @JvmStatic fun showWelcomeMemberToast(): Any? {
            ToastUtils2.showRes(R.string.pop_welcome_member); return Unit
        }
        @JvmStatic fun `superOnCreate$lambda$201`(a: LantaRenActivity, height: Int) {}

        // ---- seat / mic ----

        @JvmStatic fun runResetTakingMic12(a: LantaRenActivity) = a.resetTakingMic()
        /**
         * A non-numeric id gives null.
         */
        @JvmStatic fun getInviteUserLongId(a: LantaRenActivity): Long? = a.inviteUserId?.toLongOrNull()
        @JvmStatic fun getInviteUserId2(a: LantaRenActivity): String? = a.inviteUserId
        @JvmStatic fun getRedPkgId2(a: LantaRenActivity): String? = a.redPkgId
        @JvmStatic fun getRoomState(a: LantaRenActivity): Int = a.roomState
        @JvmStatic fun getViewModelFactory(a: LantaRenActivity): ViewModelProvider.Factory = a.defaultViewModelProviderFactory
        @JvmStatic fun getInputTextMsgDialog(a: LantaRenActivity): InputTextMsgDialog = a.inputTextMsgDialog
        @JvmStatic fun getHideEnterRoomMsgRunnable2(a: LantaRenActivity): Runnable = a.hideEnterRoomMsgRunnable
        @JvmStatic fun hideEnterRoomMsg(a: LantaRenActivity) {
            if (a::binding.isInitialized) a.binding.tipsLayout.visibility = View.GONE
        }
        @JvmStatic fun getConnectivityManager2(): ConnectivityManager? =
            FwApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @JvmStatic fun createTrtcLantaRen(a: LantaRenActivity): TRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(a)

        // ---- clicks ----

        @JvmStatic fun `setupListeners$lambda$157`(a: LantaRenActivity, v: View?) = a.toggleMic()
        /**
         * Several of these click handlers share an action; three of them open the gift panel with
         * no target.
         */
        @JvmStatic fun `setupListeners$lambda$158`(a: LantaRenActivity, v: View?) = a.showGiftDialog(null)
        @JvmStatic fun `setupListeners$lambda$161`(a: LantaRenActivity, v: View?) = a.showInputDialog()
        @JvmStatic fun `setupListeners$lambda$194`(a: LantaRenActivity, v: View?) = a.onExitClick()
        @JvmStatic fun `setupListeners$lambda$195`(a: LantaRenActivity, v: View?) = a.minimize()
        @JvmStatic fun `setupListeners$lambda$201`(a: LantaRenActivity, v: View?) = a.refreshRoom("click")
        @JvmStatic fun onViewClickFirst(a: LantaRenActivity, v: View?) = a.toggleMic()
        @JvmStatic fun onViewClickSecond(a: LantaRenActivity, v: View?) = a.showGiftDialog(null)
        @JvmStatic fun onViewClickThird(a: LantaRenActivity, v: View?) = a.showInputDialog()
        @JvmStatic fun onViewClickFourth(a: LantaRenActivity, v: View?) = a.onExitClick()
        @JvmStatic fun onViewClickFifth(a: LantaRenActivity, v: View?) = a.minimize()
        @JvmStatic fun forwardListenerClickAlt(a: LantaRenActivity, v: View?) = a.showInputDialog()
        @JvmStatic fun onListenerClick(a: LantaRenActivity, v: View?) = a.refreshRoom("click")
        @JvmStatic fun onListenerClick172(a: LantaRenActivity, v: View?) = a.minimize()
        @JvmStatic fun onListenerClick182(a: LantaRenActivity, v: View?) = a.showGiftDialog(null)
        @JvmStatic fun onListenerClick187(a: LantaRenActivity, v: View?) = a.onExitClick()
        @JvmStatic fun onRoomViewClick(a: LantaRenActivity, v: View?) = MenuItemClickListener(a).onMenuItemClick(R.id.menu_setting)
        @JvmStatic fun onRoomInfoClick(a: LantaRenActivity, info: RoomInfo?, v: View?) = MenuItemClickListener(a).onMenuItemClick(R.id.menu_setting)
        @JvmStatic fun onClick(a: LantaRenActivity, info: RoomInfo?, v: View?) = MenuItemClickListener(a).onMenuItemClick(R.id.menu_share)
        /** The family tag opens the room's settings page, where the room's family is shown. */
        @JvmStatic fun onFamilyTagClick(a: LantaRenActivity, info: RoomInfo?, v: View?) {
            if (info?.familyTag != null) MenuItemClickListener(a).onMenuItemClick(R.id.menu_setting)
        }
        @JvmStatic fun onRoomClick(v: View?) {}
        @JvmStatic fun handleViewClick(v: View?) {}
        /**
         * Dialog buttons that only dismiss.
         */
        @JvmStatic fun onDialogButtonClick(dialog: DialogInterface?, which: Int) { dialog?.dismiss() }
        @JvmStatic fun onDialogConfirmClick(dialog: DialogInterface?, which: Int) { dialog?.dismiss() }
        @JvmStatic fun onDialogAction(dialog: DialogInterface?) { dialog?.dismiss() }
        /**
         * Dismisses first, then leaves the room for good.
         */
        @JvmStatic fun onDialogConfirm107(a: LantaRenActivity, dialog: DialogInterface?, which: Int) {
            dialog?.dismiss(); a.userPositiveExit(false)
        }
        @JvmStatic fun onDialogShown(a: LantaRenActivity, dialog: DialogInterface?) {}
        @JvmStatic fun onCustomMsgDialogDismissed(a: LantaRenActivity, dialog: DialogInterface?): Any? = Unit
        @JvmStatic fun `onCustomRoomMessageMenuShow$lambda$233`(m: CustomRoomMessage?, a: LantaRenActivity, position: Int, d: DialogInterface?, which: Int) { d?.dismiss() }
        @JvmStatic fun `onCustomRoomMessageMenuShow$lambda$234`(m: CustomRoomMessage?, a: LantaRenActivity, d: DialogInterface?) {}
        @JvmStatic fun `onCustomRoomMessageMenuDismiss$lambda$232$lambda$231`(m: CustomRoomMessage?, a: LantaRenActivity, position: Int, d: DialogInterface?, which: Int) { d?.dismiss() }
        @JvmStatic fun onPayProblemDialogResult(user: UserSimpleInfoVO?, a: LantaRenActivity, ok: Boolean?): Any? {
            // Only a confirmed result opens the gift panel, aimed at the user when known.
            if (ok == true) a.showGiftDialog(user?.userId?.toString()); return Unit
        }

        // ---- deferred work ----

        @JvmStatic fun `showGuide$lambda$115`(a: LantaRenActivity) {
            // Skipped when the layout was never bound.
            if (a::binding.isInitialized) a.roomGuildHelper?.showGuide(a.binding.micIcon)
        }
        /**
         * The deferred runnables all end in a refresh labelled with where they came from.
         */
        @JvmStatic fun `startTimerRefresh$lambda$31`(a: LantaRenActivity) = a.refreshRoom("timer")
        @JvmStatic fun runQueuedAction(a: LantaRenActivity) = a.refreshRoom("queued")
        @JvmStatic fun runDeferredAction(a: LantaRenActivity) = a.refreshRoom("deferred")
        @JvmStatic fun runPendingAction(a: LantaRenActivity) = a.refreshRoom("pending")
        @JvmStatic fun runPostedAction(a: LantaRenActivity) = a.refreshRoom("posted")

        // ---- custom room messages ----

        @JvmStatic
        fun onRecvCustomRoomMessage(a: LantaRenActivity, message: CustomRoomMessage): Any? {
            // postValue, so the delegate can call this off the main thread.
            a.lantaRenViewModel.customMsgLive.postValue(message)
            return Unit
        }
        @JvmStatic fun forwardCustomMsg(a: LantaRenActivity, message: CustomRoomMessage): Any? = onRecvCustomRoomMessage(a, message)
        @JvmStatic fun onLuckyPacketUserList(data: Any?, a: LantaRenActivity, code: Int, msg: String?, list: List<*>?) {
            if (code != 0) ToastUtils2.showToastMessage(msg)
        }

        @JvmStatic fun createVoiceHelper(a: LantaRenActivity): Any? = com.galviza.func.lantaren.ui.room.volume.VoiceHelper(a.mRoomSystemId)
        @JvmStatic fun getActiveHelper(a: LantaRenActivity): Any? = null
        /**
         * Builds a new Active3Helper on each call and gives the banner pager a new adapter from it
         * before create().
         */
        @JvmStatic fun getActive3Helper2(a: LantaRenActivity): Any? = Active3Helper(a.binding.activeLayout).also {
            @Suppress("UNCHECKED_CAST")
            (a.binding.activeLayout.bannerPager as com.zhpan.bannerview.BannerViewPager<Any>).setAdapter(it.Simple3Adapter()).create()
        }
        @JvmStatic fun getAutoPopMiniCardHelper2(): Any? = null
        @JvmStatic fun createComponent(a: LantaRenActivity): Any? = null

        /** Builds the activity's binding from its inflated layout. */
        private fun bind(root: View): TrtcvoiceroomActivityMainBinding {
            // A missing id throws through requireNotNull, so a layout mismatch fails in onCreate
            // rather than later.
            fun <T : View> v(id: Int): T = requireNotNull(root.findViewById<T>(id))
            // The arguments must follow the binding constructor's order; two views of the same
            // type in swapped places would still compile.
            return TrtcvoiceroomActivityMainBinding(
                root as ConstraintLayout,
                v<AppCompatImageView>(R.id.back_icon), v<AppCompatImageView>(R.id.close_icon),
                v<SvgaView>(R.id.svga_effect), v<FrameLayout>(R.id.frame_top),
                v<AppCompatImageView>(R.id.more_icon), v<AppCompatImageView>(R.id.gift_icon),
                v<RelativeLayout>(R.id.relative_top), v<AppCompatImageView>(R.id.mic_icon),
                v<FrameLayout>(R.id.frame_seat_left), v<FrameLayout>(R.id.frame_seat_center),
                v<FrameLayout>(R.id.frame_seat_right), v<ConstraintLayout>(R.id.constraint_seats),
                LayoutPkMvpBinding.bind(v(R.id.pk_mvp_layout)), v<FrameLayout>(R.id.frame_bottom),
                v<FrameLayout>(R.id.frame_overlay), v<AppCompatImageView>(R.id.live_icon),
                v<View>(R.id.divider_view), v<View>(R.id.divider_view2), v<FrameLayout>(R.id.frame_gift),
                v<FrameLayout>(R.id.frame_emoji), v<FrameLayout>(R.id.frame_music),
                v<FrameLayout>(R.id.frame_chat), v<FrameLayout>(R.id.frame_extra),
                v<ImageView>(R.id.avatar_image), v<LinearLayoutCompat>(R.id.tag_layout),
                v<TextView>(R.id.title_text), v<LinearLayout>(R.id.tips_layout),
                v<ImageView>(R.id.cover_image), v<CircleImageView>(R.id.host_avatar),
                v<AppCompatImageView>(R.id.msg_icon), v<AppCompatImageView>(R.id.emoji_icon),
                v<AppCompatImageView>(R.id.gift_icon_view), v<AppCompatImageView>(R.id.share_icon),
                ItemMicInviteEnterBinding.bind(v(R.id.mic_invite_enter)), LayoutActiveLlBinding.bind(v(R.id.active_layout)),
                v<ConstraintLayout>(R.id.constraint_bottom), v<Group>(R.id.group_top), v<View>(R.id.top_bg_view),
                v<Group>(R.id.group_bottom), v<View>(R.id.bottom_bg_view),
                v<AppCompatImageView>(R.id.settings_icon), v<RecyclerView>(R.id.recycler_view),
                v<ScrollView>(R.id.desc_scroll), v<AppCompatImageView>(R.id.refresh_icon),
                v<SvgaView>(R.id.svga_gift), v<SvgaView>(R.id.svga_banner), v<TextView>(R.id.count_text),
                v<CustomTagView>(R.id.left_tag_view), v<VoiceFamilyTopTag>(R.id.family_top_tag),
                v<CustomTagView>(R.id.right_tag_view), v<TextView>(R.id.name_text), v<TextView>(R.id.host_text),
                v<TextView>(R.id.room_id_text), v<TextView>(R.id.online_text),
                v<UnreadCountTextView>(R.id.unread_count_view), v<View>(R.id.divider_line1),
                v<View>(R.id.divider_line2)
            )
        }
    }

    /** Asks the server again whether a user is recommended to join the mic. */
    fun checkInviteLater() {
        // Runs 3 s later on the activity's handler, and onDestroy removes it if it is still
        // pending. The check itself then runs in lifecycleScope.
        handler.postDelayed({ lifecycleScope.launch { checkInviteOnCreate() } }, 3000)
    }
}

/** A room event handler handed to Rx subscribers through the shared dispatchers. */
fun interface LantaRenEventFunction {
    /**
     * A single-method interface, so a lambda can be passed wherever one is expected.
     */
    fun invoke(event: Any?)
}

/** A room event callback handed to the shared callback handler. */
fun interface LantaRenEventCallback {
    fun invoke(event: Any?)
}

/** Broadcasts inside the room screen, from the task gift panel to the gift panel. */
enum class BroadCastEvent {
    ShowSelectObject,
    ScrollToPosition,
}
