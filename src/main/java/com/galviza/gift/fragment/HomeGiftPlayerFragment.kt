/*
 * Receives room, gift, VIP, notice and equipment callbacks and turns each into a GiftEvent for
 * display. Each event passes the `flag` bitmask, a check that skips the current user's own sends,
 * and often an asset pre-download before it is queued. There are two GiftQueue instances, a top
 * flow and a main list, and each feeds its list in batches to its own ListAdapter on the main
 * dispatcher. Taps on flow items open URIs, post bus events or send reports according to viewType.
 * Surprise-box gifts are split into one event per box entry, then small icons are animated toward
 * seat rectangles taken from the activity's GiftViewModel.
 */
package com.galviza.gift.fragment

import app.dispatch3.CatchingMapper
import android.animation.Animator
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soldaren.melnorix.R
import com.netease.tech.uibus.UIBusService
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.custommsg.GiftInfo
import com.galviza.audiolive.common.data.custommsg.SurpriseBoxGroupVO
import com.galviza.audiolive.common.data.custommsg.SurpriseBoxVO
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.audiolive.common.data.custommsg.VipLevelInfo
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.GiftEvent
import com.galviza.audiolive.common.service.RoomEventListener
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.utils.UrlUtils
import com.galviza.audiolive.common.utils.loadImage
import com.galviza.audiolive.common.utils.throttleClick
import com.galviza.audiolive.common.viewmodel.GiftViewModel
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel
import com.galviza.framework.base.FwApp
import com.galviza.gift.api.SendGift
import com.galviza.gift.data.AssembleGiftEvent
import com.galviza.gift.data.Gift
import com.galviza.gift.databinding.FragmentHomeGiftPlayerBinding
import com.galviza.gift.widght.GiftQueue
import event.ConfigEvent
import event.ResetEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.galviza.audiolive.common.utils.EventTracker
import app.util2.RxBus
import app.util2.dpToPx
import app.message.CommonNotifyMsg
import app.message.SendEquipmentMsg
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Registered under a router path so it can be built by path; it is both the adapters' event
 * listener and a RoomEventListener, and most producers reach it through those override methods.
 */
@Route(path = "/gift_func/HomeGiftPlayerFragment")
class HomeGiftPlayerFragment : BaseFragment(), GiftAdapter.GiftEventListener, RoomEventListener {
    /**
     * Activity-scoped, so its roomId and roomShowId are those of the hosting screen; roomId is
     * read as a string for reports and for the room parameters added to jump targets.
     */
    private val commonViewModel: LantaRenCommonViewModel by activityViewModels()
    /**
     * Inflated once per fragment instance, so onCreateView returns the same root view again if the
     * view is created a second time.
     */
    private val binding: FragmentHomeGiftPlayerBinding by lazy { FragmentHomeGiftPlayerBinding.inflate(layoutInflater) }

    /**
     * Activity-scoped store of seat rectangles keyed by user id, plus lastGiftRect; it is read
     * only through getGiftViewModelOrNull.
     */
    private val _giftViewModel: GiftViewModel by activityViewModels()

    /**
     * Defaults to false when there are no arguments or the key is missing; when true it turns off
     * bit 1 of `flag` and changes the sender's shown nickname in buildGiftEvent.
     */
    private val isCall: Boolean by lazy {
        arguments?.getBoolean(KEY_IS_CALL, false) ?: false
    }

    private val playSource: String? by lazy { readPlaySource(this) }

    /**
     * Top-flow adapter, wired with a fling-removal callback and a callback that reports items as
     * they are shown.
     */
    private val topGiftAdapter: GiftAdapter by lazy {
        GiftAdapter(this, this, {
            onTouchFlingRemove(it)
        }) { giftEvent -> onGiftEvent2(giftEvent, this) }
    }

    private val giftAdapter: GiftAdapter by lazy { createAdapter(this) }

    /**
     * Built lazily with viewLifecycleOwner, which throws while the fragment has no view, so the
     * first use of either queue must come after onCreateView; each batch the queue hands on goes
     * through onGiftList to giftAdapter.
     */
    internal val giftQueue: GiftQueue by lazy {
        GiftQueue(1002, viewLifecycleOwner, 2) { list, callback -> onGiftList(this, list, callback) }
    }

    private val topGiftQueue: GiftQueue by lazy { createTopGiftQueue(this) }

    /**
     * Stays null until onViewCreated; every path that uses it goes through a safe call, so events
     * that arrive earlier are dropped without being queued. innerSendEquipmentMsg does not use it
     * and queues directly.
     */
    private var preDownloadPlugin: GiftPreDownloader? = null

    /**
     * Set only through hideGameFullScreenEffect.
     */
    var hideGameFullEffects: Boolean = false

    // Bit 1 enables the top flow queue, bits 2 and 8 enable the gift queue
    private var flag = 0b0000011111

    /**
     * Returns the lazily inflated binding root; no view state is rebuilt here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the initial flag of 31 (0b11111), clearing bit 1 leaves 30; addFlag then calls
        // removeByGiftId(null) on topGiftQueue, which is the first touch of that lazy queue and is
        // safe here because the view exists.
        if (isCall) {
            addFlag(1, false)
        }
        // Created before the bus subscription below, so assemble events delivered on the main
        // thread already find a downloader.
        preDownloadPlugin = GiftPreDownloader(requireContext())
        // Assemble events are observed on the main thread; the empty error handler drops any
        // failure from the stream without logging it.
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(AssembleGiftEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onAssembleEvent(this, it) }, {})
        )

        // Each list gets its own adapter and item animator; the queues built later only call
        // submitList on these adapters.
        binding.topList.adapter = topGiftAdapter
        binding.topList.itemAnimator = TopGiftItemAnimator()

        binding.list.adapter = giftAdapter
        binding.list.itemAnimator = GiftItemAnimator()
    }

    /**
     * Posts submitList onto the main dispatcher through the fragment's lifecycleScope; if that
     * scope is cancelled first, the list is never submitted and the runnable, which is the queue's
     * commit callback, never runs.
     */
    private fun submitAdapter(
        adapter: ListAdapter<GiftEvent, *>,
        list: List<GiftEvent>,
        runnable: Runnable? = null
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            adapter.submitList(list, runnable)
        }
    }

    /**
     * Shows the icon while its fly-to-seat animation runs and hides it when the animation ends;
     * cancel and repeat leave visibility unchanged.
     */
    class ViewVisibilityListener(private val view: AppCompatImageView) :
        Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
            view.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }

    /**
     * Reports the removal, then hands the event to the top queue's handler as a message with code
     * 1; the removal itself happens in GiftQueue.
     */
    internal fun onTouchFlingRemove(giftEvent: GiftEvent) {
        ReportBuilder("flow_fling_remove")
            .actionParam(commonViewModel.roomId.value)
            .extra(giftEvent.roomId.toString())
            .extra1(giftEvent.viewType.toString())
            .send()
        val handler = topGiftQueue.handler
        handler.sendMessage(handler.obtainMessage(1, giftEvent))
    }

    /**
     * The tap action goes through throttleClick with a 1500 ms window before onGiftClickAction
     * runs.
     */
    override fun onClick(giftEvent: GiftEvent) {
        throttleClick(1500L) {
            onGiftClickAction(giftEvent)
        }
    }

    /**
     * Routes a tap by viewType: 10 and 999 need a roomId and open a room, 11 opens the sender's
     * profile, 21 and 32 need a jumpUrl, and 31 only posts a ConfigEvent; any other viewType does
     * nothing.
     */
    private fun onGiftClickAction(giftEvent: GiftEvent) {
        if (giftEvent.viewType == 10 && giftEvent.roomId != null) {
            ReportBuilder("room_gift_flow_click")
                .itemId(giftEvent.giftInfo?.giftId)
                .actionParam(commonViewModel.roomId.value)
                .extra(giftEvent.roomId.toString())
                .send()
            ServiceLocator.getService(UIBusService::class.java)?.openUri("chatapp://room.example/LantaRen/LantaRenActivity?room_id=${giftEvent.roomId}&inputPassword=false&from=piaoping", null)
        } else if (giftEvent.viewType == 11) {
            val userId = giftEvent.from?.userId
            ReportBuilder("room_vip_flow_click")
                .actionParam(commonViewModel.roomId.value)
                .extra(userId)
                .send()
            // The click is reported even when there is no sender id, but the profile is opened
            // only when one exists.
            if (userId != null) {
                ServiceLocator.getService(UIBusService::class.java)?.openUri("chatapp://user/user/EmptyHolderActivity?routerStr=/user/UserCenterFragment&statusBar=false&userId=$userId", null)
            }
        }
        if (giftEvent.viewType == 999 && giftEvent.roomId != null) {
            ReportBuilder("room_redpacket_flow_click")
                .actionParam(commonViewModel.roomId.value)
                .extra(giftEvent.roomId.toString())
                .send()
            ServiceLocator.getService(UIBusService::class.java)?.openUri("chatapp://room.example/LantaRen/LantaRenActivity?room_id=${giftEvent.roomId}&inputPassword=false&from=luckyPacket", null)
        }
        if (giftEvent.viewType == 21) {
            giftEvent.jumpUrl?.let { target ->
                if (giftEvent.source == 99) {
                    ReportBuilder("overall_bulletscreen_click").itemId(giftEvent.extra)
                        .sendOnlyShuShu()
                } else {
                    ReportBuilder("room_common_flow_click")
                        .actionParam(commonViewModel.roomId.value)
                        .extra(target)
                        .send()
                }
                ServiceLocator.getService(UIBusService::class.java)?.openUri(target, null)
            }
        }
        // No URI is opened here; the ConfigEvent is left for bus subscribers to handle.
        if (giftEvent.viewType == 31) {
            val eventInfo = ConfigEvent()
            RxBus.Holder.INSTANCE.post(eventInfo)
        }
        if (giftEvent.viewType == 32) {
            giftEvent.jumpUrl?.let {
                var realJumpTarget = it
                // A target that names the lucky-money box dialog is not opened; a ResetEvent is
                // posted instead, and the tracking call below still runs.
                if (realJumpTarget.contains("/user/GameLuckyMoneyBoxDialog")) {
                    RxBus.Holder.INSTANCE.post(ResetEvent())
                } else {
                    // The query parameters are read as a mutable map so that an updated "url"
                    // value can be written back and put on the target again.
                    val parsedUrl = Uri.parse(it)
                    val queryParams = UrlUtils.parseQueryParams(parsedUrl)
                    if (!TextUtils.isEmpty(realJumpTarget)) {
                        val urlVaule = queryParams["url"]
                        // Nested page case: a decoded url of "page" with roomId "77" becomes
                        // "page?roomId=77&refer=bullet_screen", which is encoded again and
                        // replaces the url parameter; if the decoded value already has '?', '&'
                        // joins the new parameters instead.
                        if (!urlVaule.isNullOrEmpty()) {
                            val decodedUrl = URLDecoder.decode(urlVaule, "UTF-8")
                            val encodeUrl = if (decodedUrl.contains("?")) {
                                if (!TextUtils.isEmpty(commonViewModel.roomId.value)) {
                                    "$decodedUrl&roomId=${commonViewModel.roomId.value}&refer=bullet_screen"
                                } else {
                                    "$decodedUrl&refer=bullet_screen"
                                }
                            } else {
                                if (!TextUtils.isEmpty(commonViewModel.roomId.value)) {
                                    "$decodedUrl?roomId=${commonViewModel.roomId.value}&refer=bullet_screen"
                                } else {
                                    "$decodedUrl?refer=bullet_screen"
                                }
                            }
                            queryParams["url"] = URLEncoder.encode(encodeUrl, "UTF-8")
                            realJumpTarget = UrlUtils.appendQueryParams(realJumpTarget, queryParams)
                        } else {
                            // Without a url parameter the suffix goes on the target itself, for
                            // example "game?x=1" with roomId "77" becomes
                            // "game?x=1&roomId=77&refer=bullet_screen"; when roomId is empty, only
                            // refer is added.
                            realJumpTarget = if (realJumpTarget.contains("?")) {
                                if (!TextUtils.isEmpty(commonViewModel.roomId.value)) {
                                    "$realJumpTarget&roomId=${commonViewModel.roomId.value}&refer=bullet_screen"
                                } else {
                                    "$realJumpTarget&refer=bullet_screen"
                                }
                            } else {
                                if (!TextUtils.isEmpty(commonViewModel.roomId.value)) {
                                    "$realJumpTarget?roomId=${commonViewModel.roomId.value}&refer=bullet_screen"
                                } else {
                                    "$realJumpTarget?refer=bullet_screen"
                                }
                            }
                        }
                    }
                    ServiceLocator.getService(UIBusService::class.java)?.openUri(realJumpTarget, null)
                }
                // Tracked for every viewType 32 item that has a jumpUrl, including the ResetEvent
                // case; refer is "game_center" when there is no room id and "room" otherwise.
                EventTracker.track(
                    "game_bulletscreen_click", mapOf(
                        "room_id" to commonViewModel.roomId.value,
                        "room_showid" to commonViewModel.roomShowId.value,
                        "refer" to if (TextUtils.isEmpty(commonViewModel.roomId.value)) {
                            "game_center"
                        } else {
                            "room"
                        },
                        "game_id" to giftEvent.gameId,
                        "label" to giftEvent.label,
                        "extra" to giftEvent.extra,
                        "extra1" to giftEvent.extra1,
                        "extra2" to giftEvent.extra2
                    )
                )
            }
        }
    }

    /**
     * Skipped when the current user's viVi is 1. The viewType is written onto the passed event
     * itself, so the caller's object changes too, and the queued copy gets 2000 ms more display
     * time.
     */
    override fun sendLuckyPacket(giftEvent: GiftEvent) {
        if (UserInfoService.getUserInfo()?.viVi == 1) {
            return
        }
        giftEvent.viewType = 999
        topGiftQueue.enqueueGift(giftEvent.copy(animationDuration = giftEvent.animationDuration + 2000))
    }

    override fun sendEquipmentMsg(sendEquipmentMsg: SendEquipmentMsg) {
        innerSendEquipmentMsg(sendEquipmentMsg)
    }

    /**
     * Builds a viewType 3 event that lasts 3000 ms. When filterOwn is true, the current user's own
     * equipment is skipped; a null sender id is never filtered. Only bit 2 of `flag` lets it into
     * giftQueue, and no pre-download is done.
     */
    private fun innerSendEquipmentMsg(
        sendEquipmentMsg: SendEquipmentMsg,
        filterOwn: Boolean = true,
        priority: Int = 0
    ) {
        if (filterOwn && sendEquipmentMsg.userId != null) {
            if (sendEquipmentMsg.userId == UserInfoService.getUserInfo()?.userId) {
                return
            }
        }
        val event = GiftEvent()
        event.viewType = 3
        event.animationDuration = 3000L
        event.priority = priority

        val sendUserInfo = UserInfo()
        sendUserInfo.userId = sendEquipmentMsg.userId
        sendUserInfo.nickName = sendEquipmentMsg.userName
        sendUserInfo.headAvatar = sendEquipmentMsg.headAvatar
        if (sendEquipmentMsg.hideInfo == true) {
            sendUserInfo.setHideInfo(true)
        }

        event.from = sendUserInfo

        val receiveUserInfo = UserInfo()
        receiveUserInfo.userId = sendEquipmentMsg.receivedUserId
        receiveUserInfo.nickName = sendEquipmentMsg.receivedUserName
        receiveUserInfo.headAvatar = sendEquipmentMsg.receivedHeadAvatar

        event.to = receiveUserInfo

        // nanoTime gives each equipment event its own gift id, so repeated sends of the same
        // equipment do not share an id.
        event.giftInfo = GiftInfo(System.nanoTime().toString(), imgUrl = sendEquipmentMsg.equipmentUrl)
        if (flag and 2 != 0)
            giftQueue.enqueueGift(event)
    }

    /**
     * Turns a locally sent gift into display events. Equipment of type 1 becomes one equipment
     * event that bypasses the own-user filter and has the highest priority. Otherwise sendType
     * picks the receivers: 0 and 1 use a single placeholder receiver, and 2 uses one event per
     * receiver. Any other sendType produces nothing.
     */
    private fun buildEquipment(
        gift: SendGift,
        giftData: Gift,
        orderId: String?,
        comboNum: Int,
        giftType: Int,
        allAnimaType: Int,
        surpriseBoxList: List<SurpriseBoxVO>?,
        surpriseBoxGroupList: List<SurpriseBoxGroupVO>?,
        surpriseGiftMap: Map<String, GiftInfo>?,
        surpriseBackgroundUrl: String?,
        boxIconUrl: String?,
        isLuckyGift: Boolean?,
        boxName: String?,
        boxDesc: String?,
        backgroundUrl: String?,
        titledUserIds: List<String>?,
        titleName: String?,
        backgroundColor: String?
    ) {
        // Without giftAndEquipment, nothing is built at all.
        val giftAndEquipment = giftData.giftAndEquipment ?: return
        val userInfo = UserInfoService.getUserInfo()
        val type = giftAndEquipment.type
        if (type == 1) {
            innerSendEquipmentMsg(
                SendEquipmentMsg(
                    equipmentId = giftAndEquipment.id,
                    headAvatar = userInfo?.headAvatar,
                    receivedHeadAvatar = gift.receiveUser?.getOrNull(0)?.headAvatar,
                    receivedUserId = gift.receiveUser?.getOrNull(0)?.userId,
                    receivedUserName = gift.receiveUser?.getOrNull(0)?.nickname,
                    userId = userInfo?.userId,
                    userName = userInfo?.nickName,
                    equipmentUrl = giftAndEquipment.giftInfo?.imgUrl
                ), false, Int.MAX_VALUE
            )
            return
        }
        val sendType = gift.sendType
        // Both the id and the nickname hold the localized "everyone in room" text, so the receiver
        // shown is that phrase rather than a real user; titled is always false here.
        if (sendType == 0) {
            val receiveUserInfo = UserInfo()
            receiveUserInfo.userId = getString(R.string.sent_everyone_in_room)
            receiveUserInfo.nickName = getString(R.string.sent_everyone_in_room)
            buildGiftEvent(
                true, gift, receiveUserInfo, giftData, giftData.giftAndEquipment?.giftInfo,
                orderId, comboNum, giftType, allAnimaType, surpriseBoxList, surpriseBoxGroupList,
                surpriseGiftMap, surpriseBackgroundUrl, boxIconUrl, isLuckyGift, boxName, boxDesc,
                backgroundUrl, false, titleName, backgroundColor
            )
            return
        }
        if (sendType == 1) {
            val receiveUserInfo = UserInfo()
            receiveUserInfo.userId = getString(R.string.sent_everyone_on_mic)
            receiveUserInfo.nickName = getString(R.string.sent_everyone_on_mic)
            buildGiftEvent(
                true, gift, receiveUserInfo, giftData, giftData.giftAndEquipment?.giftInfo,
                orderId, comboNum, giftType, allAnimaType, surpriseBoxList, surpriseBoxGroupList,
                surpriseGiftMap, surpriseBackgroundUrl, boxIconUrl, isLuckyGift, boxName, boxDesc,
                backgroundUrl, false, titleName, backgroundColor
            )
            return
        }
        // With receivers [A, B], A's event is first and carries the full fly-to list and any
        // fullscreen position, while B's event gets neither; titled is true for a receiver only
        // when titledUserIds lists that receiver's id.
        if (sendType == 2) {
            gift.receiveUser?.forEachIndexed { index, user ->
                val receiveUserInfo = UserInfo()
                receiveUserInfo.userId = user.userId
                receiveUserInfo.nickName = user.nickname
                buildGiftEvent(
                    index == 0, gift, receiveUserInfo, giftData, giftData.giftAndEquipment?.giftInfo,
                    orderId, comboNum, giftType, allAnimaType, surpriseBoxList, surpriseBoxGroupList,
                    surpriseGiftMap, surpriseBackgroundUrl, boxIconUrl, isLuckyGift, boxName, boxDesc,
                    backgroundUrl, titledUserIds?.contains(user.userId) ?: false, titleName, backgroundColor
                )
            }
        }
    }

    /**
     * Builds one display event for the current user as sender, with the highest priority and
     * source 1, then sends it with the own-user filter off, because the sender is always the
     * current user here.
     */
    private fun buildGiftEvent(
        isFirst: Boolean = true,
        gift: SendGift,
        receiveUserInfo: UserInfo,
        giftData: Gift,
        giftInfo: com.galviza.gift.data.GiftInfo?,
        orderId: String?,
        comboNum: Int,
        giftType: Int,
        allAnimaType: Int,
        surpriseBoxList: List<SurpriseBoxVO>?,
        surpriseBoxGroupList: List<SurpriseBoxGroupVO>?,
        surpriseGiftMap: Map<String, GiftInfo>?,
        surpriseBackgroundUrl: String?,
        boxIconUrl: String?,
        isLuckyGift: Boolean?,
        boxName: String?,
        boxDesc: String?,
        backgroundUrl: String?,
        titled: Boolean,
        titleName: String?,
        backgroundColor: String?
    ) {
        val myInfo = UserInfoService.getUserInfo()
        val event = GiftEvent()
        event.comboId = orderId
        event.comboNumber = comboNum
        event.giftType = giftType
        // allAnimaType 0 means the gift animates to seats; handlerSurpriseBoxGift reads this flag
        // back later.
        event.isAnimationToSeat = allAnimaType == 0
        event.surpriseBoxVOS = surpriseBoxList?.toMutableList()
        event.surpriseBoxGroupVOS = surpriseBoxGroupList?.toMutableList()
        event.giftInfoMap = surpriseGiftMap?.toMutableMap()
        event.source = 1
        event.background = surpriseBackgroundUrl
        event.surpriseBoxImageUrl = giftInfo?.imgUrl
        val sendUserInfo = UserInfo()
        sendUserInfo.userId = myInfo?.userId
        sendUserInfo.nickName = myInfo?.nickName
        sendUserInfo.headAvatar = myInfo?.headAvatar
        // For calls, the sender's nickname is replaced by the localized "me" text when the ids
        // match.
        if (isCall) {
            if (UserInfoService.getUserInfo()?.userId == sendUserInfo.userId) {
                sendUserInfo.nickName = FwApp.instance.getString(R.string.me)
            }
        }
        event.from = sendUserInfo
        event.priority = Int.MAX_VALUE
        event.sendType = gift.sendType
        // Only the first event of a multi-receiver send lists every receiver as a fly-to target,
        // so the seat animation is not repeated for each receiver.
        if (isFirst) {
            event.animaToUserList = gift.receiveUser?.map { UserSimpleInfoVO(it.userId) }?.toMutableList()
        }
        event.to = receiveUserInfo
        // The display time is fixed at 3000 ms and the priority at the highest Int, whatever the
        // gift.
        event.giftInfo = GiftInfo(
            gift.giftId,
            gift.giftNum,
            3000L,
            giftInfo?.imgUrl,
            giftInfo?.svgaUrl,
            giftInfo?.videoUrl,
            Int.MAX_VALUE,
            giftData.currency,
            giftInfo?.backgroundType ?: -1,
            giftInfo?.backgroundUrl,
        )
        // A non-empty backgroundUrl argument overrides the one copied from giftInfo; a null or
        // empty one keeps it.
        if (!backgroundUrl.isNullOrEmpty()) {
            event.giftInfo?.backgroundUrl = backgroundUrl
        }
        event.number = event.giftInfo?.giftNum ?: 0
        // The position list is copied before it is changed. With [1, 2] and the remote-config flag
        // on, the first event gets [1, 2, 3] and later ones get back [1, 2]; a null list stays
        // null.
        event.giftPosition = giftInfo?.giftPosition?.toMutableList()?.apply {
            if (!contains(3) && FirebaseRemoteConfig.getInstance().getBoolean("all_gift_show_fullscreen")) {
                add(3)
            }
            if (!isFirst) {
                remove(3)
            }
        }
        event.roomId = gift.roomId?.toLongOrNull()
        event.titled = titled
        event.label = titleName
        // Events with giftType 2 are built but never sent from here.
        if (giftType != 2) {
            innerSendGift(event, false)
        }
    }

    override fun hideGameFullScreenEffect(hideEffect: Boolean) {
        hideGameFullEffects = hideEffect
    }

    /**
     * Dropped when bit 1 of `flag` is clear or info is null; the VIP level is used as the gift id
     * and kept on the event, and the event is queued only when pre-download reports code 0.
     */
    override fun sendVipLevelUp(info: VipLevelInfo?) {
        if (flag and 1 == 0 || info == null) {
            return
        }

        val event = GiftEvent()
        event.giftInfo = GiftInfo(info.vipLevel.toString())
        event.viewType = 11
        event.animationDuration = 3 * 1000L
        val sendUserInfo = UserInfo()
        sendUserInfo.userId = info.userId
        sendUserInfo.nickName = info.nickName
        sendUserInfo.headAvatar = info.headAvatar
        event.from = sendUserInfo
        event.vipLevel = info.vipLevel
        event.giftInfo?.backgroundUrl = info.backgroundUrl
        event.giftInfo?.goImgUrl = info.goImgUrl
        preDownloadPlugin?.preDownload(event) { _, code ->
            if (code == 0) {
                topGiftQueue.enqueueGift(event)
            }
        }
    }

    /**
     * Does nothing while the fragment has no activity. The text is chosen by app language: Arabic,
     * Indonesian, Turkish, Traditional Chinese and Hindi have their own text, and any other
     * language falls back to English.
     */
    override fun commonNotifyMsg(notifyMsg: CommonNotifyMsg?) {
        activity?.let {
            val language = AppHelper.getLanguage2()
            val data = when (language) {
                "ar" -> notifyMsg?.notifyMsg?.ar
                "id" -> notifyMsg?.notifyMsg?.id
                "tr" -> notifyMsg?.notifyMsg?.tr
                "zh-Hant" -> notifyMsg?.notifyMsg?.tw
                "hi" -> notifyMsg?.notifyMsg?.hi
                else -> notifyMsg?.notifyMsg?.en
            }
            // Needs bit 1 of `flag`, a text for the chosen language, and a current user whose viVi
            // is not 1 (a missing user passes).
            if (flag and 1 != 0 && data != null && notifyMsg != null) {
                val userInfo = UserInfoService.getUserInfo()
                if (userInfo == null || userInfo.viVi != 1) {
                    val event = GiftEvent()
                    val giftInfo =
                        GiftInfo(
                            System.currentTimeMillis().toString() + notifyMsg.jumpUrl,
                            imgUrl = data.image2,
                            backgroundUrl = data.background
                        )
                    event.giftInfo = giftInfo
                    // Lucky-gift notices become viewType 31 and gambling-game notices 32; every
                    // other type is 21, which makes the click handler open jumpUrl.
                    event.viewType = if (notifyMsg.type == "LUCKY_GIFT_NOTIFY") {
                        31
                    } else if (notifyMsg.type == "GAMBLING_GAMES_NOTIFY") {
                        32
                    } else {
                        21
                    }

                    // Display time grows with text length. If the longest of content1 and content3
                    // has 60 characters and both image2 and content2 are non-empty: 3000 + 3000 +
                    // 3000 + 1000 × (10 / 5) = 11000 ms. Lengths 31 to 50 get no length bonus, and
                    // 30 or fewer always give 3000 ms.
                    val maxDisplay = maxOf(data.content1?.length ?: 0, data.content3?.length ?: 0)
                    val longTime = if (maxDisplay > 30) {
                        var temp: Long = 3000L + (data.image2?.takeIf { it.isNotEmpty() }
                            ?.let { 3000 } ?: 0)
                        temp += (data.content2?.takeIf { it.isNotEmpty() }?.let { 3000 } ?: 0)
                        temp + (1000 * ((maxDisplay - 50).coerceAtLeast(0) / 5f)).toLong()
                    } else {
                        3000L
                    }
                    event.animationDuration = longTime

                    val sendUserInfo = UserInfo()
                    sendUserInfo.nickName = data.content1
                    sendUserInfo.headAvatar = data.image1
                    event.from = sendUserInfo
                    val receiveUserInfo = UserInfo()
                    receiveUserInfo.nickName = data.content3
                    event.to = receiveUserInfo
                    // content2 is shown as the count when it parses as an integer; otherwise the
                    // count is 0.
                    event.number = data.content2?.toIntOrNull() ?: 0
                    event.jumpUrl = notifyMsg.jumpUrl
                    event.gameId = notifyMsg.gameId
                    event.label = notifyMsg.subType
                    event.extra = notifyMsg.extra
                    event.extra1 = notifyMsg.extra1
                    event.extra2 = notifyMsg.extra2
                    preDownloadPlugin?.preDownload(event) { _, code ->
                        if (code == 0) {
                            topGiftQueue.enqueueGift(event)
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs every incoming gift with empty strings for missing fields. giftType 2 is handled as a
     * surprise box only after a comparison with the current room id.
     */
    override fun sendGift(giftEvent: GiftEvent) {
        val type = giftEvent.giftType
        com.galviza.audiolive.common.helper.DebugLogReporter.reportOnlineDebugLog(
            "GiftPlayerFragment_sendGift",
            giftEvent.giftInfo?.videoUrl ?: "",
            "GiftPlayerFragment",
            giftEvent.getId() ?: "",
            giftEvent.giftType.toString(),
            giftEvent.giftInfo?.svgaUrl ?: "",
            giftEvent.to?.headAvatar ?: "",
            giftEvent.giftInfo?.imgUrl ?: ""
        )
        when (type) {
            2 -> {
                if (giftEvent.roomId != try {
                        commonViewModel.roomId.value?.toLong()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                ) {
                    handlerSurpriseBoxGift(giftEvent)
                }
            }
            else -> {
                // Every other giftType is sent with the own-user filter on, so the current user's
                // own sends are skipped here.
                innerSendGift(giftEvent)
            }
        }
    }

    /**
     * 神秘盒类型，会有动画播放，它的动画位置计算得到的不固定
     */
    private fun handlerSurpriseBoxGift(giftEvent: GiftEvent, filterOwn: Boolean = true) {
        // Any exception is printed and stops the rest of the entries; no later seat animation is
        // posted.
        try {
            val type = giftEvent.giftType
            val callBackType = giftEvent.sendType
            val mapGiftInfo = giftEvent.giftInfoMap
            val list = giftEvent.surpriseBoxVOS
            // The saved seat flag decides below whether icons fly to seats after all entries are
            // queued.
            val allAnimaType = if (giftEvent.isAnimationToSeat) 0 else 1
            val backgroundUrl = giftEvent.surpriseBoxImageUrl
            when (type) {
                2 -> {
                    list?.let {
                        var firstMp4GiftIsDisplay = false
                        // The same event is updated for each box entry and then copied, so a field
                        // set for one entry stays for the next unless that entry overwrites it,
                        // for example the rare-gift mark or a number when giftNum is null.
                        for (surpriseBoxVO in it) {
                            val giftId = surpriseBoxVO.giftId
                            val giftNum = surpriseBoxVO.giftNum
                            val nickName = surpriseBoxVO.nickName
                            val userId = surpriseBoxVO.userId
                            val headAvatar = surpriseBoxVO.headAvatar
                            val giftPosition = surpriseBoxVO.giftPosition
                            val showType = surpriseBoxVO.type  //是否显示神秘盒子lable: 0默认不显示 1展示

                            // The receiver is taken from the entry only when filtering is off;
                            // otherwise the event keeps its original receiver.
                            if (!filterOwn) {
                                val info = UserInfo()
                                info.userId = userId
                                info.nickName = nickName
                                info.headAvatar = headAvatar
                                giftEvent.to = info
                            }

                            // The entry's gift details come from the event's gift map by gift id;
                            // a missing id leaves giftInfo null, and the background is not set.
                            giftEvent.giftInfo = mapGiftInfo?.get(giftId)
                            giftEvent.giftInfo?.backgroundUrl =
                                giftEvent.background
                            if (giftNum != null) {
                                giftEvent.number = giftNum
                            }
                            if (showType == 1) {
                                giftEvent.isSurpriseBoxRareGift = true
                            }
                            giftEvent.giftPosition = giftPosition?.toMutableList()
                            giftEvent.isOpenSurpriseBoxGiftResult = true


                            val copy = giftEvent.copy()
                            copy.titled = surpriseBoxVO.titled == 1

                            // Only the first entry whose positions include 3 gets video priority
                            // 1. With positions [1], [3], [2, 3], only the second entry's copy is
                            // marked.
                            giftPosition?.forEach { position ->
                                if (position == 3 && !firstMp4GiftIsDisplay) {
                                    copy.videoPlayPriority = 1
                                    firstMp4GiftIsDisplay = true
                                }
                            }

                            // The filterOwn value passed in is also used for each entry's send.
                            innerSendGift(copy, filterOwn)
                        }
                    }
                    // The seat animation is posted to the end-animation container so it runs later
                    // on the UI thread, after the entry events have been handed out.
                    if (allAnimaType == 0) {
                        binding.endAnima.post {
                            handlerSurpriseBoxGiftCallback(callBackType, this, giftEvent, backgroundUrl)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Collects the target rectangles by sendType. 0 uses the last gift rect plus every seat whose
     * user id is not empty. 1 and 2 both use the seats of the users in the box entries. Any other
     * type, or no view model, leaves the list empty.
     */
    private fun handlerSurpriseBoxGiftCallback(
        type: Int?,
        fragment: HomeGiftPlayerFragment,
        giftEvent: GiftEvent,
        backgroundUrl: String?
    ) {
        val list = ArrayList<Rect>()
        when (type) {
            0 -> {
                fragment.getGiftViewModelOrNull()?.lastGiftRect?.let { list.add(it) }
                fragment.getGiftViewModelOrNull()?.giftRects?.entries?.forEach {
                    it.key.let { userId ->
                        if (userId.isNotEmpty()) {
                            list.add(it.value)
                        }
                    }
                }
            }
            1 -> {
                giftEvent.surpriseBoxVOS?.let {
                    for (surpriseBoxVO in it) {
                        val userId = surpriseBoxVO.userId
                        val rect = fragment.getGiftViewModelOrNull()?.giftRects?.get(userId)
                        if (rect != null) {
                            list.add(rect)
                        }
                    }
                }
            }
            2 -> {
                giftEvent.surpriseBoxVOS?.let {
                    for (surpriseBoxVO in it) {
                        val userId = surpriseBoxVO.userId
                        val rect = fragment.getGiftViewModelOrNull()?.giftRects?.get(userId)
                        if (rect != null) {
                            list.add(rect)
                        }
                    }
                }
            }
        }

        // Nothing animates without an icon URL or at least one target rectangle.
        if (backgroundUrl != null && list.isNotEmpty()) {
            fragment.endAnima(backgroundUrl, list)
        }
    }

    /**
     * Returns null when resolving the activity-scoped view model throws, for example while the
     * fragment is not attached.
     */
    private fun getGiftViewModelOrNull(): GiftViewModel? {
        return try {
            _giftViewModel
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Needs a context; one icon is animated for each target rectangle, and the container's
     * children at matching indexes are reused across runs.
     */
    private fun endAnima(backgroundUrl: String, list: List<Rect>) {
        context?.let { context ->
            list.forEachIndexed { index, rect ->
                val child = binding.endAnima.getChildAt(index)
                // A reused child keeps its last translation and alpha from an earlier run, so
                // these are reset before the new animation starts.
                val imageView = if (child is AppCompatImageView) {
                    child
                } else {
                    null
                }

                val animaView = imageView?.apply {
                    translationX = 0f
                    translationY = 0f
                    alpha = 1f
                } ?: AppCompatImageView(context).apply {
                    // When there are more rectangles than children, a new 40 dp icon is added,
                    // centered in the container by constraints on all four sides.
                    binding.endAnima.addView(this, ConstraintLayout.LayoutParams(
                        40.dpToPx(), 40.dpToPx()
                    ).apply {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    })
                }

                animaView.loadImage(backgroundUrl, 0, 0)

                // Posted so that layout has given the icon its window position and width. With
                // rect left 100 and width 80, icon x 200 and width 40: translationX = (100 − 200)
                // + (80 − 40) / 2 = −80, which centers the icon horizontally over the rect and
                // aligns its top with the rect's top.
                animaView.post {
                    val location = IntArray(2)
                    animaView.getLocationInWindow(location)
                    val animaWidth = animaView.width
                    animaView.animate().translationX(
                        ((rect.left - location[0]) + (rect.width() - animaWidth) / 2).toFloat()
                    )
                        .translationY((rect.top - location[1]).toFloat())
                        .setDuration(1000)
                        .alpha(0.6f)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .setListener(ViewVisibilityListener(animaView))
                        .start()
                }
            }
        }
    }

    override fun enterRoom(giftEvent: GiftEvent) {
    }

    /**
     * Skips events from the current user when filterOwn is true; an event with no sender id always
     * passes. Each listed position queues its own copy: 1 goes to the top flow and 2 to the main
     * list. Other values are ignored, and a repeated value queues a copy more than once.
     */
    private fun innerSendGift(giftEvent: GiftEvent, filterOwn: Boolean = true) {
        if (filterOwn) {
            if (giftEvent.from?.userId != null && giftEvent.from?.userId == UserInfoService.getUserInfo()?.userId) {
                return
            }
        }
        giftEvent.giftPosition?.forEach {
            when (it) {
                1 -> {
                    Log.d(HomeGiftPlayerFragment::class.simpleName, "giftpostion 1 , bit mask is  ${flag and 1}")
                    if (flag and 1 != 0) {
                        val userInfo = UserInfoService.getUserInfo()
                        // The top flow is also skipped for users with viVi 1; a missing user
                        // passes.
                        if (userInfo == null || userInfo.viVi != 1) {
                            // The top-flow copy is shown as viewType 10 for 2000 ms longer than
                            // the original; it is queued only once its assets pre-download with
                            // code 0.
                            val copy = giftEvent.copy(viewType = 10, animationDuration = 2000 + giftEvent.animationDuration)
                            preDownloadPlugin?.preDownload(copy) { event, code ->
                                if (code == 0) {
                                    topGiftQueue.enqueueGift(event)
                                }
                            }
                        }
                    }
                }
                2 -> {
                    Log.d(HomeGiftPlayerFragment::class.simpleName, "giftpostion 2 , bit mask is  ${flag and 2}")
                    if (flag and 2 != 0) {
                        val copy = giftEvent.copy(viewType = 1)
                        preDownloadPlugin?.preDownload(copy) { event, code ->
                            if (code == 0) {
                                giftQueue.enqueueGift(event)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun playCarGift(giftEvent: GiftEvent) {
    }

    /**
     * Sets or clears bits, then re-checks every queue bit. From 31, addFlag(2, false) gives 29 and
     * calls giftQueue.removeByGiftId(1). A bit that is already clear leads to the same removal
     * call again on every later call.
     */
    override fun addFlag(value: Int, add: Boolean) {
        flag = if (add) {
            flag or value
        } else {
            flag and value.inv()
        }
        if (flag and 1 == 0) {
            topGiftQueue.removeByGiftId(null)
        }

        if (flag and 2 == 0) {
            giftQueue.removeByGiftId(1)
        }
        if (flag and 8 == 0) {
            giftQueue.removeByGiftId(2)
        }
    }

    /**
     * Only the main list's top margin changes; a null size leaves the layout as it is.
     */
    override fun paddingTop(topSpaceSize: Int?) {
        topSpaceSize?.let {
            val layoutParams = binding.list.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = it
            binding.list.layoutParams = layoutParams
        }
    }

    companion object {

        /** Runs a posted action. */
        @JvmStatic
        fun runCallback(action: () -> Unit) {
            action()
        }

        /** The same, under the other dispatcher's name. */
        @JvmStatic
        fun findThemes(action: () -> Unit) = runCallback(action)

        /** A gift event handed on to the screen's function. */
        @JvmStatic
        fun handleHomeGiftEvent(function: CatchingMapper, value: Any?) {
            function.invoke(value)
        }

        /** The gift queue hands on its next list: the commit callback lets the queue go on. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onGiftList(fragment: HomeGiftPlayerFragment, list: List<*>?, callback: Function0<*>?) = with(fragment) {
            // The list is cast without a check; a null list throws at this cast, before anything
            // is submitted.
            submitAdapter(giftAdapter, list as List<GiftEvent>, Runnable { callback?.invoke() })
        }

        /** A flow item shown: reports gifts, VIP, lucky packets and common notices by viewType. */
        @JvmStatic
        fun onGiftEvent2(giftEvent: GiftEvent?, fragment: HomeGiftPlayerFragment) {
            // Returns at once for null; viewType 21 is reported only when it has a jumpUrl, and
            // types other than 10, 11, 21 and 999 report nothing.
            giftEvent ?: return
            if (giftEvent.viewType == 10 && giftEvent.roomId != null) {
                ReportBuilder("room_gift_flow_show")
                    .itemId(giftEvent.giftInfo?.giftId)
                    .actionParam(fragment.commonViewModel.roomId.value)
                    .extra(giftEvent.roomId.toString())
                    .send()
            } else if (giftEvent.viewType == 11) {
                ReportBuilder("room_vip_flow_show")
                    .actionParam(fragment.commonViewModel.roomId.value)
                    .extra(giftEvent.from?.userId)
                    .send()
            }
            if (giftEvent.viewType == 999 && giftEvent.roomId != null) {
                ReportBuilder("room_redpacket_flow_show")
                    .actionParam(fragment.commonViewModel.roomId.value)
                    .extra(giftEvent.roomId.toString())
                    .send()
            }
            if (giftEvent.viewType == 21) {
                giftEvent.jumpUrl?.let { target ->
                    ReportBuilder("room_common_flow_show")
                        .actionParam(fragment.commonViewModel.roomId.value)
                        .extra(target)
                        .send()
                }
            }
        }

        /**
         * The main list adapter gets null for both callbacks that topGiftAdapter supplies, so its
         * items send no fling-removal or show reports from here.
         */
        @JvmStatic
        fun createAdapter(fragment: HomeGiftPlayerFragment): GiftAdapter = GiftAdapter(fragment, fragment, null, null)

        /**
         * Null when the fragment has no arguments; an empty string when the key is missing.
         */
        @JvmStatic
        fun readPlaySource(fragment: HomeGiftPlayerFragment): String? = fragment.arguments?.getString(KEY_GIFT_PLAY_SOURCE, "")

        /**
         * Same pattern as giftQueue but built with different constructor numbers and feeding
         * topGiftAdapter; the commit callback lets the queue continue.
         */
        @JvmStatic
        fun createTopGiftQueue(fragment: HomeGiftPlayerFragment): GiftQueue = with(fragment) {
            GiftQueue(1001, viewLifecycleOwner, 1) { list, callback ->
                submitAdapter(topGiftAdapter, list, Runnable { callback() })
            }
        }

        /** A group of top gifts: each is fetched first and queued once it is there. */
        @JvmStatic
        fun onAssembleEvent(fragment: HomeGiftPlayerFragment, assembleEvent: AssembleGiftEvent?): Any = with(fragment) {
            // A null event or list does nothing; events whose pre-download code is not 0 are
            // dropped, and nothing is queued before onViewCreated creates the downloader.
            assembleEvent?.giftEventList?.let { eventList ->
                for (giftEvent in eventList) {
                    preDownloadPlugin?.preDownload(giftEvent) { event, code ->
                        if (code == 0) {
                            topGiftQueue.enqueueGift(event)
                        }
                    }
                }
            }
            Unit
        }

        private const val KEY_GIFT_PLAY_SOURCE: String = "giftPlaySource"
        private const val KEY_IS_CALL: String = "isCall"

        /**
         * The arguments Bundle is empty, so isCall is false and the play source reads as an empty
         * string.
         */
        @JvmStatic
        fun newInstance(): HomeGiftPlayerFragment {
            return HomeGiftPlayerFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }
}
