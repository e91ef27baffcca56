/*
 * Draws a two-sided battle view inside a voice room: the own room's seats on the left and the
 * opponent's on the right, each side with a main seat, a four-column seat grid and a boss seat,
 * plus a shared score bar and a countdown label. All battle state lives in the activity-scoped
 * LantaRenViewModel; initData observes its LiveData, and battle room messages, on-mic value
 * replies and battle detail replies write scores into the view model's seat lists and repost them,
 * which comes back through onSeatListChange to redraw. When an opponent room id is known, the
 * fragment joins that room through the sub-room service and registers as its delegate, so volume
 * reports mark talking opponent seats; once joined it queries both rooms' mute state, and
 * BattleMuteHelper folds the replies into one mute of all remote audio. onDestroyView must undo
 * the shared state (timer, opponent data, scores, delegate), because the view model outlives the
 * view.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.soldaren.melnorix.R
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtcvoiceroom.model.impl.trtc.LantaRenSubTRTCService
import com.tencent.trtcvoiceroom.model.impl.trtc.LantaRenTRTCServiceDelegate
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.data.BattleRoomModel
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.dialog.CommonWebViewBottomSheetDialogFragment
import com.galviza.audiolive.common.emoji.EmojiSvgaFactory
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.runWithCheck
import com.galviza.audiolive.common.viewmodel.GiftViewModel
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.func.lantaren.data.BattleMuteQueryModel
import com.galviza.func.lantaren.data.BattleDetailModel
import com.galviza.func.lantaren.data.BattleValueOnMicRoomModel
import com.galviza.func.lantaren.databinding.FragmentPkSeatListBinding
import com.galviza.func.lantaren.databinding.TrtcvoiceroomItemPkBossSeatLayoutBinding
import com.galviza.func.lantaren.databinding.TrtcvoiceroomItemPkSeatLayoutMainBinding
import com.galviza.func.lantaren.dialog.RoomPkSettingBottomSheetDialogFragment
import com.galviza.func.lantaren.enumerate.RoomTypeEnum
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.adapter.LantaRenSeatAdapter
import com.galviza.func.lantaren.ui.room.viewmodel.BattleCountdownTask
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.func.lantaren.ui.utils.MiniCardUtils
import com.galviza.func.lantaren.utils.BattleMuteUtils
import com.tencent.qcloud.tuicore.util.DateTimeUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util2.ImageLoader
import app.util2.RxBus
import app.helpers.MiscHelpers
import app.logging.AppLogger
import app.room.url.RoomBattleUrls
import app.lantaren.event.FirstLoadEvent
import java.util.Timer
import util.dpToPx
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class RoomPKSeatListFragment : SmartBaseFragment(), LantaRenTRTCServiceDelegate {

    /**
     * Static entry points take the fragment as an explicit first argument and forward to its
     * instance methods; the seat-list and talk-seat forms return Unit typed as Any.
     */
    companion object {
        /** The posted collection of the seats' rects (see onSeatListChangeAction). */
        @JvmStatic
        fun runPendingAction(fragment: RoomPKSeatListFragment) = fragment.onSeatListChangeLayout(fragment)

        /**
         * The clicked view is ignored; the forwarded call goes through runWithCheck before
         * onBossClickAction opens the opponent boss's profile or shows the no-boss toast.
         */
        @JvmStatic
        fun onOpponentBossClick(target: RoomPKSeatListFragment, v: View?) = target.onOpponentBossClick(target)

        /** The own side's boss seat. */
        @JvmStatic
        fun onOwnBossClick(fragment: RoomPKSeatListFragment, v: View?) = fragment.onOwnBossClick(fragment)

        /** Each frame of the last ten seconds' pulse scales the remaining-time label. */
        @JvmStatic
        fun onCountdownScaleUpdate(fragment: RoomPKSeatListFragment, animation: ValueAnimator) {
            // Both axes get the same animated value so the label keeps its proportions; the Float
            // cast holds for the animator that onCountChanged builds with ValueAnimator.ofFloat.
            fragment.binding.remainingTimeTv.scaleX = animation.animatedValue as Float
            fragment.binding.remainingTimeTv.scaleY = animation.animatedValue as Float
        }

        /** A seat's emoji animation loaded: its emoji is cleared when the animation has run once (frames * 1000 / fps ms). */
        @JvmStatic
        fun reportSeatProgress(fragment: RoomPKSeatListFragment, seat: LantaRenSeatEntity, videoItem: SVGAVideoEntity) {
            try {
                // Example: 48 frames at 24 fps gives 48 * 1000 / 24 = 2000 ms; the 1000L makes the
                // product a Long before dividing, and an fps of 0 throws ArithmeticException,
                // which the empty catch swallows so no clear is scheduled. A null userId is passed
                // as an empty string.
                fragment.lantaRenViewModel.scheduleSeatEmojiClear(videoItem.frames * 1000L / videoItem.fps, seat.userId.orEmpty())
            } catch (e: Exception) {}
        }

        /**
         * Side tags passed around as refer: they choose the left or right main seat binding, the
         * adapter that receives the list, and the key under which renderedMainSeats keeps the last
         * drawn main seat.
         */
        const val REFER_SEAT_LEFT = "roomPkLeft"
        const val REFER_SEAT_RIGHT = "roomPkRight"

        @JvmStatic
        fun onBattleRulesClick(fragment: RoomPKSeatListFragment, view: View?) = fragment.onRulesClick(fragment)

        /** Our own seat list: redrawn on the left side. */
        @JvmStatic
        fun onLeftSeatListChanged(fragment: RoomPKSeatListFragment, list: List<*>?): Any {
            // The unchecked cast relies on ownSeatListLiveData carrying LantaRenSeatEntity items;
            // a wrongly typed element would only fail later, when onSeatListChange reads it.
            fragment.onSeatListChange(list!! as List<LantaRenSeatEntity>, REFER_SEAT_LEFT)
            return Unit
        }

        /** The opponent seat list: redrawn on the right side. */
        @JvmStatic
        fun onRightSeatListChanged(fragment: RoomPKSeatListFragment, list: List<*>?): Any {
            // A null list, such as the one onDestroyView posts for the opponent, is skipped here,
            // so the right side is left as it was drawn last.
            if (list != null) fragment.onSeatListChange(list as List<LantaRenSeatEntity>, REFER_SEAT_RIGHT)
            return Unit
        }

        /** Our own talking seat: marked on the left side. */
        @JvmStatic
        fun onLeftTalkSeatChanged(fragment: RoomPKSeatListFragment, seat: LantaRenSeatEntity?): Any {
            if (seat != null) fragment.onItemTalkSeatChange(seat, REFER_SEAT_LEFT)
            return Unit
        }

        /** The opponent's talking seat: marked on the right side. */
        @JvmStatic
        fun onRightTalkSeatChanged(fragment: RoomPKSeatListFragment, seat: LantaRenSeatEntity?): Any {
            if (seat != null) fragment.onItemTalkSeatChange(seat, REFER_SEAT_RIGHT)
            return Unit
        }

        @JvmStatic
        fun openOpponentBossProfile(fragment: RoomPKSeatListFragment): Any = fragment.onOpponentBossClick(fragment)

        @JvmStatic
        fun createLantaRenViewModel(fragment: RoomPKSeatListFragment) = fragment.createLantaRenViewModel()

        @JvmStatic
        fun readInviteUserId(fragment: RoomPKSeatListFragment) = fragment.readInviteUserId()

        @JvmStatic
        fun createBinding(fragment: RoomPKSeatListFragment) = fragment.createBinding()

        @JvmStatic
        fun onBattleValuesUpdated(fragment: RoomPKSeatListFragment, model: BattleValueOnMicRoomModel): Any {
            fragment.onBattleValuesUpdated(model)
            return Unit
        }

        /**
         * A null message is dropped by the safe call and the forward then returns null instead of
         * Unit.
         */
        @JvmStatic
        fun onBattleMessage(fragment: RoomPKSeatListFragment, message: CustomRoomMessage?) = message?.let { fragment.onBattleMessage(it) }

        @JvmStatic
        fun showBattleRules(fragment: RoomPKSeatListFragment): Any = fragment.onRulesClick(fragment)

        @JvmStatic
        fun onCountChanged(fragment: RoomPKSeatListFragment, seconds: Int?) = fragment.onCountChanged(seconds)
    }

    private val TAG = "RoomPKSeatListFragment"

    /**
     * Set by the host; it only receives own-side clicks (index 0 for the main seat, grid clicks
     * after toSeatIndex). Opponent-side clicks never reach it; they open the user's profile
     * instead.
     */
    var onItemClickListener: LantaRenSeatAdapter.SeatClickListener? = null

    /**
     * Read by onItemTalkSeatChange, which only handles ONE_TO_EIGHT, by both branches of
     * onSeatListChange, which split the list the same way whatever the value, and by toSeatIndex
     * for grid clicks.
     */
    var roomType: Int = RoomTypeEnum.ONE_TO_EIGHT.index

    /**
     * The view model is taken from the hosting activity, so the battle timer and seat lists
     * outlive this view. The cast requires the host to be a LantaRenActivity.
     */
    val lantaRenViewModel: LantaRenViewModel by lazy {
        createLantaRenViewModel()
    }

    /**
     * Filled by initData from the battle's room list and kept as a String, so it is compared with
     * message room ids as text; the own room id, by contrast, is converted with toString at each
     * comparison.
     */
    var mOpponentRoomId: String? = null

    /**
     * Messages whose battleId differs from this are dropped in onBattleMessage; it is also passed
     * to the detail, mute, rank and settings calls.
     */
    var mBattleId: String? = null

    /**
     * True only while the last countdown value was negative; the settings sheet receives it when
     * opened.
     */
    private var isConnecting = false

    /**
     * Created in onViewCreated; the left one's submit callback collects gift target rects, the
     * right one's does not.
     */
    var mLeftLantaRenSeatAdapter: LantaRenSeatAdapter? = null
    var mRightLantaRenSeatAdapter: LantaRenSeatAdapter? = null

    /**
     * The lazy binding is created once per fragment instance, so if the view is created again
     * onCreateView hands back the same root view and the same child views.
     */
    val binding: FragmentPkSeatListBinding by lazy {
        createBinding()
    }

    /**
     * Activity-scoped, so giftRects filled here is shared with whatever reads seat positions for
     * gift animations.
     */
    private val giftViewModel: GiftViewModel by activityViewModels()

    /**
     * Rebuilt on every countdown tick in the last ten seconds; onDestroyView removes its listeners
     * and cancels it.
     */
    var mTimeAnim: ValueAnimator? = null

    private fun createBinding(): FragmentPkSeatListBinding {
        return FragmentPkSeatListBinding.inflate(layoutInflater)
    }

    /**
     * Read once from the fragment arguments under "INVITE_USER_ID" and handed to both adapters; it
     * is null when no arguments were set.
     */
    private val inviteUserId by lazy { readInviteUserId() }

    private fun readInviteUserId(): String? {
        return arguments?.getString("INVITE_USER_ID")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Because the view model outlives this view, everything the battle view put there is reset:
     * the timer is cancelled, detail and opponent list are nulled, and every seat's battleScore on
     * both sides goes back to 0, so a later battle view does not start from old scores.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        //取消PK倒计时Timer
        lantaRenViewModel.battleTimer?.cancel()
        lantaRenViewModel.battleTimer = null
        // The detail observer ignores null through model?.let, so posting null clears the value
        // without redrawing anything.
        lantaRenViewModel.battleDetailLive.postValue(null)
        lantaRenViewModel.opponentSeatListLiveData.postValue(null)
        val resetScore = 0L
        lantaRenViewModel.ownSeatList?.forEach { it.battleScore = resetScore }
        lantaRenViewModel.opponentSeatList?.forEach { it.battleScore = resetScore }
        // Undoes setDelegate from onViewCreated so volume callbacks stop reaching a fragment that
        // no longer has a view.
        LantaRenSubTRTCService.getInstance().removeDelegate(this)
        // Listeners go first so the cancelled animator keeps no reference to this fragment through
        // the update lambda.
        mTimeAnim?.removeAllUpdateListeners()
        mTimeAnim?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Own-grid clicks go through onSeatItemClick to onItemClickListener; the right adapter
        // below uses seatItemClick, which opens the tapped opponent's profile.
        mLeftLantaRenSeatAdapter = LantaRenSeatAdapter(
            LantaRenSeatAdapter.SeatClickListener { itemView, index ->
                onSeatItemClick(this, itemView, index)
            },
            REFER_SEAT_LEFT,
            lantaRenViewModel,
            inviteUserId
        )
        mRightLantaRenSeatAdapter = LantaRenSeatAdapter(
            LantaRenSeatAdapter.SeatClickListener { itemView, index ->
                seatItemClick(this, itemView, index)
            },
            REFER_SEAT_RIGHT,
            lantaRenViewModel,
            inviteUserId
        )
        // With no item animator, the frequent full-list reposts after score changes replace rows
        // without change animations.
        binding.leftSeatRv.itemAnimator = null
        binding.leftSeatRv.adapter = mLeftLantaRenSeatAdapter
        binding.rightSeatRv.itemAnimator = null
        binding.rightSeatRv.adapter = mRightLantaRenSeatAdapter
        // Must run before the fetches below: it fills mBattleId and mOpponentRoomId, which
        // getBattleDetail, fetchOpponentSeatList and the room entry read, and it registers the
        // observers that receive their replies.
        initData()
        initPKView()
        // Four columns put eight grid seats in two rows; setItemSpace is given the span count so
        // it can tell the first row from the rest.
        val lm = GridLayoutManager(context, 4)
        binding.leftSeatRv.layoutManager = lm
        val lmRight = GridLayoutManager(context, 4)
        binding.rightSeatRv.layoutManager = lmRight
        setItemSpace(lm.spanCount, binding.leftSeatRv)
        setItemSpace(lmRight.spanCount, binding.rightSeatRv)
        // Arranges for the room guide to be shown once the first room load is done.
        initRxBus()
        // Colors the score bar, background, timer label and boss seats by the own room's color in
        // the battle.
        updateScene()

        binding.leftSettingIv.setOnClickListener { onPkSettingClick(this) }
        binding.leftBossSeat.header.setOnClickListener {
            onOwnBossClick(
                this
            )
        }
        binding.rightBossSeat.header.setOnClickListener {
            onOpponentBossClick(
                this
            )
        }
        binding.rightQuesIv.setOnClickListener { onRulesClick(this) }
        binding.ourRank.setOnClickListener { onBattleRankClick(this) }
        binding.opponentRank.setOnClickListener { onOpponentRankClick(this) }

        // Draws the opponent seats the view model already holds right away, before the fetch below
        // returns; an empty list gives a null main seat and an empty grid.
        onSeatListChange(lantaRenViewModel.opponentSeatList, REFER_SEAT_RIGHT)
        lantaRenViewModel.getBattleDetail(mBattleId)
        lantaRenViewModel.fetchOpponentSeatList(mOpponentRoomId)
        //获取自己房间的麦位数据
        lantaRenViewModel.fetchBattleValueOnMic(
            lantaRenViewModel.roomInfoLiveData.value?.roomSystemId.toString(),
            lantaRenViewModel.getSeatUserIds(lantaRenViewModel.ownSeatList)
        )

        //进入对方房间
        if (!mOpponentRoomId.isNullOrEmpty() && "null" != mOpponentRoomId) {
            // Only an enter result code of 0 leads to the mute queries; their replies arrive
            // through muteQueryLive into onBattleMuteQueryResult, one per room.
            LantaRenSubTRTCService.getInstance().enterRoom(mOpponentRoomId) { code, _ ->
                if (code == 0) {
                    lantaRenViewModel.battleMuteQuery(
                        lantaRenViewModel.roomInfoLiveData.value?.roomSystemId,
                        mBattleId
                    )
                    lantaRenViewModel.battleMuteQuery(
                        mOpponentRoomId?.toLong(),
                        mBattleId
                    )
                }
            }
            // Registered right after the enter call, without waiting for its result, so volume
            // reports reach onUserVoiceVolume as soon as the service sends them.
            LantaRenSubTRTCService.getInstance().setDelegate(this)
        }

        // When the sub room is already joined, both rooms' mute state is queried at once instead
        // of waiting for an enter callback.
        if (LantaRenSubTRTCService.getInstance().isInRoom) {
            lantaRenViewModel.battleMuteQuery(
                lantaRenViewModel.roomInfoLiveData.value?.roomSystemId,
                mBattleId
            )
            lantaRenViewModel.battleMuteQuery(
                mOpponentRoomId?.toLong(),
                mBattleId
            )
        }
    }

    /**
     * Every room in the battle whose id differs from the own room id overwrites mOpponentRoomId,
     * so with more than one other room the last one wins; for example, room ids [101, 202] with
     * own id 101 give "202".
     */
    private fun initData() {
        mBattleId = lantaRenViewModel.roomInfoLiveData.value?.battleInfo?.battleId
        lantaRenViewModel.roomInfoLiveData.value?.battleInfo?.roomInfos?.forEach {
            if (it.roomId != lantaRenViewModel.roomInfoLiveData.value?.roomSystemId) {
                mOpponentRoomId = it.roomId.toString()
            }
        }
        // Every observer is tied to viewLifecycleOwner, so each is removed when the view is
        // destroyed and registered again on the next onViewCreated.
        lantaRenViewModel.battleDetailLive.observe(viewLifecycleOwner) { updateBattleDetail(it) }
        lantaRenViewModel.ownSeatListLiveData.observe(viewLifecycleOwner) { onLeftSeatListChanged(this, it) }
        lantaRenViewModel.opponentSeatListLiveData.observe(viewLifecycleOwner) { onRightSeatListChanged(this, it) }
        lantaRenViewModel.opponentTalkSeatLiveData.observe(viewLifecycleOwner) { onRightTalkSeatChanged(this, it) }
        // Null mute replies are skipped here, so onBattleMuteQueryResult always gets a model.
        lantaRenViewModel.muteQueryLive.observe(viewLifecycleOwner) { model ->
            model ?: return@observe
            onBattleMuteQueryResult(model)
        }
        // Only a true state acts, refreshing the own room's info; false does nothing in this view.
        lantaRenViewModel.battleStateLive.observe(viewLifecycleOwner) {
            if (it) {
                lantaRenViewModel.refreshOnlyRoomInfo(
                    "battleConnectEndLiveData",
                    lantaRenViewModel.roomInfoLiveData.value?.roomSystemId,
                    null
                )
            }
        }
        lantaRenViewModel.ownTalkSeatLiveData.observe(viewLifecycleOwner) { onLeftTalkSeatChanged(this, it) }
        lantaRenViewModel.battleCountdownLiveData.observe(viewLifecycleOwner) { onCountChanged(it) }
        lantaRenViewModel.battleValueOnMicLive.observe(viewLifecycleOwner) { onBattleValuesUpdated(it) }
        lantaRenViewModel.battleMessageLiveData.observe(viewLifecycleOwner) { message -> onBattleMessage(message) }
    }

    /** A battle's room message: seat and room battle values, boss seats, time left, result, opponent group. */
    private fun onBattleMessage(message: CustomRoomMessage) {
        // A null mBattleId matches only messages whose battleId is also null, since the two are
        // compared with ==.
        if (message.battleId != mBattleId) {
            return
        }
        when (message.type) {
            "SEAT_BATTLE_VALUE" -> {
                if (message.battleRoomId == mOpponentRoomId) {
                    message.battleValueChanges?.forEach { change ->
                        for (i in 0 until lantaRenViewModel.opponentSeatList.size) {
                            val seat = lantaRenViewModel.opponentSeatList[i]
                            if (seat.userId == change.userId) {
                                seat.battleScore = change.battleValue
                                break
                            }
                        }
                    }
                    lantaRenViewModel.opponentSeatListLiveData.postValue(lantaRenViewModel.opponentSeatList)
                } else if (message.battleRoomId == lantaRenViewModel.roomInfoLiveData.value?.roomSystemId.toString()) {
                    message.battleValueChanges?.forEach { change ->
                        for (i in 0 until lantaRenViewModel.ownSeatList.size) {
                            val seat = lantaRenViewModel.ownSeatList[i]
                            if (seat.userId == change.userId) {
                                seat.battleScore = change.battleValue
                                break
                            }
                        }
                    }
                    lantaRenViewModel.ownSeatListLiveData.postValue(lantaRenViewModel.ownSeatList)
                }
            }

            "BATTLE_ROOM_BOSS_INFO" -> {
                // battleValue and topBattleValue both take the message's topBattleValue, so
                // updateBossSeat compares the stored top value with a new value of the same kind.
                // Any room other than the opponent's is drawn on the left boss seat.
                val bossModel = BattleRoomModel()
                bossModel.battleValue = message.topBattleValue
                bossModel.topBattleValue = message.topBattleValue
                bossModel.topId = message.topId
                bossModel.topNickname = message.topNickname
                bossModel.topHeadAvatar = message.topHeadAvatar
                bossModel.topEffectUrl = message.topEffectsUrl
                updateBossSeat(
                    if (message.battleRoomId == mOpponentRoomId) binding.rightBossSeat else binding.leftBossSeat,
                    bossModel
                )
            }

            "BATTLE_REMAINING_TIME" -> {
                // Null or negative remaining times are dropped; otherwise the view model's
                // remaining seconds are overwritten, and the Long value is narrowed to Int.
                if (message.remainingTime != null && message.remainingTime!! >= 0L) {
                    lantaRenViewModel.battleRemainingSeconds.set(message.remainingTime?.toInt()!!)
                }
            }

            "ROOM_BATTLE_VALUE" -> updatePkInfo(message.roomInfos)

            "ROOM_BATTLE_RESULT" -> lantaRenViewModel.battleRemainingSeconds.set(0)

            "OPPONENT_GROUP_INFO_CHANGED" -> {
                // An empty or null group info is ignored; the false flag is passed through to the
                // view model unchanged.
                if (!message.opponentGroupInfo.isNullOrEmpty()) {
                    lantaRenViewModel.updateOpponentGroupInfo(message.opponentGroupInfo, mOpponentRoomId, false)
                }
            }
        }
    }

    /**
     * Replies are routed by the room id they were asked for: the own room sets two flags, the
     * opponent room sets one, and a reply for any other room changes nothing. After either update
     * the combined state is applied to all remote audio in the sub room; == true turns a null flag
     * into false.
     */
    fun onBattleMuteQueryResult(model: BattleMuteQueryModel) {
        val mReqRoomId = model.mReqRoomId
        if (mReqRoomId == lantaRenViewModel.roomInfoLiveData.value?.roomSystemId.toString()) {
            BattleMuteHelper.selfSubMuted = model.subBeMuted == true
            BattleMuteHelper.adminOrOwnerMuted = model.adminOrOwnerMute == true
            LantaRenSubTRTCService.getInstance().muteAllRemoteAudio(BattleMuteHelper.isRemoteAudioMuted())
        } else if (model.mReqRoomId == mOpponentRoomId) {
            BattleMuteHelper.opponentSubMuted = model.subBeMuted == true
            LantaRenSubTRTCService.getInstance().muteAllRemoteAudio(BattleMuteHelper.isRemoteAudioMuted())
        }
    }

    /**
     * Only ONE_TO_EIGHT rooms are handled. Index 0 or below is the main seat, redrawn only when
     * used; a grid seat with index n sits at adapter position n - 1, so index 3 maps to position
     * 2. A row that is not currently attached gives a null holder and is left alone.
     */
    private fun onItemTalkSeatChange(seat: LantaRenSeatEntity, refer: String) {
        val userId = seat.userId
        when (roomType) {
            RoomTypeEnum.ONE_TO_EIGHT.index -> {
                if (seat.index <= 0) {
                    if (seat.isUsed) {
                        val mainSeatBinding =
                            if (refer == REFER_SEAT_LEFT) binding.leftMainSeat else binding.rightMainSeat
                        refreshMainSeatTalk(seat, mainSeatBinding)
                    }
                } else {
                    if (refer == REFER_SEAT_LEFT) {
                        val holder = binding.leftSeatRv.findViewHolderForAdapterPosition(seat.index - 1)
                        holder?.let {
                            (holder as LantaRenSeatAdapter.ViewHolder).updateTalkAnimation()
                        }
                    } else {
                        val holder = binding.rightSeatRv.findViewHolderForAdapterPosition(seat.index - 1)
                        holder?.let {
                            (holder as LantaRenSeatAdapter.ViewHolder).updateTalkAnimation()
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the own room in the battle's room list. "red" gives progress background 0 with the
     * red boss image on the left; any other color, null included, gives 1 and the blue boss on the
     * left. Under AppHelper.isArabic() the gradient and time-label images are swapped, the boss
     * images are not. If the own room is not listed, nothing is changed.
     */
    private fun updateScene() {
        val taskRoomInfo = lantaRenViewModel.roomInfoLiveData.value
        if (taskRoomInfo != null && taskRoomInfo.battleInfo != null) {
            val battleInfo = taskRoomInfo.battleInfo
            if (battleInfo != null) {
                val battleRoomModels = battleInfo.roomInfos
                battleRoomModels?.let {
                    for (e in it) {
                        if (e.roomId == taskRoomInfo.roomSystemId) {
                            if (e.color == "red") {
                                binding.pkScoreView.updateProgressBackground(0)
                                if (AppHelper.isArabic()) {
                                    binding.pkBgIv.setImageResource(R.drawable.bg_pk_blue_to_red)
                                    binding.remainingTimeTv.setBackgroundResource(R.drawable.bg_room_pk_time_blue_to_red)
                                } else {
                                    binding.pkBgIv.setImageResource(R.drawable.bg_pk_red_to_blue)
                                    binding.remainingTimeTv.setBackgroundResource(R.drawable.bg_room_pk_time_red_to_blue)
                                }
                                binding.leftBossSeat.bossBg.setImageResource(R.drawable.bg_pk_red_boss)
                                binding.rightBossSeat.bossBg.setImageResource(R.drawable.bg_pk_blue_boss)
                            } else {
                                binding.pkScoreView.updateProgressBackground(1)
                                if (AppHelper.isArabic()) {
                                    binding.pkBgIv.setImageResource(R.drawable.bg_pk_red_to_blue)
                                    binding.remainingTimeTv.setBackgroundResource(R.drawable.bg_room_pk_time_red_to_blue)
                                } else {
                                    binding.pkBgIv.setImageResource(R.drawable.bg_pk_blue_to_red)
                                    binding.remainingTimeTv.setBackgroundResource(R.drawable.bg_room_pk_time_blue_to_red)
                                }
                                binding.leftBossSeat.bossBg.setImageResource(R.drawable.bg_pk_blue_boss)
                                binding.rightBossSeat.bossBg.setImageResource(R.drawable.bg_pk_red_boss)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Scores start from what the bar already shows, so a room missing from the reply keeps its
     * value; the own room's battleValue goes into the first argument of setScores and the
     * opponent's into the second, whatever their colors. Each boss header is hidden when there is
     * no avatar, and its tag receives the room entry that the boss click and updateBossSeat read
     * later.
     */
    private fun updateBattleDetail(model: BattleDetailModel?) {
        model?.let {
            var blueScore = binding.pkScoreView.getBlueScore()
            var redScore = binding.pkScoreView.getRedScore()
            it.roomInfos?.let {
                for (e in it) {
                    if (e.roomId == lantaRenViewModel.roomInfoLiveData.value?.roomSystemId) {
                        blueScore = e.battleValue!!
                        if (!e.topHeadAvatar.isNullOrEmpty()) {
                            binding.leftBossSeat.header.setHeaderUrl(e.topHeadAvatar)
                            binding.leftBossSeat.header.visibility = View.VISIBLE
                            binding.leftBossSeat.header.setEffectStyle(e.topEffectUrl, e.contentStyle)
                        } else {
                            binding.leftBossSeat.header.visibility = View.GONE
                        }
                        binding.leftBossSeat.nickName.text = e.topNickname
                        binding.leftBossSeat.scoreLayout.scoreTv.text =
                            if (e.topBattleValue != null) ViewUtils2.formatCount(e.topBattleValue!!) else "0"
                        binding.leftBossSeat.header.tag = e
                    } else if (e.roomId.toString() == mOpponentRoomId) {
                        redScore = e.battleValue!!
                        if (!e.topHeadAvatar.isNullOrEmpty()) {
                            binding.rightBossSeat.header.setHeaderUrl(e.topHeadAvatar)
                            binding.rightBossSeat.header.setEffectStyle(e.topEffectUrl, e.contentStyle)
                            binding.rightBossSeat.header.visibility = View.VISIBLE
                        } else {
                            binding.rightBossSeat.header.visibility = View.GONE
                        }
                        binding.rightBossSeat.nickName.text = e.topNickname
                        binding.rightBossSeat.scoreLayout.scoreTv.text =
                            if (e.topBattleValue != null) ViewUtils2.formatCount(e.topBattleValue!!) else "0"
                        binding.rightBossSeat.header.tag = e
                    }
                }
            }
            binding.pkScoreView.setScores(blueScore, redScore)
            // The remaining time is stored before the timer is rebuilt, so the first tick one
            // second later starts from the new value.
            if (model.remainingTime != null) {
                lantaRenViewModel.battleRemainingSeconds.set(model.remainingTime!!)
            }
            // restart the countdown timer
            lantaRenViewModel.battleTimer?.cancel()
            lantaRenViewModel.battleTimer = null
            if (lantaRenViewModel.battleTimer == null) {
                val timer = Timer()
                lantaRenViewModel.battleTimer = timer
                timer.schedule(BattleCountdownTask(lantaRenViewModel), 1000L, 1000L)
            }
        }
    }

    /**
     * With no tag yet, the boss is drawn unconditionally. Otherwise the stored topBattleValue (0
     * when null) is compared with the new battleValue: a lower new value is ignored, an equal or
     * higher one replaces the boss. Example: stored 5000, new 4200 keeps the old boss; new 5000
     * redraws. A hidden avatar is shown again in both cases.
     */
    private fun updateBossSeat(updBossBinding: TrtcvoiceroomItemPkBossSeatLayoutBinding, model: BattleRoomModel) {
        val avatarView = updBossBinding.header
        val topBattleValueTv = updBossBinding.scoreLayout.scoreTv
        val topNickNameTv = updBossBinding.nickName
        if (avatarView.tag == null) {
            if (avatarView.visibility == View.GONE) {
                avatarView.visibility = View.VISIBLE
            }
            avatarView.setHeaderUrl(model.topHeadAvatar)
            avatarView.setEffectStyle(model.topEffectUrl, model.contentStyle)
            topNickNameTv.text = model.topNickname
            model.battleValue?.let {
                topBattleValueTv.text = ViewUtils2.formatCount(it)
            }
            avatarView.tag = model
        } else {
            if (avatarView.visibility == View.GONE) {
                avatarView.visibility = View.VISIBLE
            }
            val compTopBattleValue = (avatarView.tag as BattleRoomModel).topBattleValue ?: 0L
            val curTopBattleValue = model.battleValue!!
            if (compTopBattleValue > curTopBattleValue) {
                return
            }
            avatarView.setHeaderUrl(model.topHeadAvatar)
            avatarView.setEffectStyle(model.topEffectUrl, model.contentStyle)
            topNickNameTv.text = model.topNickname
            model.battleValue?.let {
                topBattleValueTv.text = ViewUtils2.formatCount(it)
            }
            avatarView.tag = model
        }
    }

    /**
     * Same score rule as updateBattleDetail: rooms not in the list, or a null list, keep the value
     * the bar already has.
     */
    private fun updatePkInfo(list: List<BattleRoomModel>?) {
        var blueScore = binding.pkScoreView.getBlueScore()
        var redScore = binding.pkScoreView.getRedScore()
        list?.forEach {
            if (it.roomId == lantaRenViewModel.roomInfoLiveData.value?.roomSystemId) {
                blueScore = it.battleValue!!
            } else if (it.roomId.toString() == mOpponentRoomId) {
                redScore = it.battleValue!!
            }
        }
        binding.pkScoreView.setScores(blueScore, redScore)
    }

    /**
     * If the first room load has already happened the guide is shown at once; otherwise a
     * FirstLoadEvent from RxBus, handled on the main thread, triggers it.
     */
    private fun initRxBus() {
        if (lantaRenViewModel.isFirstLoaded) {
            initRoomGuide()
            return
        }
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(FirstLoadEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    initRoomGuide()
                }
        )
    }

    /**
     * Guards initRoomGuide so the guide is asked for at most once per fragment instance, even if
     * FirstLoadEvent arrives again.
     */
    private var triggerRoomGuide = false
    private fun initRoomGuide() {
        if (!triggerRoomGuide) {
            triggerRoomGuide = true
            try {
                // After a 300 ms delay the third child of the left grid (index 2) is used as the
                // guide anchor; with fewer than three laid-out children, or without an
                // avatar_container, no guide appears. The try covers only the posting, not the
                // delayed block, which runs later.
                binding.leftSeatRv.postDelayed({
                    val childAt = binding.leftSeatRv.getChildAt(2)
                    val avatarView = childAt?.findViewById<View>(R.id.avatar_container)
                    avatarView?.post {
                        (activity as? LantaRenActivity)?.roomGuildHelper?.showGuide(avatarView)
                    }
                }, 300L)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun initPKView() {
        // Both boss scores show "0" until battle detail or a boss message arrives.
        binding.leftBossSeat.scoreLayout.scoreTv.text = "0"
        binding.rightBossSeat.scoreLayout.scoreTv.text = "0"
    }

    /**
     * Each entity is copied so what the adapter and renderedMainSeats hold does not change when
     * the view model later edits battleScore on its own objects; without copies the equality check
     * in onMainSeatChanged would compare an object with itself and skip every update.
     */
    private fun onSeatListChange(list: List<LantaRenSeatEntity>, refer: String) {
        val oList = ArrayList<LantaRenSeatEntity>(list.size)
        for (e in list) {
            oList.add(e.copy())
        }
        val rightList: List<LantaRenSeatEntity>
        if (roomType == RoomTypeEnum.ONE_TO_EIGHT.index) {
            val mainSeat = if (oList.isNotEmpty()) {
                oList[0]
            } else {
                null
            }
            // Position 0 is the main seat. A list of 9 or more sends positions 1 to 8 (exactly
            // eight) to the grid and leaves the rest out; a shorter list goes to the grid whole,
            // position 0 included. Example: 12 seats give main #0 and grid #1 to #8; 5 seats give
            // main #0 and a grid of all five.
            rightList = if (oList.size >= 9) {
                oList.subList(1, 9)
            } else {
                oList
            }
            val mainSeatBinding =
                if (refer == REFER_SEAT_LEFT) binding.leftMainSeat else binding.rightMainSeat
            onMainSeatChanged(mainSeat, mainSeatBinding, refer)
        } else {
            val mainSeat = if (oList.isNotEmpty()) {
                oList[0]
            } else {
                null
            }
            rightList = if (oList.size >= 9) {
                oList.subList(1, 9)
            } else {
                oList
            }
            val mainSeatBinding =
                if (refer == REFER_SEAT_LEFT) binding.leftMainSeat else binding.rightMainSeat
            onMainSeatChanged(mainSeat, mainSeatBinding, refer)
        }
        // Only the left side's commit callback refreshes the gift rects, so only own-room seats
        // get positions.
        if (refer == REFER_SEAT_LEFT) {
            mLeftLantaRenSeatAdapter?.submitList(rightList) {
                onSeatListChangeAction(this)
            }
        } else if (refer == REFER_SEAT_RIGHT) {
            mRightLantaRenSeatAdapter?.submitList(rightList)
        }
    }

    /**
     * Collects the screen coordinates of the seats once the list has been laid out.
     */
    private fun onSeatListChangeAction(pkSeatListFragment: RoomPKSeatListFragment) {
        // The map is cleared right away and refilled in a posted task, so rects of seats that are
        // gone do not linger; until the task runs the map is empty.
        pkSeatListFragment.giftViewModel.giftRects.clear()
        pkSeatListFragment.binding.leftSeatRv.post { ->
            this.onSeatListChangeLayout(
                this
            )
        }
    }

    /**
     * Only attached grid children whose tag is a String are measured, each stored under its tag in
     * window coordinates. Example: a child at (40, 600) of size 90 x 110 gives Rect(40, 600, 130,
     * 710). The main seat is then added under its userId tag, set in onMainSeatChanged; a null tag
     * (empty main seat) adds nothing.
     */
    private fun onSeatListChangeLayout(pkSeatListFragment: RoomPKSeatListFragment) {
        val layoutManager = pkSeatListFragment.binding.leftSeatRv.layoutManager
        layoutManager?.let {
            for (i in 0 until it.childCount) {
                val childView = it.getChildAt(i)
                childView?.let {
                    val tag = childView.tag as? String
                    tag?.let {
                        val location = IntArray(2)
                        childView.getLocationInWindow(location)
                        val rect = Rect(
                            location[0],
                            location[1],
                            location[0] + childView.width,
                            location[1] + childView.height
                        )
                        pkSeatListFragment.giftViewModel.giftRects[tag] = rect
                    }
                }
            }
        }

        val showTopKey = pkSeatListFragment.binding.leftMainSeat.seatMainBg.tag as? String
        showTopKey?.let {
            val main = pkSeatListFragment.binding.leftMainSeat.seatMainBg
            val location = IntArray(2)
            main.getLocationInWindow(location)
            val rect = Rect(
                location[0],
                location[1],
                location[0] + main.width,
                location[1] + main.height
            )
            pkSeatListFragment.giftViewModel.giftRects[it] = rect

        }
    }

    /**
     * The first steps always run, even when nothing else changes: the click listener is rebound,
     * the tag gets the seat's userId, a closed or empty seat loses its emoji, and the emoji view's
     * visibility follows emojiSvga. Only after that is the seat compared with the last one drawn
     * on the same side.
     */
    private fun onMainSeatChanged(mainSeat: LantaRenSeatEntity?, mainSeatBinding: TrtcvoiceroomItemPkSeatLayoutMainBinding, refer: String) {
        val seatMainBg = mainSeatBinding.seatMainBg
        val seatNickName = mainSeatBinding.scoreLayout.scoreTv
        val seatCharmIv = mainSeatBinding.seatCharmIv
        val seatIv = mainSeatBinding.seatFrameIv
        val seatEmojiIv = mainSeatBinding.seatEmojiIv
        val seatTalkingIv = mainSeatBinding.seatTalkingIv
        val effectIconIv = mainSeatBinding.seatHeader
        val effectNameTv = mainSeatBinding.seatNameTv

        seatMainBg.setOnClickListener { onMainSeatClick(this, refer, mainSeatBinding) }

        seatMainBg.tag = mainSeat?.userId
        mainSeat?.let {
            if ((it.isClose || !it.isUsed)) {
                it.emojiSvga = null
                clearEmojiSvga(mainSeatBinding)
            }
        }
        seatEmojiIv.visibility = if (TextUtils.isEmpty(mainSeat?.emojiSvga)) View.GONE else View.VISIBLE

        if (mainSeat == null) {
            return
        }

        // A seat equal to the last one rendered on the same side is not rebuilt. Each side keeps
        // its own last rendered seat.
        if (mainSeat == renderedMainSeats[refer]) {
            return
        }

        renderedMainSeats[refer] = mainSeat

        // The frame, overlay and charm views are hidden before branching, so a seat that changes
        // from used to closed or empty does not keep the previous user's icons.
        seatIv.visibility = View.GONE
        effectIconIv.getOverHeaderImage().visibility = View.GONE
        seatCharmIv.visibility = View.GONE
        when {
            mainSeat.isClose -> {
                effectIconIv.getCircleImageView().setImageResource(R.drawable.ic_seat_lock)
                effectNameTv.text = ""
                effectNameTv.setConfig(null)
                seatTalkingIv.visibility = View.GONE
                // A closed seat returns here, before the talking-animation block at the end of the
                // method.
                return
            }

            !mainSeat.isUsed -> {//没人
                effectIconIv.setHeaderUrl(null)
                effectIconIv.setEffectStyle(null, null)
                // On the own side owner and admins, or anyone when room info is not loaded, see
                // the plain seat icon; everyone else, and the opponent side always, see the lock.
                if (refer != REFER_SEAT_RIGHT) {
                    val roomInfo = lantaRenViewModel.roomInfoLiveData.value
                    if (roomInfo == null || roomInfo.isOwnerOrAdmin()) {
                        effectIconIv.getCircleImageView().setImageResource(R.drawable.ic_seat)
                    } else {
                        effectIconIv.getCircleImageView().setImageResource(R.drawable.ic_seat_lock)
                    }
                } else {
                    effectIconIv.getCircleImageView().setImageResource(R.drawable.ic_seat_lock)
                }
                effectNameTv.text = ""
                effectNameTv.setConfig(null)
                seatTalkingIv.visibility = View.GONE
                seatNickName.text = "0"
            }

            else -> {
                // The frame image is shown only when the seat has no effect URL, so frame and
                // effect are never drawn together.
                effectIconIv.setEffectStyle(mainSeat.effectUrl, mainSeat.contentStyle)
                if (TextUtils.isEmpty(mainSeat.effectUrl)) {
                    seatIv.visibility = View.VISIBLE
                }
                if (!TextUtils.isEmpty(mainSeat.userAvatar)) {
                    ImageLoader.loadImage(
                        context, mainSeat.userAvatar, effectIconIv.getCircleImageView(),
                        R.drawable.ic_default, R.drawable.ic_default
                    )
                } else {
                    effectIconIv.getCircleImageView().setImageResource(R.drawable.ic_default)
                }

                if (!TextUtils.isEmpty(mainSeat.userName)) {
                    effectNameTv.text = mainSeat.userName
                    effectNameTv.setConfig(mainSeat.colorName)
                } else {
                    effectNameTv.text = ""
                    effectNameTv.setConfig(null)
                }

                MiscHelpers.showCharmIcon(seatCharmIv, mainSeat)

                // A muted mic hides the talking indicator whatever isTalk says.
                if (MiscHelpers.isMicMuted(mainSeat)) {
                    seatTalkingIv.visibility = View.GONE
                } else {
                    seatTalkingIv.visibility = if (mainSeat.isTalk) View.VISIBLE else View.GONE
                }

                // Emoji are only drawn on the own side. An interactive emoji starts again only
                // when its interactType differs from the last one, so repeating the same type does
                // not replay it; without one, the type resets to -1 and a plain SVGA emoji is
                // loaded only when its URL differs from the one already shown.
                if (refer == REFER_SEAT_LEFT) {
                    val emojiInfo = mainSeat.emojiInfo
                    if (emojiInfo != null && emojiInfo.interactType > 0) {
                        if (lastMainSeatInteractType != emojiInfo.interactType) {
                            lastMainSeatInteractType = emojiInfo.interactType
                            bindHuDongEmoji(mainSeat, mainSeatBinding)
                        }
                    } else {
                        lastMainSeatInteractType = -1
                        clearEmojiSvga(mainSeatBinding)
                        if (!TextUtils.isEmpty(mainSeat.emojiSvga)) {
                            seatEmojiIv.setOnLoadedPlay(true)
                            if (seatEmojiIv.currentUrl != mainSeat.emojiSvga) {
                                seatEmojiIv.stopAnimation()
                                seatEmojiIv.loadUrl(mainSeat.emojiSvga) { videoItem ->
                                    if (videoItem != null) {
                                        try {
                                            // animation duration in milliseconds
                                            val duration = videoItem.frames * 1000L / videoItem.fps
                                            // Example: 30 frames at 20 fps report 1500 ms for this
                                            // seat's user; a null userId is reported as an empty
                                            // string, and a failure while computing it is
                                            // swallowed.
                                            lantaRenViewModel.setEmojiDuration(duration, mainSeat.userId ?: "")
                                        } catch (ex: Exception) {
                                        }
                                    }
                                }
                            }
                            // clearEmojiSvga just above hid this view, so it is shown again for
                            // the plain emoji.
                            seatEmojiIv.visibility = View.VISIBLE
                        }
                    }
                }
                // A null battleScore is shown as 0.
                seatNickName.text = ViewUtils2.formatCount(mainSeat.battleScore ?: 0L)
            }
        }
        // The talking animation is started only when it is not already running, so redraws do not
        // restart it.
        if (seatTalkingIv.visibility == View.VISIBLE) {
            if (!seatTalkingIv.isAnimating) {
                seatTalkingIv.startAnimation()
            }
        } else {
            seatTalkingIv.stopAnimation()
        }
    }

    private fun onMainSeatClick(pkSeatListFragment: RoomPKSeatListFragment, refer: String, mainSeatBinding: TrtcvoiceroomItemPkSeatLayoutMainBinding) {
        runWithCheck({ this.onMainSeatClickAction(refer, this, mainSeatBinding) }, pkSeatListFragment)
    }

    private fun onMainSeatClickAction(
        refer: String,
        pkSeatListFragment: RoomPKSeatListFragment,
        mainSeatBinding: TrtcvoiceroomItemPkSeatLayoutMainBinding
    ) {
        // On the own side, owner and admins may always open seat 0; others only when it has a
        // user. On the opponent side a tap opens the seat-0 user's profile through ARouter and
        // does nothing for an empty seat.
        if (refer == REFER_SEAT_LEFT) {
            val roomInfo = pkSeatListFragment.lantaRenViewModel.roomInfoLiveData.value
            // 如果正常可以点击要么房主 要么有人
            if (roomInfo?.isOwnerOrAdmin() == true) {
                pkSeatListFragment.onItemClickListener?.onItemClick(mainSeatBinding.seatHeader, 0)
                return
            } else if (!pkSeatListFragment.lantaRenViewModel.ownSeatList[0].userId.isNullOrEmpty()) {
                pkSeatListFragment.onItemClickListener?.onItemClick(mainSeatBinding.seatHeader, 0)
                return
            }
        } else {
            if (!pkSeatListFragment.lantaRenViewModel.opponentSeatList[0].userId.isNullOrEmpty()) {
                ARouter.getInstance()
                    .build("/user/EmptyHolderActivity")
                    .withString("routerStr", "/user/UserCenterFragment")
                    .withString("statusBar", "false")
                    .withString("userId", pkSeatListFragment.lantaRenViewModel.opponentSeatList[0].userId)
                    .navigation(pkSeatListFragment.context)
            }
        }
    }

    /**
     * A non-empty header URL counts as having a boss; the header tag is then read as
     * BattleRoomModel for the user id. Otherwise a no-boss toast is shown.
     */
    private fun onBossClickAction(pkSeatListFragment: RoomPKSeatListFragment) {//action
        if (!pkSeatListFragment.binding.rightBossSeat.header.headerUrl.isNullOrEmpty()) {
            val battleRoomModel = pkSeatListFragment.binding.rightBossSeat.header.tag as BattleRoomModel
            ARouter.getInstance()
                .build("/user/EmptyHolderActivity")
                .withString("routerStr", "/user/UserCenterFragment")
                .withString("statusBar", "false")
                .withString("userId", battleRoomModel.topId)
                .navigation(pkSeatListFragment.context)
        } else {
            ToastUtils2.show(pkSeatListFragment.getString(R.string.room_battle_noBoss_tips))
        }
    }

    /**
     * Same matching as the SEAT_BATTLE_VALUE message, fed by the fetchBattleValueOnMic reply: for
     * each value the first seat with the same userId takes it, and the side's list is reposted
     * only when the reply had values. Replies for other rooms are ignored.
     */
    private fun onBattleValuesUpdated(model: BattleValueOnMicRoomModel) {
        if (model.roomId == mOpponentRoomId) {
            if (model.battleValues != null && !model.battleValues.isNullOrEmpty()) {
                for (index in model.battleValues?.indices!!) {
                    val micModel = model.battleValues!![index]
                    for (i in 0 until lantaRenViewModel.opponentSeatList.size) {
                        val seat = lantaRenViewModel.opponentSeatList[i]
                        if (seat.userId == micModel?.userId) {
                            seat.battleScore = micModel?.battleValue
                            break
                        }
                    }
                }
                lantaRenViewModel.opponentSeatListLiveData.postValue(lantaRenViewModel.opponentSeatList)
            }
        } else if (model.roomId == lantaRenViewModel.roomInfoLiveData.value?.roomSystemId.toString() &&
            model.battleValues != null
        ) {
            if (!model.battleValues.isNullOrEmpty()) {
                for (index in model.battleValues?.indices!!) {
                    val micModel = model.battleValues!![index]
                    for (i in 0 until lantaRenViewModel.ownSeatList.size) {
                        val seat = lantaRenViewModel.ownSeatList[i]
                        if (seat.userId == micModel?.userId) {
                            seat.battleScore = micModel?.battleValue
                            break
                        }
                    }
                }
                lantaRenViewModel.ownSeatListLiveData.postValue(lantaRenViewModel.ownSeatList)
            }
        }
    }

    /**
     * From 10 down to 0 each tick replaces the pulse with a new 500 ms animator that scales 1.0,
     * 1.1, 1.0, 0.9, 1.0, so a countdown through those values pulses eleven times. A negative
     * value replaces the time with the battle-over text at 14 dp and sets isConnecting.
     */
    private fun onCountChanged(seconds: Int?) {
        val remaining = seconds!!
        if (remaining in 0..10) {
            mTimeAnim?.let {
                it.removeAllUpdateListeners()
                mTimeAnim?.cancel()
            }
            mTimeAnim = ValueAnimator.ofFloat(1.0f, 1.1f, 1.0f, 0.9f, 1.0f)
            mTimeAnim?.addUpdateListener { onCountdownScaleUpdate(this, it) }
            mTimeAnim?.duration = 500L
            mTimeAnim?.start()
        }
        binding.remainingTimeTv.text = DateTimeUtil.formatSecondsTo00(remaining)
        if (remaining < 0) {
            binding.remainingTimeTv.text = getString(R.string.room_battle_over)
            binding.remainingTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
            isConnecting = true
        } else {
            isConnecting = false
        }
    }

    /**
     * Opens the battle rules page in a bottom sheet on the child fragment manager.
     */
    private fun onRulesClick(pkSeatListFragment: RoomPKSeatListFragment) {//PK规则action
        runWithCheck({
            CommonWebViewBottomSheetDialogFragment.showSheet(
                pkSeatListFragment.childFragmentManager,
                RoomBattleUrls.rulesUrl
            )
        }, pkSeatListFragment)
    }

    /**
     * Opens the own room's contribution ranking (flag true); runCatching drops any failure,
     * including requireActivity throwing when the fragment is detached.
     */
    internal fun onBattleRankClick(pkSeatListFragment: RoomPKSeatListFragment) {//battle-left ranklist
        runCatching {
            RoomBattleContributionRankDialogFragment.newInstance(
                pkSeatListFragment.lantaRenViewModel.roomInfoLiveData.value?.roomSystemId?.toString(),
                pkSeatListFragment.mBattleId, true
            )
                .showSafe(pkSeatListFragment.requireActivity().supportFragmentManager, "RoomBattleContributionRank")
        }
    }

    /**
     * Same dialog for the opponent room, with the flag false.
     */
    fun onOpponentRankClick(pkSeatListFragment: RoomPKSeatListFragment) {//battle-right ranklist
        runCatching {
            RoomBattleContributionRankDialogFragment.newInstance(
                pkSeatListFragment.mOpponentRoomId,
                pkSeatListFragment.mBattleId, false
            )
                .showSafe(pkSeatListFragment.requireActivity().supportFragmentManager, "RoomBattleContributionRank")
        }
    }

    /**
     * The settings sheet gets the current room info, opponent id, battle id and whether the
     * countdown has already passed zero.
     */
    fun onPkSettingClick(pkSeatListFragment: RoomPKSeatListFragment) {//top menu-setting
        runWithCheck({
            pkSeatListFragment.run {
                RoomPkSettingBottomSheetDialogFragment.show(
                    childFragmentManager, lantaRenViewModel.roomInfoLiveData.value,
                    mOpponentRoomId, isConnecting, mBattleId
                )
            }
        }, pkSeatListFragment)
    }

    /**
     * A non-empty header URL counts as having a boss; the tag set by updateBattleDetail or
     * updateBossSeat supplies the mini card's id, avatar and name, otherwise the no-boss toast is
     * shown.
     */
    internal fun onOwnBossClick(pkSeatListFragment: RoomPKSeatListFragment) {//boss-left
        runWithCheck({
            pkSeatListFragment.run {
                when {
                    !pkSeatListFragment.binding.leftBossSeat.header.headerUrl.isNullOrEmpty() -> {
                        val battleRoomModel = pkSeatListFragment.binding.leftBossSeat.header.tag as BattleRoomModel
                        MiniCardUtils.showMiniUserCard(
                            battleRoomModel.topId, battleRoomModel.topHeadAvatar,
                            battleRoomModel.topNickname, pkSeatListFragment.childFragmentManager
                        )
                    }
                    else -> {
                        ToastUtils2.show(pkSeatListFragment.getString(R.string.room_battle_noBoss_tips))
                    }
                }
            }
        }, pkSeatListFragment
        )
    }

    private fun onOpponentBossClick(pkSeatListFragment: RoomPKSeatListFragment) {//boss-right
        runWithCheck({
            onBossClickAction(
                this
            )
        }, pkSeatListFragment
        )
    }

    /**
     * toSeatIndex returns -1 for positions that map to no seat, and those clicks are dropped.
     */
    private fun onSeatItemClick(pkSeatListFragment: RoomPKSeatListFragment, view: View, index: Int) {
        val seatIndex = BaseSeatListFragment.toSeatIndex(index, pkSeatListFragment.roomType)
        if (seatIndex != -1) {
            pkSeatListFragment.onItemClickListener?.onItemClick(view, seatIndex)
        }
    }

    /**
     * Every existing decoration is removed first so a second call does not stack spacing; they are
     * gathered into a list before removal because removing while reading by index would shift the
     * indices.
     */
    private fun setItemSpace(spanCount: Int, recyclerView: RecyclerView) {
        val itemDecoration = SetItemSpaceItemDecoration(spanCount)
        val itemDecorationCount = recyclerView.itemDecorationCount
        val itemDecorationList = ArrayList<RecyclerView.ItemDecoration>()
        for (i in 0 until itemDecorationCount) {
            itemDecorationList.add(recyclerView.getItemDecorationAt(i))
        }
        itemDecorationList.forEach {
            recyclerView.removeItemDecoration(it)
        }
        recyclerView.addItemDecoration(itemDecoration)
    }

    private fun createLantaRenViewModel(): LantaRenViewModel {
        return ViewModelProvider(activity as LantaRenActivity).get(LantaRenViewModel::class.java)
    }


    /**
     * The grid position is mapped with toSeatIndex, and the resulting index is looked up in the
     * opponent seat list; the profile opens only for a used seat with a user id.
     */
    private fun seatItemClick(pkSeatListFragment: RoomPKSeatListFragment, view: View, index: Int) {
        val seatIndex = BaseSeatListFragment.toSeatIndex(index, pkSeatListFragment.roomType)
        if (seatIndex != -1) {
            val seatInfo = pkSeatListFragment.lantaRenViewModel.opponentSeatList[seatIndex]
            if (seatInfo?.isUsed == true) {
                if (!seatInfo.userId.isNullOrEmpty()) {
                    ARouter.getInstance()
                        .build("/user/EmptyHolderActivity")
                        .withString("routerStr", "/user/UserCenterFragment")
                        .withString("statusBar", "false")
                        .withString("userId", seatInfo.userId)
                        .navigation(pkSeatListFragment.context)
                }
            }
        }
    }

    /**
     * Built for each interactive emoji and read by PkSeatSvgaCallback once parsing finishes;
     * clearEmojiSvga sets it to null, so a callback that finishes after a clear gets null.
     */
    var mainDynamicEntity: com.opensource.svgaplayer.SVGADynamicEntity? = null
    /**
     * Holds per side the copy of the last main seat drawn, so onMainSeatChanged can skip an equal
     * seat.
     */
    private val renderedMainSeats = HashMap<String, LantaRenSeatEntity>()
    /**
     * Without emojiInfo the emoji is cleared. The dynamic entity is built before the URL is
     * checked, and an empty URL clears everything again, entity included. Exceptions are logged
     * under TAG and leave the views as they were at that point.
     */
    private fun bindHuDongEmoji(seat: LantaRenSeatEntity?, seatBinding: TrtcvoiceroomItemPkSeatLayoutMainBinding) {
        seat?.let {
            val emojiInfo = it.emojiInfo ?: return clearEmojiSvga(seatBinding)
            try {
                val url = EmojiSvgaFactory.getSvgaFileName(emojiInfo)
                mainDynamicEntity = EmojiSvgaFactory.buildEmojiSvga(emojiInfo)
                if (TextUtils.isEmpty(url)) {
                    clearEmojiSvga(seatBinding)
                    return
                }
                //开始播放动画
                seatBinding.huDongEmoji.visibility = View.VISIBLE
                com.opensource.svgaplayer.c.a_2.a(url!!, PkSeatSvgaCallback(seatBinding, this), seatBinding.huDongEmoji)
            } catch (ex: Exception) {
                AppLogger.error(TAG, "bindHuDongEmoji error", ex)
            }
        }
    }

    /**
     * Stops a running animation, drops the dynamic entity and hides both emoji views.
     */
    private fun clearEmojiSvga(seatBinding: TrtcvoiceroomItemPkSeatLayoutMainBinding) {
        seatBinding.huDongEmoji.apply {
            if (isAnimating) {
                stopAnimation()
            }
            d()
        }
        mainDynamicEntity = null
        seatBinding.seatEmojiIv.visibility = View.GONE
        seatBinding.huDongEmoji.visibility = View.GONE
    }

    /**
     * -1 means no interactive emoji is showing; one field serves only the left main seat, the only
     * side that draws emoji.
     */
    private var lastMainSeatInteractType = -1
    /**
     * Updates only the talking indicator, without the full rebuild or the equality check of
     * onMainSeatChanged, so volume changes show even when the rest of the seat is unchanged.
     */
    private fun refreshMainSeatTalk(seat: LantaRenSeatEntity, seatBinding: TrtcvoiceroomItemPkSeatLayoutMainBinding) {
        if (MiscHelpers.isMicMuted(seat)) {
            seatBinding.seatTalkingIv.visibility = View.GONE
        } else {
            seatBinding.seatTalkingIv.visibility = if (seat.isTalk) View.VISIBLE else View.GONE
        }
        if (seatBinding.seatTalkingIv.visibility == View.VISIBLE) {
            if (!seatBinding.seatTalkingIv.isAnimating) {
                seatBinding.seatTalkingIv.startAnimation()
            }
        } else {
            if (seatBinding.seatTalkingIv.isAnimating) {
                seatBinding.seatTalkingIv.stopAnimation()
            }
        }
    }

    /**
     * Of the sub-room callbacks only onUserVoiceVolume does anything in this view.
     */
    override fun onTRTCAnchorEnter(userId: String) {

    }

    override fun onTRTCAnchorExit(userId: String) {

    }

    override fun onTRTCAudioAvailable(userId: String, available: Boolean) {
    }

    /**
     * Each volume entry is matched to an opponent seat by userId, and a volume above 20 marks it
     * talking; example: 35 talks, 20 or 12 do not. Only a change from the previous state is
     * published, through setValue, which LiveData requires on the main thread. Users on no
     * opponent seat are skipped.
     */
    override fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
        userVolumes?.let {
            for (item in it) {
                val userId = item.userId
                //查找说话的用户
                var lantaRenSeatEntity: LantaRenSeatEntity? = null
                for (i in lantaRenViewModel.opponentSeatList) {
                    if (userId == i.userId) {
                        lantaRenSeatEntity = i
                        break
                    }
                }
                if (null != lantaRenSeatEntity) {
                    lantaRenSeatEntity.let {
                        it.oldTalk = it.isTalk
                        it.isTalk = item.volume > 20
                        if (it.oldTalk != it.isTalk) {
                            lantaRenViewModel.opponentTalkSeatLiveData.value = it
                        }
                    }
                }
            }
        }
    }


    override fun onNetworkQuality(localQuality: TRTCCloudDef.TRTCQuality?, remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?) {

    }

    override fun onError(errorCode: Int, errorMsg: String?) {

    }

    /**
     * When parsing completes the animation is cleared after it stops, takes the fragment's current
     * dynamic entity and starts; a parse error does nothing, leaving the view visible.
     */
    class PkSeatSvgaCallback(private val binding: TrtcvoiceroomItemPkSeatLayoutMainBinding, private val fragment: RoomPKSeatListFragment): SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            binding.huDongEmoji.apply {
                setClearsAfterStop(true)
                setVideoItem(videoItem, fragment.mainDynamicEntity)
                startAnimation()
            }
        }

        override fun onError() {

        }

    }

    /**
     * space is the span count, not a pixel size: positions below it (the first row) get no top gap
     * and later rows get 4 dp, and every item gets 4 dp below. With 4 columns, positions 0 to 3
     * have top 0 and 4 to 7 have top 4 dp, so rows sit 8 dp apart.
     */
    private class SetItemSpaceItemDecoration(private val space: Int): RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildLayoutPosition(view) < space) {
                outRect.top = dpToPx(0)
            } else {
                outRect.top = dpToPx(4)
            }
            outRect.bottom = dpToPx(4)
            outRect.left = 0
            outRect.right = 0
        }
    }
}

/**
 * The opponent room's voice is muted here when our own side was muted for the sub room (by the
 * battle or by an admin/owner), when the opponent muted us, or when the user turned it off
 * (BattleMuteUtils keeps that choice per battle).
 */
private object BattleMuteHelper {
    /**
     * File-level flags, so they live beyond any one fragment; onDestroyView does not reset them,
     * and they keep their values until new mute replies arrive.
     */
    var selfSubMuted = false
    var adminOrOwnerMuted = false
    var opponentSubMuted = false

    fun isRemoteAudioMuted(): Boolean {
        // Every call writes forceMute from the three flags before reading the combined state, so
        // the flags must be updated first; with all three false, the result rests only on the
        // user's own choice.
        BattleMuteUtils.forceMute = selfSubMuted || adminOrOwnerMuted || opponentSubMuted
        return BattleMuteUtils.OpponentVoiceState.isOpponentVoiceMuted()
    }
}
