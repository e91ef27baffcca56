/*
 * Receives room events through RoomEventListener, filters them by the flag bit mask, the
 * hidden-user setting and the sender, and routes copies to three queues: a top-flow GiftQueue and
 * a bottom GiftQueue that feed their list adapters through submitAdapter, and a VideoGiftQueue
 * whose callbacks draw a video, an SVGA, a cover image or a surprise box. Top and bottom gifts,
 * notices and VIP events first pass through GiftPreDownloader and are queued only when it reports
 * code 0. The full-screen slot stays taken until endFullScreenGift posts message 1 for the current
 * gift back to the video queue, which the video, SVGA, image and surprise-box paths do when they
 * finish or fail. The queue factories read viewLifecycleOwner, so the queues must first be touched
 * after the view exists.
 */
package com.galviza.gift.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.netease.tech.uibus.UIBusService
import com.ss.ugc.android.alpha_player.model.ScaleType
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.custommsg.GiftInfo
import com.galviza.audiolive.common.data.custommsg.VipLevelInfo
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.GiftEvent
import com.galviza.audiolive.common.service.RoomEventListener
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.utils.throttleClick
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel
import com.galviza.gift.data.LuckyGiftRewardEvent
import com.galviza.gift.databinding.FragmentGiftPlayerBinding
import com.galviza.gift.widght.GiftQueue
import com.galviza.gift.widght.VideoGiftQueue
import app.message.CommonNotifyMsg
import app.message.SendEquipmentMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import monitor.PlayerMonitor
import monitor.VideoActionListener
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Gift animation layer laid over rooms, calls, profiles, the game center and group chats
 * (route /gift_func/GiftPlayerFragment). Hosts hand it the room's events through
 * [RoomEventListener]:
 * - position 1 of a gift goes to the top flow (topList, one at a time),
 * - position 2 to the bottom gift list (bottomList, two at a time, combos merged),
 * - position 3, entry vehicles and surprise-box results to the full-screen player, one at a
 *   time: video (videoGiftView), SVGA (svgaView), image (coverImage) or surprise box.
 * Bits of [flag]: 1 top flow, 2 gift list, 4 full-screen effects, 8 equipment in the list.
 */
@Route(path = "/gift_func/GiftPlayerFragment")
class GiftPlayerFragment : BaseFragment(), GiftAdapter.GiftClickListener, RoomEventListener {

    /**
     * Shared with the host activity; only its roomId is read here, for the flow reports.
     */
    private val commonViewModel: LantaRenCommonViewModel by activityViewModels()

    /**
     * Inflated on first access, normally in onCreateView, using the fragment's own layoutInflater.
     */
    private val binding: FragmentGiftPlayerBinding by lazy { createBinding(this) }

    /** In a call (1v1 room, audio chat) the top flow is off. */
    private val isCall: Boolean by lazy { readIsCallArgument(this) }

    /**
     * Null when the fragment has no arguments or no stream uid was stored by newFragment.
     */
    private val streamUid: String? by lazy { readStreamUid(this) }

    /**
     * The top adapter gets a fling callback that removes an item from the top queue and a show
     * callback that reports the impression.
     */
    private val topGiftAdapter: GiftAdapter by lazy {
        GiftAdapter(this, this, { onTopGiftFling(it, this) }) { showTopGiftFlow(it, this) }
    }

    /**
     * The bottom adapter gets no fling or show callbacks.
     */
    private val giftAdapter: GiftAdapter by lazy { createAdapter(this) }

    /**
     * Pushes each visible list into giftAdapter through submitGiftAdapter and waits for the
     * callback before moving on.
     */
    private val giftQueue: GiftQueue by lazy { createGiftQueue(this) }

    private val topGiftQueue: GiftQueue by lazy { createTopGiftQueue(this) }

    private val videoGiftQueue: VideoGiftQueue by lazy { createVideoGiftQueue(this) }

    /**
     * Creating the player through buildAudio sets audioPlayerCreated, so onDestroy can release it
     * without creating one just to release it.
     */
    private val audioPlayer: MediaPlayer by lazy { buildAudio(this) }

    /**
     * Stays null until onViewCreated; events arriving earlier are dropped by the safe calls on it.
     */
    private var preDownloader: GiftPreDownloader? = null

    /**
     * Set by hideGameFullScreenEffect; it stops new position-3 and entry effects but leaves queued
     * ones alone.
     */
    private var hideGameFullEffects = false

    /**
     * All four bits start on. Example: addFlag(1, false) turns 0b1111 into 0b1110, which stops the
     * top flow.
     */
    private var flag = 0b1111

    /** Hides the full-screen layers when a video ends or fails. */
    private val dismissVideoPlayerRunnable = Runnable {
        binding.videoGiftView.visibility = View.GONE
        binding.coverImage.visibility = View.GONE
    }

    /**
     * The root of the lazily inflated binding is returned, so the same binding is reused for this
     * view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here because it needs a Context; from now on the pre-download paths can run.
        preDownloader = GiftPreDownloader(requireContext())
        // Clearing bit 1 in a call also creates the top queue, which is safe here because
        // viewLifecycleOwner now exists.
        if (isCall) {
            addFlag(1, false)
        }
        binding.topList.adapter = topGiftAdapter
        binding.topList.itemAnimator = TopGiftItemAnimator()
        binding.bottomList.adapter = giftAdapter
        binding.bottomList.itemAnimator = GiftItemAnimator()

        // A failed image load ends the effect so the video queue does not stall on it.
        binding.videoGiftView.onGlideLoadFailed = { endFullScreenGift() }
        binding.videoGiftView.setupPlayer(requireContext(), this, object : VideoActionListener {
            override fun startAction() {
                // Cancels a hide posted by the previous effect, which would otherwise hide this
                // video within 100 ms of its start.
                cancelDismissVideoPlayerRunnable(this@GiftPlayerFragment)
                binding.videoGiftView.visibility = View.VISIBLE
            }

            override fun endAction() {
                endFullScreenGift()
            }

            // Size changes need no action here.
            override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, videoScaleType: ScaleType) {
            }
        }, object : PlayerMonitor {
            override fun monitor(success: Boolean, event: String, costSumTime: Int, gapTime: Int, errorCode: String) {
                // Only failures matter; a failed play frees the slot like a normal end.
                if (!success) endFullScreenGift()
            }
        })
        binding.svgaView.setCallback(object : SVGACallback {
            override fun onFinished() {
                // Hidden here because endFullScreenGift's delayed dismiss only covers the video
                // and cover layers.
                binding.svgaView.visibility = View.GONE
                endFullScreenGift()
            }
        })
    }

    override fun onDestroyView() {
        // Drops a pending hide so it cannot run after the view is gone.
        binding.root.removeCallbacks(dismissVideoPlayerRunnable)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Checked first, since touching audioPlayer would otherwise create a player here.
        if (audioPlayerCreated) audioPlayer.release()
        super.onDestroy()
    }

    /**
     * Set only by buildAudio.
     */
    private var audioPlayerCreated = false

    /** Frees the full-screen slot so the next effect can start. */
    private fun endFullScreenGift() {
        // With no current gift there is nothing to free, so repeated calls after the queue has
        // moved on do nothing.
        val current = videoGiftQueue.currentGift ?: return
        // The layers are hidden 100 ms later; a new video that starts within that time cancels the
        // hide.
        binding.root.postDelayed(dismissVideoPlayerRunnable, 100)
        // Removing a pending message for the same gift first means two end signals (for example a
        // monitor failure followed by endAction) reach the queue as one.
        videoGiftQueue.handler.removeMessages(1, current)
        videoGiftQueue.handler.sendMessage(videoGiftQueue.handler.obtainMessage(1, current))
    }

    /**
     * Runs on the main thread in the fragment's scope; the callback fires after the list is
     * committed, which is when the queue may continue.
     */
    private fun submitAdapter(adapter: ListAdapter<GiftEvent, *>, list: List<GiftEvent>, callback: () -> Unit) {
        lifecycleScope.launch(Dispatchers.Main) {
            adapter.submitList(list) { callback() }
        }
    }

    override fun onClick(item: GiftEvent) {
        // Taps closer than 1500 ms apart are ignored.
        throttleClick(1500L) { handleGiftClick(item, this) }
    }

    /**
     * A missing user counts as not hidden; hidden users get no top-flow entries.
     */
    private fun isHiddenUser(): Boolean = UserInfoService.getUserInfo()?.viVi == 1

    /** Own gifts are dropped unless [filterOwn] is false. */
    private fun innerSendGift(giftEvent: GiftEvent, filterOwn: Boolean = true) {
        // Gifts sent by the current user are skipped by default; surprise-box results never reach
        // this check.
        if (filterOwn && giftEvent.isFromCurrentUser()) {
            return
        }
        // One event can list several positions and is shown in each enabled one; a null list shows
        // nothing and unknown positions are ignored.
        giftEvent.giftPosition?.forEach { position ->
            when (position) {
                1 -> if (flag and 1 != 0 && !isHiddenUser()) {
                    // The top-flow copy stays 2000 ms longer: an event with animationDuration 3000
                    // stays 5000 ms.
                    val copy = giftEvent.copy(viewType = 10, animationDuration = giftEvent.animationDuration + 2000)
                    preDownloader?.preDownload(copy) { event, code -> sendGiftToTopQueue(this, event, code) }
                }
                2 -> if (flag and 2 != 0) {
                    // Each position gets its own copied event, so the queues do not share one
                    // instance.
                    val copy = giftEvent.copy(viewType = 1)
                    preDownloader?.preDownload(copy) { event, code -> sendGiftToGiftQueue(this, event, code) }
                }
                3 -> if (flag and 4 != 0 && !hideGameFullEffects) {
                    // Full-screen gifts go to the video queue at once, without pre-downloading.
                    handleVideoGiftEvent(giftEvent.copy(), this)
                }
            }
        }
    }

    override fun sendGift(event: GiftEvent) {
        // Surprise-box results skip the own-gift filter, the flag bits and hideGameFullEffects.
        if (event.isOpenSurpriseBoxGiftResult) {
            handleVideoGiftEvent(event, this)
            return
        }
        innerSendGift(event)
    }

    override fun sendLuckyPacket(event: GiftEvent) {
        // Lucky packets skip pre-downloading and the own-sender filter; viewType 999 is what the
        // click and report handlers match.
        if (flag and 1 == 0 || isHiddenUser()) return
        topGiftQueue.enqueueGift(event.copy(viewType = 999, animationDuration = event.animationDuration + 2000))
    }

    override fun sendEquipmentMsg(msg: SendEquipmentMsg) {
        // Only the current user's own equipment is skipped; a message without userId is shown.
        if (msg.userId != null && msg.userId == UserInfoService.getUserInfo()?.userId) return
        if (flag and 8 == 0) return
        val from = UserInfo().apply {
            userId = msg.userId
            nickName = msg.userName
            headAvatar = msg.headAvatar
        }
        val to = UserInfo().apply {
            userId = msg.receivedUserId
            nickName = msg.receivedUserName
            headAvatar = msg.receivedHeadAvatar
        }
        // A nanoTime id gives every equipment message its own gift id; bit 8 controls this path,
        // and clearing it purges entries through removeByGiftId(3).
        giftQueue.enqueueGift(
            GiftEvent(
                viewType = 3, from = from, to = to, animationDuration = 3000L,
                giftInfo = GiftInfo(System.nanoTime().toString(), imgUrl = msg.equipmentUrl)
            )
        )
    }

    override fun commonNotifyMsg(commonNotifyMsg: CommonNotifyMsg?) {
        // A message without notifyMsg is dropped.
        val msg = commonNotifyMsg?.notifyMsg ?: return
        if (flag and 1 == 0 || isHiddenUser() || activity == null) return
        // Picks the text for the app language; a missing translation falls back to English.
        // Example: language "tr" with tr null uses en, and if en is null too the notice is
        // dropped.
        val content = when (AppHelper.getLanguage2()) {
            "ar" -> msg.ar
            "tr" -> msg.tr
            "hi" -> msg.hi
            "id" -> msg.id
            "zh-Hant" -> msg.tw
            else -> msg.en
        } ?: msg.en ?: return
        // The viewType chosen here decides the click target and whether a show report is sent; the
        // id joins the current time and the jump url.
        val event = GiftEvent(
            viewType = when (commonNotifyMsg.type) {
                "LUCKY_GIFT_NOTIFY" -> 31
                "GAMBLING_GAMES_NOTIFY" -> 32
                else -> 21
            },
            giftInfo = GiftInfo(
                System.currentTimeMillis().toString() + commonNotifyMsg.jumpUrl,
                imgUrl = content.image2, backgroundUrl = content.background
            ),
            // As the home player lays a notice out: who (content1, image1), the count (content2), what (content3).
            from = UserInfo().apply { nickName = content.content1; headAvatar = content.image1 },
            to = UserInfo().apply { nickName = content.content3 },
            number = content.content2?.toIntOrNull() ?: 0,
            label = commonNotifyMsg.subType,
            jumpUrl = commonNotifyMsg.jumpUrl,
            gameId = commonNotifyMsg.gameId,
            extra = commonNotifyMsg.extra,
            extra1 = commonNotifyMsg.extra1,
            extra2 = commonNotifyMsg.extra2,
            animationDuration = 5000L
        )
        // Notices reach the top flow only after pre-download reports code 0.
        preDownloader?.preDownload(event) { e, code -> sendGiftToTopQueue(this, e, code) }
    }

    /** Entry vehicles play full screen; own entries are shown too. */
    override fun enterRoom(event: GiftEvent) {
        // Entry effects are not filtered by sender, so the user's own entry plays too.
        if (flag and 4 == 0 || hideGameFullEffects) return
        // An entry without a car, video or SVGA url has nothing to play.
        if (event.userCarUrl.isNullOrEmpty() && event.giftInfo?.videoUrl.isNullOrEmpty() &&
            event.giftInfo?.svgaUrl.isNullOrEmpty()) return
        // With no giftInfo, one is built from the event id so the queue has something to key on.
        val info = event.giftInfo ?: GiftInfo(event.getId())
        val car = event.userCarUrl
        // The car url is used only when giftInfo has neither source; it is written into the
        // existing giftInfo object when the event has one. Example: "car.svga" becomes svgaUrl,
        // "car.mp4" becomes videoUrl.
        if (!car.isNullOrEmpty() && info.videoUrl.isNullOrEmpty() && info.svgaUrl.isNullOrEmpty()) {
            if (car.endsWith(".svga")) info.svgaUrl = car else info.videoUrl = car
        }
        handleVideoGiftEvent(event.copy(giftInfo = info), this)
    }

    override fun playCarGift(event: GiftEvent) {
        enterRoom(event)
    }

    /**
     * VIP level-ups are shown for every user and are not hidden for hidden users; the gift id is
     * the level itself.
     */
    override fun sendVipLevelUp(info: VipLevelInfo?) {
        if (flag and 1 == 0 || info == null) return
        val from = UserInfo().apply {
            userId = info.userId
            nickName = info.nickName
            headAvatar = info.headAvatar
        }
        val event = GiftEvent(
            viewType = 11, from = from, vipLevel = info.vipLevel, animationDuration = 3000L,
            giftInfo = GiftInfo(info.vipLevel.toString())
        )
        preDownloader?.preDownload(event) { e, code -> sendGiftToTopQueue(this, e, code) }
    }

    /**
     * True hides new full-screen game effects, false allows them again.
     */
    override fun hideGameFullScreenEffect(isShow: Boolean) {
        hideGameFullEffects = isShow
    }

    /** A cleared bit purges that bit's waiting entries. */
    override fun addFlag(type: Int, needRefresh: Boolean) {
        // needRefresh true sets the bits of type, false clears them. Example: with 0b1111,
        // addFlag(4, false) gives 0b1011 and empties the waiting video queue; an effect already
        // playing keeps going.
        flag = if (needRefresh) flag or type else flag and type.inv()
        if (flag and 1 == 0) topGiftQueue.removeByGiftId(null)
        if (flag and 2 == 0) giftQueue.removeByGiftId(1)
        if (flag and 8 == 0) giftQueue.removeByGiftId(3)
        if (flag and 4 == 0) videoGiftQueue.priorityQueue.clear()
    }

    /**
     * A null value leaves the current margin as it is.
     */
    override fun paddingTop(`val`: Int?) {
        `val`?.let {
            val layoutParams = binding.bottomList.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = it
            binding.bottomList.layoutParams = layoutParams
        }
    }

    private fun openUri(uri: String) {
        // Does nothing when the service is not registered.
        ServiceLocator.getService(UIBusService::class.java)?.openUri(uri, null)
    }

    companion object {
        private const val KEY_GIFT_PLAY_SOURCE = "giftPlaySource"
        private const val KEY_STREAM_UID = "streamUid"
        private const val KEY_IS_CALL = "isCall"

        /**
         * Stores the play source and stream uid; isCall is read from its own key and defaults to
         * false when absent.
         */
        @JvmStatic
        fun newFragment(playSource: String, streamUid: String): GiftPlayerFragment =
            GiftPlayerFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_GIFT_PLAY_SOURCE, playSource)
                    putString(KEY_STREAM_UID, streamUid)
                }
            }

        /**
         * Missing arguments or a missing key both read as false.
         */
        @JvmStatic
        fun readIsCallArgument(f: GiftPlayerFragment): Boolean =
            f.arguments?.getBoolean(KEY_IS_CALL, false) ?: false

        @JvmStatic
        fun readStreamUid(f: GiftPlayerFragment): String? = f.arguments?.getString(KEY_STREAM_UID)

        @JvmStatic
        fun createBinding(f: GiftPlayerFragment): FragmentGiftPlayerBinding =
            FragmentGiftPlayerBinding.inflate(f.layoutInflater)

        @JvmStatic
        fun createAdapter(f: GiftPlayerFragment): GiftAdapter = GiftAdapter(f, f, null, null)

        /**
         * Bound to the view lifecycle and feeding the bottom adapter.
         */
        @JvmStatic
        fun createGiftQueue(f: GiftPlayerFragment): GiftQueue =
            GiftQueue(1002, f.viewLifecycleOwner, 2) { list, callback -> submitGiftAdapter(f, list, callback) }

        @JvmStatic
        fun createTopGiftQueue(f: GiftPlayerFragment): GiftQueue =
            GiftQueue(1001, f.viewLifecycleOwner, 1) { list, callback -> submitTopGiftAdapter(f, list, callback) }

        /**
         * In order: the video url, the SVGA url with its event, the image event, the surprise-box
         * event, and a callback that hides the SVGA view on the next frame. The casts throw if the
         * queue hands over other types.
         */
        @JvmStatic
        fun createVideoGiftQueue(f: GiftPlayerFragment): VideoGiftQueue = VideoGiftQueue(
            f.viewLifecycleOwner,
            { url -> f.showVideoGiftUrl(url as String?) },
            { url, event -> f.showSvgaGift(url as String, event as GiftEvent) },
            { event -> showVideoGiftImage(event as GiftEvent, f) },
            { event -> postSurpriseBoxGift(f, event as GiftEvent, null) },
            { _ -> f.binding.root.post { f.binding.svgaView.visibility = View.GONE } }
        )

        @JvmStatic
        fun buildAudio(f: GiftPlayerFragment): MediaPlayer {
            // Marks creation so onDestroy knows a release is due.
            f.audioPlayerCreated = true
            return MediaPlayer()
        }

        @JvmStatic
        fun submitGiftAdapter(f: GiftPlayerFragment, list: List<GiftEvent>, callback: () -> Unit) =
            f.submitAdapter(f.giftAdapter, list, callback)

        @JvmStatic
        fun submitTopGiftAdapter(f: GiftPlayerFragment, list: List<GiftEvent>, callback: () -> Unit) =
            f.submitAdapter(f.topGiftAdapter, list, callback)

        /** Pre-download result: only code 0 (ready) is queued. */
        @JvmStatic
        fun sendGiftToTopQueue(f: GiftPlayerFragment, event: GiftEvent, code: Int) {
            // Any other code drops the event with no retry.
            if (code == 0) f.topGiftQueue.enqueueGift(event)
        }

        @JvmStatic
        fun sendGiftToGiftQueue(f: GiftPlayerFragment, event: GiftEvent, code: Int) {
            // Same rule as the top queue: only code 0 is queued.
            if (code == 0) f.giftQueue.enqueueGift(event)
        }

        @JvmStatic
        fun commonNotifyQueueCallback(f: GiftPlayerFragment, event: GiftEvent, result: GiftEvent, code: Int) =
            sendGiftToTopQueue(f, event, code)

        @JvmStatic
        fun giftQueueCallback(f: GiftPlayerFragment, event: GiftEvent, result: GiftEvent, code: Int) =
            sendGiftToGiftQueue(f, event, code)

        @JvmStatic
        fun enterRoomQueueCallback(f: GiftPlayerFragment, event: GiftEvent, result: GiftEvent, code: Int) {
            // Entry events join the video queue only when ready.
            if (code == 0) handleVideoGiftEvent(event, f)
        }

        /** Full-screen effects wait for their turn in the video queue. */
        @JvmStatic
        fun handleVideoGiftEvent(event: GiftEvent, f: GiftPlayerFragment): Any? {
            // The queue decides the start time; this only adds the event.
            f.videoGiftQueue.enqueue(event)
            return Unit
        }

        @JvmStatic
        fun showVideoGiftImage(event: GiftEvent, f: GiftPlayerFragment): Any {
            // The surprise-box image wins over the gift image.
            val url = event.surpriseBoxImageUrl ?: event.giftInfo?.imgUrl
            f.binding.coverImage.visibility = View.VISIBLE
            com.bumptech.glide.Glide.with(f.binding.coverImage).load(url).into(f.binding.coverImage)
            // The cover stays until its own timer ends, so a hide posted by an earlier effect is
            // cancelled.
            f.binding.root.removeCallbacks(f.dismissVideoPlayerRunnable)
            // The slot is freed after the event's animationDuration.
            f.binding.root.postDelayed({ f.endFullScreenGift() }, event.animationDuration)
            return Unit
        }

        @JvmStatic
        fun postSurpriseBoxGift(f: GiftPlayerFragment, event: GiftEvent, callback: ((Any?) -> Unit)?) {
            // Posted so the box is drawn on the view's thread after the current frame.
            f.binding.root.post { showSurpriseBoxGift(f, event, callback) }
        }

        /** Shows the opened box, then frees the full-screen slot after its animation. */
        @JvmStatic
        fun showSurpriseBoxGift(f: GiftPlayerFragment, event: GiftEvent, callback: ((Any?) -> Unit)?) {
            handleSurpriseBoxGiftAnimation(event, f)
            val box = f.binding.surpriseBoxView
            // The box stays for lotteryDuration plus 1000 ms: a 2000 ms lottery keeps it up for
            // 3000 ms before the slot is freed.
            box.postDelayed({
                box.visibility = View.GONE
                invokeVideoGiftDelayed(callback, f, event, box.lotteryDuration)
            }, box.lotteryDuration + 1000)
        }

        @JvmStatic
        fun handleSurpriseBoxGiftAnimation(event: GiftEvent, f: GiftPlayerFragment) {
            val box = f.binding.surpriseBoxView
            box.visibility = View.VISIBLE
            val b = box.binding
            com.bumptech.glide.Glide.with(b.boxImage).load(event.surpriseBoxImageUrl ?: event.giftInfo?.imgUrl)
                .into(b.boxImage)
            // Shows how many gifts the box held.
            b.countText.text = event.number.toString()
            box.animateBoxItems(b.boxImage, b.countText, b.itemImage1, b.lightImage, b.sparkImage,
                event.isSurpriseBoxRareGift)
        }

        @JvmStatic
        fun invokeVideoGiftDelayed(callback: ((Any?) -> Unit)?, f: GiftPlayerFragment, event: GiftEvent, delay: Long?) {
            // The callback sees the event before the slot is freed.
            callback?.invoke(event)
            f.endFullScreenGift()
        }

        @JvmStatic
        fun cancelDismissVideoPlayerRunnable(f: GiftPlayerFragment) {
            f.binding.root.removeCallbacks(f.dismissVideoPlayerRunnable)
        }

        @JvmStatic
        fun onVideoItemParsed(callback: ((Any?) -> Unit?)?, item: SVGAVideoEntity?) {
            callback?.invoke(item)
        }

        @JvmStatic
        fun onGiftEvent(f: GiftPlayerFragment?, event: GiftEvent?) {
            // Either argument may be null; both must be present to forward.
            if (f != null && event != null) f.sendGift(event)
        }

        @JvmStatic
        fun onGiftEvent(f: GiftPlayerFragment, event: GiftEvent?, callback: Function1<*, *>?) {
            // The callback runs even when the event is null.
            if (event != null) f.sendGift(event)
            @Suppress("UNCHECKED_CAST")
            (callback as ((Any?) -> Any?)?)?.invoke(event)
        }

        /** A fling on a top-flow item removes it at once (message 1 of the queue). */
        @JvmStatic
        fun onTopGiftFling(event: GiftEvent?, f: GiftPlayerFragment) {
            event ?: return
            // The fling is reported with the current room and the event's room and view type.
            ReportBuilder().eventName("flow_fling_remove")
                .actionParam(f.commonViewModel.roomId.value)
                .extra(event.roomId.toString())
                .extra1(event.viewType.toString())
                .send()
            val handler = f.topGiftQueue.handler
            // Message 1 with the event asks the top queue to remove it now.
            handler.sendMessage(handler.obtainMessage(1, event))
        }

        @JvmStatic
        fun showTopGiftFlow(event: GiftEvent?, f: GiftPlayerFragment) {
            event ?: return
            // Only these four view types are reported; others, such as 31 and 32, return without a
            // report.
            val name = when (event.viewType) {
                10 -> "room_gift_flow_show"
                11 -> "room_vip_flow_show"
                999 -> "room_redpacket_flow_show"
                21 -> "room_common_flow_show"
                else -> return
            }
            // VIP events report the sender's id; others report the room id, or the jump url when
            // there is no room id.
            ReportBuilder().eventName(name).actionParam(f.commonViewModel.roomId.value)
                .extra(if (event.viewType == 11) event.from?.userId else event.roomId?.toString() ?: event.jumpUrl)
                .send()
        }

        /** Taps on the top flow open the gift's room, the VIP's profile or the notice's link. */
        @JvmStatic
        fun handleGiftClick(event: GiftEvent, f: GiftPlayerFragment) {
            // 10 and 999 open the event's room with different sources, 11 opens the sender's
            // profile, and notices open their jump url; a missing id or url, or any other view
            // type, does nothing.
            when (event.viewType) {
                10 -> event.roomId?.let {
                    f.openUri("chatapp://room.example/LantaRen/LantaRenActivity?room_id=$it&inputPassword=false&from=piaoping")
                }
                999 -> event.roomId?.let {
                    f.openUri("chatapp://room.example/LantaRen/LantaRenActivity?room_id=$it&inputPassword=false&from=luckyPacket")
                }
                11 -> event.from?.userId?.let {
                    f.openUri("chatapp://user/user/EmptyHolderActivity?routerStr=/user/UserCenterFragment&statusBar=false&userId=$it")
                }
                21, 31, 32 -> event.jumpUrl?.let { f.openUri(it) }
            }
        }

        /** Plays the reward sound of a lucky gift. */
        @JvmStatic
        fun onLuckyGiftReward(f: GiftPlayerFragment, event: LuckyGiftRewardEvent?) {
            val url = event?.rewardResource
            // Rewards without a sound url play nothing.
            if (url.isNullOrEmpty()) return
            try {
                // reset returns the player to the idle state, the only state in which
                // setDataSource is allowed.
                f.audioPlayer.reset()
                f.audioPlayer.setDataSource(url)
                // Playback starts once async preparation completes; state or IO errors thrown here
                // are only printed.
                f.audioPlayer.setOnPreparedListener { it.start() }
                f.audioPlayer.prepareAsync()
            } catch (e: Exception) {
                ignoreViewCreatedError(e)
            }
        }

        @JvmStatic
        fun acceptGiftEvent(target: (Any?) -> Any?, value: Any?) {
            // Forwards the value to the target unchanged.
            target(value)
        }

        @JvmStatic
        fun acceptGameEvent(target: (Any?) -> Any?, value: Any?) {
            target(value)
        }

        @JvmStatic
        fun acceptLuckyEvent(target: (Any?) -> Any?, value: Any?) {
            target(value)
        }

        @JvmStatic
        fun handleGiftPlayEvent(target: (Any?) -> Any?, value: Any?) {
            target(value)
        }

        @JvmStatic
        fun runPostedAction(action: () -> Any?) {
            action()
        }

        @JvmStatic
        fun invokeGiftCallback(action: (() -> Any?)?) {
            action?.invoke()
        }

        /**
         * Prints the stack trace and lets the caller continue.
         */
        @JvmStatic
        fun ignoreViewCreatedError(e: Throwable) {
            e.printStackTrace()
        }

        @JvmStatic
        fun ignoreViewCreatedError2(e: Throwable) {
            e.printStackTrace()
        }
    }

    internal fun showVideoGiftUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        // Cancels a hide left by the previous effect so it cannot hide this video.
        cancelDismissVideoPlayerRunnable(this)
        binding.videoGiftView.visibility = View.VISIBLE
        binding.videoGiftView.loadVideo(url)
    }

    private fun showSvgaGift(url: String, event: GiftEvent) {
        binding.svgaView.visibility = View.VISIBLE
        // One loop, so onFinished fires after a single play and frees the slot; a failed parse
        // (null item) frees it at once.
        binding.svgaView.loops = 1
        binding.svgaView.loadUrl(url) { item -> if (item == null) endFullScreenGift() }
    }
}
