/*
 * Renders a room's seats as a RecyclerView plus one separate main seat drawn identically into two
 * layouts, mainSeatLayout and smallSeatLayout. Seat lists from the activity-scoped
 * LantaRenViewModel pass through onSeatRefreshResult and onSeatListUpdated into onSeatListChange.
 * That method picks the slice for the adapter and the main seat by roomType, and after each submit
 * it rebuilds a userId-to-screen-Rect map in the shared GiftViewModel. Clicks from the adapter are
 * shifted by toSeatIndex before reaching onItemClickListener, while selectedSeatLive events redraw
 * only the talking border of one seat. roomType must hold the right value before a list arrives,
 * since slicing, visibility and index mapping all read it.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.soldaren.melnorix.R
import com.opensource.svgaplayer.SVGAImageView
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.emoji.EmojiSvgaFactory
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.audiolive.common.viewmodel.GiftViewModel
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.func.lantaren.databinding.FragmentSeatListBinding
import com.galviza.func.lantaren.enumerate.RoomTypeEnum
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.adapter.LantaRenSeatAdapter
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import app.helpers.MiscHelpers
import app.util2.ImageLoader
import app.logging.AppLogger
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * The fragment is its own adapter's SeatClickListener, so every list click is translated here
 * before the outer onItemClickListener sees it.
 */
open class BaseSeatListFragment : BaseFragment(), LantaRenSeatAdapter.SeatClickListener {

    /**
     * The companion's static wrappers take the fragment as their first argument and only forward
     * to its members.
     */
    companion object {
        /** The posted collection of the seats' rects. */
        @JvmStatic
        fun preReBuild(fragment: BaseSeatListFragment) = fragment.collectSeatRects()

        /** The same collection, as the seat list's pending action. */
        @JvmStatic
        fun runPendingAction(fragment: BaseSeatListFragment) = fragment.collectSeatRects()

        /**
         * Each call inflates a fresh binding; only the first call, made by the fragment's lazy
         * binding property, becomes the fragment's view tree.
         */
        @JvmStatic
        fun getBinding(fragment: BaseSeatListFragment): FragmentSeatListBinding = FragmentSeatListBinding.inflate(fragment.layoutInflater)

        /**
         * Argument key read once by the lazy inviteUserId property.
         */
        const val INVITE_USER_ID = "INVITE_USER_ID"

        /** Static form of [reportMainEmojiProgress] for the shared function table. */
        @JvmStatic
        fun reportMainEmojiProgress(fragment: BaseSeatListFragment, entity: LantaRenSeatEntity, videoItem: SVGAVideoEntity?) =
            fragment.reportMainEmojiProgress(entity, videoItem)

        // returns actual seat index in seatList for given list position and current room type
        // -1 means invalid / do not dispatch
        fun toSeatIndex(position: Int, roomType: Int?): Int {
            // Room types that show seat 0 outside the list shift positions by one: in ONE_TO_EIGHT
            // list position 3 maps to seat 4, while ZERO_TO_TEN maps position 3 to seat 3. Any
            // room type not listed returns -1.
            return when (roomType) {
                RoomTypeEnum.ZERO_TO_TEN.index -> position
                RoomTypeEnum.ONE_TO_EIGHT.index -> position + 1
                RoomTypeEnum.ONE_TO_FOUR_TO_FOUR.index -> position + 1
                RoomTypeEnum.LUDO.index, RoomTypeEnum.GAME.index -> position
                RoomTypeEnum.ZERO_TO_FIFTEEN.index -> position
                RoomTypeEnum.ONE_TO_FIFTEEN.index -> position + 1
                else -> -1
            }
        }

        /**
         * Resolves the same activity-scoped instance as the lantaRenViewModel property, with the
         * same cast requirement on the host.
         */
        @JvmStatic
        fun initViewModelProvider(fragment: BaseSeatListFragment): LantaRenViewModel =
            ViewModelProvider(fragment.activity as LantaRenActivity).get(LantaRenViewModel::class.java)

        /**
         * The lazy value is fixed on first read, so later argument changes are not seen.
         */
        @JvmStatic
        fun readInviteUserId(fragment: BaseSeatListFragment): String? = fragment.inviteUserId

        /** The main seat's click, under the name the dialog dispatcher calls. */
        @JvmStatic
        fun triggerMainSeatClick(fragment: BaseSeatListFragment, view: View?) = onMainSeatClicked(fragment, view)

        /** Main seat (seat 0) frame click. */
        @JvmStatic
        fun onMainSeatClicked(fragment: BaseSeatListFragment, view: View?) {
            // The view argument is not used; the main layout's head image is passed instead, and
            // index 0 skips toSeatIndex.
            fragment.onItemClickListener?.onItemClick(fragment.binding.mainSeatLayout.headImage, 0)
        }

        /** Small seat (also seat 0) frame click. */
        @JvmStatic
        fun onSubSeatClicked(fragment: BaseSeatListFragment, view: View?) {
            // Reports the same seat index 0 as the main seat, anchored to the small layout's head
            // image.
            fragment.onItemClickListener?.onItemClick(fragment.binding.smallSeatLayout.headImage, 0)
        }

        /**
         * Alias of onSubSeatClicked under a second name.
         */
        @JvmStatic
        fun triggerSubSeatClick(fragment: BaseSeatListFragment, view: View?) = onSubSeatClicked(fragment, view)
    }

    /**
     * Activity-scoped, so its giftRects map is shared with anything else in the activity that
     * reads seat positions.
     */
    private val giftViewModel by activityViewModels<GiftViewModel>()

    /**
     * Because activity is null before attach, the first access must happen while the fragment is
     * attached.
     */
    val lantaRenViewModel by lazy {
        // The view model is scoped to the host activity and shared with it. A host that is not
        // LantaRenActivity fails the cast on first access.
        ViewModelProvider(activity as LantaRenActivity).get(LantaRenViewModel::class.java)
    }

    /**
     * The lazy delegate keeps one inflated tree for the fragment's lifetime, so onCreateView and
     * every later reference share it.
     */
    val binding by lazy {
        getBinding(this)
    }

    /**
     * Null when the fragment has no arguments or the key is absent.
     */
    val inviteUserId by lazy { arguments?.getString(INVITE_USER_ID) }

    /**
     * Written by bindHuDongEmoji and nulled by clearEmojiSvga; the asset decode completion reads
     * this field, not a local, so its value at completion time is what both layouts receive.
     */
    var mainDynamicEntity: com.opensource.svgaplayer.SVGADynamicEntity? = null
    /**
     * Receives seat indices already translated by toSeatIndex, or 0 for the main seat.
     */
    var onItemClickListener: LantaRenSeatAdapter.SeatClickListener? = null
    var mLantaRenSeatAdapter: LantaRenSeatAdapter? = null
    /**
     * Last main seat rendered in detail; onMainSeatChanged compares against it with equals to skip
     * rebinding an unchanged seat.
     */
    var mainSeatEntity: LantaRenSeatEntity? = null

    /**
     * Raw list from the last update, kept so a user type change can replay it.
     */
    var seatList: List<LantaRenSeatEntity>? = null
    /**
     * Drives slicing, layout visibility and click and talk index mapping; it defaults to
     * ZERO_TO_TEN until changed.
     */
    var roomType: Int = RoomTypeEnum.ZERO_TO_TEN.index

    /**
     * -1 means no interactive emoji is bound; otherwise it holds the bound interactType, so a
     * refresh carrying the same type does not restart the animation.
     */
    private var lastMainSeatInteractType = -1

    /**
     * Passed to the adapter constructor in onViewCreated, so an override must already return its
     * value when the view is created.
     */
    open fun getRefer(): String {
        return ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the lazily inflated root, so binding is ready before onViewCreated runs.
        return binding.root
    }

    /**
     * Example: in ONE_TO_FIFTEEN, position 14 becomes seat 15; positions mapped to -1 are dropped
     * silently.
     */
    override fun onItemClick(view: View, position: Int) {
        val index = toSeatIndex(position, roomType)
        if (index != -1) {
            onItemClickListener?.onItemClick(view, index)
        }
    }

    /**
     * Stores the raw list, maps each entity through copy(), then splits off seat 0 as the main
     * seat for ONE_TO_EIGHT, ONE_TO_FOUR_TO_FOUR and ONE_TO_FIFTEEN. Other types get a capped
     * prefix and no main seat. When the list is shorter than the slice needs, the whole list goes
     * to the adapter unchanged.
     */
    fun onSeatListChange(seatListParam: List<LantaRenSeatEntity>) {
        seatList = seatListParam
        // copy new entity
        val newSeatList = seatListParam.map { it.copy() }
        val adapterList: List<LantaRenSeatEntity>

        // With 12 seats the adapter gets seats 0 to 9; the main seat is cleared with null.
        if (roomType == RoomTypeEnum.ZERO_TO_TEN.index) {
            adapterList = if (newSeatList.size >= 10) newSeatList.subList(0, 10) else newSeatList
            onMainSeatChanged(false, null)
        } else if (roomType == RoomTypeEnum.ONE_TO_EIGHT.index) {
            // With 12 seats, seat 0 becomes the main seat and subList(1, 9) gives seats 1 to 8.
            // With fewer than 9, the whole list, seat 0 included, is also submitted to the
            // adapter.
            onMainSeatChanged(true, newSeatList.firstOrNull())
            adapterList = if (newSeatList.size >= 9) newSeatList.subList(1, 9) else newSeatList
        } else if (roomType == RoomTypeEnum.ONE_TO_FOUR_TO_FOUR.index) {
            onMainSeatChanged(true, newSeatList.firstOrNull())
            adapterList = if (newSeatList.size >= 9) newSeatList.subList(1, 9) else newSeatList
        } else if (roomType == RoomTypeEnum.LUDO.index) {
            // LUDO and GAME cap the list at 8 seats starting at seat 0.
            adapterList = if (newSeatList.size >= 8) newSeatList.subList(0, 8) else newSeatList
            onMainSeatChanged(false, null)
        } else if (roomType == RoomTypeEnum.GAME.index) {
            adapterList = if (newSeatList.size >= 8) newSeatList.subList(0, 8) else newSeatList
            onMainSeatChanged(false, null)
        } else if (roomType == RoomTypeEnum.ZERO_TO_FIFTEEN.index) {
            // Takes up to 15 seats starting at seat 0, with no main seat.
            adapterList = if (newSeatList.size >= 15) newSeatList.subList(0, 15) else newSeatList
            onMainSeatChanged(false, null)
        } else if (roomType == RoomTypeEnum.ONE_TO_FIFTEEN.index) {
            // Seat 0 becomes the main seat and subList(1, 16) gives seats 1 to 15, so at least 16
            // seats are needed for the split.
            onMainSeatChanged(true, newSeatList.firstOrNull())
            adapterList = if (newSeatList.size >= 16) newSeatList.subList(1, 16) else newSeatList
        } else {
            // Any other room type is treated like ZERO_TO_TEN.
            adapterList = if (newSeatList.size >= 10) newSeatList.subList(0, 10) else newSeatList
            onMainSeatChanged(false, null)
        }

        // The adapter learns the room type before the new list is submitted.
        mLantaRenSeatAdapter?.updateSeatSize(roomType)
        // The commit callback clears the old rects and posts a new collection, so gift positions
        // follow the newly laid-out seats.
        mLantaRenSeatAdapter?.submitList(adapterList) {
            clearGiftSeatRects()
        }
    }

    /**
     * Creates the adapter before registering observers, because onSeatListChange skips adapter
     * work while mLantaRenSeatAdapter is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLantaRenSeatAdapter = LantaRenSeatAdapter(this, getRefer(), lantaRenViewModel, inviteUserId)
        // Without an item animator, changed seats are redrawn in place with no change animation.
        binding.seatRecyclerView.itemAnimator = null
        binding.seatRecyclerView.adapter = mLantaRenSeatAdapter
        // Every emission is cast unchecked to a seat list and fully reprocessed.
        lantaRenViewModel.seatListLive.observe(viewLifecycleOwner, Observer { onSeatRefreshResult(it) })
        // The emitted value is ignored; only the fact of a change triggers a replay.
        lantaRenViewModel.userTypeLive.observe(viewLifecycleOwner, Observer {
            onUserTypeChange()
        })
        // Only the talk state of one seat is redrawn, not the whole list.
        lantaRenViewModel.selectedSeatLive.observe(viewLifecycleOwner, Observer {
            onTalkSeatEntityChanged(it)
        })
    }

    /**
     * A null selection is ignored.
     */
    fun onTalkSeatEntityChanged(seat: LantaRenSeatEntity?) {
        seat?.let { safeSeat -> onItemTalkSeatChange(safeSeat) }
    }

    /**
     * Clearing mainSeatEntity defeats the equality check in onMainSeatChanged, so the owner or
     * admin icon is recomputed. Nothing happens if no list has arrived yet.
     */
    private fun onUserTypeChange() {
        mainSeatEntity = null
        seatList?.let {
            onSeatListChange(it)
        }
    }

    /** The seat list, as the shared callback hands it on. */
    @Suppress("UNCHECKED_CAST")
    internal fun onSeatRefreshResult(list: List<*>) = onSeatListUpdated((list as List<LantaRenSeatEntity>).toMutableList())

    /**
     * Forwards to onSeatListChange.
     */
    fun onSeatListUpdated(seats: MutableList<LantaRenSeatEntity>) {
        onSeatListChange(seats)
    }

    /**
     * Shows the main layout for ONE_TO_EIGHT and ONE_TO_FOUR_TO_FOUR, the small layout for
     * ONE_TO_FIFTEEN, and neither for any other type. Both layouts are always filled, so this
     * choice alone decides which one the user sees.
     */
    fun showHindMainSeat() {
        Log.e("#######", "showHindMainSeat roomType=${roomType}")
        when (roomType) {
            RoomTypeEnum.ZERO_TO_TEN.index,
            RoomTypeEnum.LUDO.index,
            RoomTypeEnum.GAME.index,
            RoomTypeEnum.ZERO_TO_FIFTEEN.index -> {
                binding.mainSeatLayout.root.visibility = View.GONE
                binding.smallSeatLayout.root.visibility = View.GONE
            }

            RoomTypeEnum.ONE_TO_EIGHT.index, RoomTypeEnum.ONE_TO_FOUR_TO_FOUR.index -> {
                binding.mainSeatLayout.root.visibility = View.VISIBLE
                binding.smallSeatLayout.root.visibility = View.GONE
            }

            RoomTypeEnum.ONE_TO_FIFTEEN.index -> {
                binding.mainSeatLayout.root.visibility = View.GONE
                binding.smallSeatLayout.root.visibility = View.VISIBLE
            }

            else -> {
                binding.mainSeatLayout.root.visibility = View.GONE
                binding.smallSeatLayout.root.visibility = View.GONE
            }
        }
    }

    /**
     * Parts up to the null check run on every call, null included: divider, click listeners, tags,
     * emoji and score visibility. The detailed rebind runs only when mainSeat differs by equals
     * from mainSeatEntity, and both layouts always receive identical data.
     */
    private fun onMainSeatChanged(show: Boolean, mainSeat: LantaRenSeatEntity?) {
        // The divider hides when a main seat is shown or in LUDO and GAME; for example ZERO_TO_TEN
        // shows it.
        binding.divider.visibility =
            if (show || RoomTypeEnum.LUDO.index == roomType || RoomTypeEnum.GAME.index == roomType) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // Listeners are replaced on every call, so repeated updates never stack them.
        binding.mainSeatLayout.frameLayout.setOnClickListener {
            onItemClickListener?.onItemClick(binding.mainSeatLayout.headImage, 0)
        }

        // A tap on the name behaves exactly like a tap on the seat frame.
        binding.mainSeatLayout.nameText.setOnClickListener {
            binding.mainSeatLayout.frameLayout.performClick()
        }
        binding.smallSeatLayout.frameLayout.setOnClickListener {
            onItemClickListener?.onItemClick(binding.smallSeatLayout.headImage, 0)
        }
        binding.smallSeatLayout.nameText.setOnClickListener {
            binding.smallSeatLayout.frameLayout.performClick()
        }

        // collectSeatRects reads these tags as map keys; a null main seat leaves null tags, so no
        // main seat rect is recorded.
        binding.mainSeatLayout.frameLayout.tag = mainSeat?.userId
        binding.smallSeatLayout.frameLayout.tag = mainSeat?.userId

        // A closed or empty main seat loses its emoji string on the copied entity, and both
        // layouts' emoji views are cleared before the visibility checks below.
        if (mainSeat != null && (mainSeat.isClose || !mainSeat.isUsed)) {
            mainSeat.emojiSvga = null
            clearEmojiSvga(binding.mainSeatLayout.svgaImage, binding.mainSeatLayout.svgaEmoji)
            clearEmojiSvga(binding.smallSeatLayout.svgaImage, binding.smallSeatLayout.svgaEmoji)
        }

        // The emoji view shows when either a URL emoji string or emojiInfo is present.
        binding.mainSeatLayout.svgaEmoji.visibility = if (!TextUtils.isEmpty(mainSeat?.emojiSvga) || mainSeat?.emojiInfo != null) View.VISIBLE else View.GONE
        binding.smallSeatLayout.svgaEmoji.visibility = if (!TextUtils.isEmpty(mainSeat?.emojiSvga) || mainSeat?.emojiInfo != null) View.VISIBLE else View.GONE

        binding.mainSeatLayout.svgaImage.visibility = if (mainSeat?.emojiInfo != null) View.VISIBLE else View.GONE
        binding.smallSeatLayout.svgaImage.visibility = if (mainSeat?.emojiInfo != null) View.VISIBLE else View.GONE

        // The score badge needs scoreboardSwitch to be exactly true, so null counts as off; the
        // seat must also be used and have no pkTeam.
        binding.mainSeatLayout.seatScore.root.visibility =
            if (mainSeat != null && mainSeat.scoreboardSwitch == true && mainSeat.isUsed && mainSeat.pkTeam == null) View.VISIBLE else View.GONE

        binding.smallSeatLayout.seatScore.root.visibility =
            if (mainSeat != null && mainSeat.scoreboardSwitch == true && mainSeat.isUsed && mainSeat.pkTeam == null) View.VISIBLE else View.GONE

        // With no main seat, the tags and visibilities are already reset and no detailed rebind
        // happens.
        if (mainSeat == null) {
            return
        }

        // An equal entity skips everything below, leaving the avatar, emoji and border animations
        // as they were.
        if ((mainSeatEntity == null || mainSeat != mainSeatEntity)) {
            mainSeatEntity = mainSeat

            // Badge, overlay and mic start hidden; the used-seat branch re-shows them as needed.
            binding.mainSeatLayout.badgeIcon.visibility = View.GONE
            binding.mainSeatLayout.headImage.getOverHeaderImage().visibility = View.GONE
            binding.mainSeatLayout.micStatus.visibility = View.GONE

            binding.smallSeatLayout.badgeIcon.visibility = View.GONE
            binding.smallSeatLayout.headImage.getOverHeaderImage().visibility = View.GONE
            binding.smallSeatLayout.micStatus.visibility = View.GONE

            // A closed seat returns early, after mainSeatEntity is already updated, so the talk
            // border animation sync at the end is skipped.
            if (mainSeat.isClose) {
                binding.mainSeatLayout.headImage.getCircleImageView()?.setImageResource(R.drawable.ic_seat_lock)
                binding.smallSeatLayout.headImage.getCircleImageView()?.setImageResource(R.drawable.ic_seat_lock)
                binding.mainSeatLayout.nameText.text = ""
                binding.smallSeatLayout.nameText.text = ""
                binding.mainSeatLayout.nameText.setConfig(null)
                binding.smallSeatLayout.nameText.setConfig(null)
                binding.mainSeatLayout.talkBorder.visibility = View.GONE
                binding.smallSeatLayout.talkBorder.visibility = View.GONE
                return
            }

            // An empty seat clears the head effect and shows the plain seat icon.
            if (!mainSeat.isUsed) {
                binding.mainSeatLayout.headImage.playEffect(null, null, null, null)
                binding.mainSeatLayout.headImage.getCircleImageView()?.setImageResource(R.drawable.ic_seat)
                binding.smallSeatLayout.headImage.playEffect(null, null, null, null)
                binding.smallSeatLayout.headImage.getCircleImageView()?.setImageResource(R.drawable.ic_seat)
                binding.mainSeatLayout.nameText.text = ""
                binding.mainSeatLayout.nameText.setConfig(null)
                binding.smallSeatLayout.nameText.text = ""
                binding.smallSeatLayout.nameText.setConfig(null)
                binding.mainSeatLayout.talkBorder.visibility = View.GONE
                binding.smallSeatLayout.talkBorder.visibility = View.GONE
                binding.mainSeatLayout.imageView.visibility = View.GONE
                binding.smallSeatLayout.imageView.visibility = View.GONE
            } else {
                binding.mainSeatLayout.headImage.setEffectStyle(mainSeat.effectUrl, mainSeat.contentStyle)
                binding.smallSeatLayout.headImage.setEffectStyle(mainSeat.effectUrl, mainSeat.contentStyle)

                // The badge icon shows only when the seat has no effect URL.
                if (TextUtils.isEmpty(mainSeat.effectUrl)) {
                    binding.mainSeatLayout.badgeIcon.visibility = View.VISIBLE
                    binding.smallSeatLayout.badgeIcon.visibility = View.VISIBLE
                }

                // The default drawable is passed for both of the loader's two image arguments.
                if (!TextUtils.isEmpty(mainSeat.userAvatar)) {
                    ImageLoader.loadImage(
                        context,
                        mainSeat.userAvatar,
                        binding.mainSeatLayout.headImage.getCircleImageView(),
                        R.drawable.ic_default,
                        R.drawable.ic_default
                    )
                    ImageLoader.loadImage(
                        context,
                        mainSeat.userAvatar,
                        binding.smallSeatLayout.headImage.getCircleImageView(),
                        R.drawable.ic_default,
                        R.drawable.ic_default
                    )

                } else {
                    binding.mainSeatLayout.headImage.getCircleImageView()?.setImageResource(R.drawable.ic_default)
                    binding.smallSeatLayout.headImage.getCircleImageView()?.setImageResource(R.drawable.ic_default)
                }

                if (!TextUtils.isEmpty(mainSeat.userName)) {
                    binding.mainSeatLayout.nameText.text = mainSeat.userName
                    binding.mainSeatLayout.nameText.updateConfig(mainSeat.colorName)
                    binding.smallSeatLayout.nameText.text = mainSeat.userName
                    binding.smallSeatLayout.nameText.updateConfig(mainSeat.colorName)
                } else {
                    binding.mainSeatLayout.nameText.text = ""
                    binding.mainSeatLayout.nameText.setConfig(null)
                    binding.smallSeatLayout.nameText.text = ""
                    binding.smallSeatLayout.nameText.setConfig(null)
                }

                // Type 0 shows the owner icon and 1 the admin icon; any other value hides the
                // icon.
                val userType = lantaRenViewModel.getUserType(mainSeat.userId)
                when (userType) {
                    0 -> {
                        binding.mainSeatLayout.imageView.visibility = View.VISIBLE
                        binding.mainSeatLayout.imageView.setImageResource(R.drawable.icon_owner)
                        binding.smallSeatLayout.imageView.visibility = View.VISIBLE
                        binding.smallSeatLayout.imageView.setImageResource(R.drawable.icon_owner)
                    }
                    1 -> {
                        binding.mainSeatLayout.imageView.visibility = View.VISIBLE
                        binding.mainSeatLayout.imageView.setImageResource(R.drawable.icon_admin)
                        binding.smallSeatLayout.imageView.visibility = View.VISIBLE
                        binding.smallSeatLayout.imageView.setImageResource(R.drawable.icon_admin)
                    }
                    else -> {
                        binding.mainSeatLayout.imageView.visibility = View.GONE
                        binding.smallSeatLayout.imageView.visibility = View.GONE
                    }
                }

                MiscHelpers.updateMicIcon(binding.mainSeatLayout.micStatus, mainSeat)
                MiscHelpers.updateMicIcon(binding.smallSeatLayout.micStatus, mainSeat)

                // A muted seat hides the talk border even when isTalk is true.
                if (MiscHelpers.isMuted(mainSeat)) {
                    binding.mainSeatLayout.talkBorder.visibility = View.GONE
                    binding.smallSeatLayout.talkBorder.visibility = View.GONE
                } else {
                    binding.mainSeatLayout.talkBorder.visibility = if (mainSeat.isTalk) View.VISIBLE else View.GONE
                    binding.smallSeatLayout.talkBorder.visibility = if (mainSeat.isTalk) View.VISIBLE else View.GONE
                }

                if (TextUtils.isEmpty(mainSeat.emojiSvga)) {
                    binding.mainSeatLayout.svgaEmoji.d()
                    binding.smallSeatLayout.svgaEmoji.d()
                }

                // Only a positive interactType takes the asset path, and it rebinds only when the
                // type differs from the last one bound. Any other case resets the marker to -1, so
                // the same type plays again later.
                if (mainSeat.emojiInfo != null && mainSeat.emojiInfo!!.interactType > 0) {
                    if (lastMainSeatInteractType != mainSeat.emojiInfo!!.interactType) {
                        lastMainSeatInteractType = mainSeat.emojiInfo!!.interactType
                        bindHuDongEmoji(mainSeat)
                    }
                } else {
                    lastMainSeatInteractType = -1
                    clearEmojiSvga(binding.mainSeatLayout.svgaImage, binding.mainSeatLayout.svgaEmoji)
                    clearEmojiSvga(binding.smallSeatLayout.svgaImage, binding.smallSeatLayout.svgaEmoji)
                    // A URL emoji stops whatever is playing and reloads in both layouts; each load
                    // callback schedules the view model to clear the emoji after its duration.
                    if (!TextUtils.isEmpty(mainSeat.emojiSvga)) {
                        binding.mainSeatLayout.svgaEmoji.setOnLoadedPlay(true)
                        binding.smallSeatLayout.svgaEmoji.setOnLoadedPlay(true)
                        binding.mainSeatLayout.svgaEmoji.stopAnimation()
                        // Two callbacks run for one emoji, one per layout, and each asks for the
                        // same clear.
                        binding.mainSeatLayout.svgaEmoji.loadUrl(mainSeat.emojiSvga) { videoItem ->
                            reportMainEmojiProgress(mainSeat, videoItem)
                        }
                        binding.smallSeatLayout.svgaEmoji.stopAnimation()
                        binding.smallSeatLayout.svgaEmoji.loadUrl(mainSeat.emojiSvga) { videoItem ->
                            onMainEmojiLoadedUpdate(mainSeat, videoItem)
                        }
                        binding.mainSeatLayout.svgaEmoji.visibility = View.VISIBLE
                        binding.smallSeatLayout.svgaEmoji.visibility = View.VISIBLE
                    }
                }

                // A null score is shown as 0; isScoreMax picks the background.
                with(binding.mainSeatLayout.seatScore) {
                    scoreBg.setImageResource(if (mainSeat.isScoreMax) R.drawable.ic_seat_score_max else R.drawable.ic_seat_score_default)
                    scoreText.text = ViewUtils2.formatCount(mainSeat.score ?: 0L)
                }
                with(binding.smallSeatLayout.seatScore) {
                    scoreBg.setImageResource(if (mainSeat.isScoreMax) R.drawable.ic_seat_score_max else R.drawable.ic_seat_score_default)
                    scoreText.text = ViewUtils2.formatCount(mainSeat.score ?: 0L)
                }
            }

            // Aligns the border animation with its visibility, starting it only if not already
            // running.
            if (binding.mainSeatLayout.talkBorder.visibility == View.VISIBLE) {
                if (!binding.mainSeatLayout.talkBorder.isAnimating) {
                    binding.mainSeatLayout.talkBorder.startAnimation()
                }
            } else {
                binding.mainSeatLayout.talkBorder.stopAnimation()
            }

            if (binding.smallSeatLayout.talkBorder.visibility == View.VISIBLE) {
                if (!binding.smallSeatLayout.talkBorder.isAnimating) {
                    binding.smallSeatLayout.talkBorder.startAnimation()
                }
            } else {
                binding.smallSeatLayout.talkBorder.stopAnimation()
            }
        }
    }

    /**
     * Resolves an asset name and a dynamic entity from emojiInfo, decodes the asset, and plays the
     * result in both layouts with clear-after-stop. A null emojiInfo or an empty asset name clears
     * both layouts instead, and exceptions are logged.
     */
    private fun bindHuDongEmoji(mainLantaRenSeatEntity: LantaRenSeatEntity?) {
        if (mainLantaRenSeatEntity == null) {
            return
        }
        val emojiInfo = mainLantaRenSeatEntity.emojiInfo
        if (emojiInfo == null) {
            clearEmojiSvga(binding.mainSeatLayout.svgaImage, binding.mainSeatLayout.svgaEmoji)
            clearEmojiSvga(binding.smallSeatLayout.svgaImage, binding.smallSeatLayout.svgaEmoji)
            return
        }
        try {
            val svgaPath = EmojiSvgaFactory.getSvgaFileName(emojiInfo)
            // Assigned before the empty-path check, so an empty path leaves it null through
            // clearEmojiSvga.
            mainDynamicEntity = EmojiSvgaFactory.buildEmojiSvga(emojiInfo)
            if (TextUtils.isEmpty(svgaPath)) {
                clearEmojiSvga(binding.mainSeatLayout.svgaImage, binding.mainSeatLayout.svgaEmoji)
                clearEmojiSvga(binding.smallSeatLayout.svgaImage, binding.smallSeatLayout.svgaEmoji)
                return
            }
            // The image views show before decoding finishes.
            binding.mainSeatLayout.svgaImage.visibility = View.VISIBLE
            binding.smallSeatLayout.svgaImage.visibility = View.VISIBLE
            com.opensource.svgaplayer.c.f.decodeAsset(requireContext(), svgaPath!!, object : com.opensource.svgaplayer.SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    binding.mainSeatLayout.svgaImage.setClearsAfterStop(true)
                    binding.mainSeatLayout.svgaImage.setVideoItem(videoItem, mainDynamicEntity)
                    binding.mainSeatLayout.svgaImage.startAnimation()

                    binding.smallSeatLayout.svgaImage.setClearsAfterStop(true)
                    binding.smallSeatLayout.svgaImage.setVideoItem(videoItem, mainDynamicEntity)
                    binding.smallSeatLayout.svgaImage.startAnimation()
                }
                override fun onError() {
                }
            })
        } catch (e: Exception) {
            AppLogger.errorWithTrace("bindHuDongEmoji error", e)
        }
    }

    /**
     * Nulls the shared mainDynamicEntity too, so clearing either layout drops the entity for both.
     */
    private fun clearEmojiSvga(svgaImage: SVGAImageView, svga: SvgaView) {
        if (svgaImage.isAnimating) {
            svgaImage.stopAnimation()
        }
        svgaImage.d()
        mainDynamicEntity = null
        svga.visibility = View.GONE
        svgaImage.visibility = View.GONE
    }

    /**
     * For room types with a main seat, a seat index above 0 maps to adapter position index minus
     * 1, so seat 5 maps to position 4. Index 0 updates both main layouts, and other types use the
     * index as the position. Only on-screen holders are found, so off-screen seats are left to
     * their next bind.
     */
    private fun onItemTalkSeatChange(entity: LantaRenSeatEntity) {
        when (roomType) {
            RoomTypeEnum.ONE_TO_FIFTEEN.index,
            RoomTypeEnum.ONE_TO_FOUR_TO_FOUR.index,
            RoomTypeEnum.ONE_TO_EIGHT.index -> {
                if (entity.index > 0) {
                    val rv = binding.seatRecyclerView
                    (rv.findViewHolderForAdapterPosition(entity.index - 1) as LantaRenSeatAdapter.ViewHolder?)?.bindTalkState(entity)
                } else {
                    // An unused main seat leaves the border untouched.
                    if (!entity.isUsed) {
                        return
                    }
                    if (MiscHelpers.isMuted(entity)) {
                        binding.mainSeatLayout.talkBorder.visibility = View.GONE
                        binding.smallSeatLayout.talkBorder.visibility = View.GONE
                    } else {
                        binding.mainSeatLayout.talkBorder.visibility = if (entity.isTalk) View.VISIBLE else View.GONE
                        binding.smallSeatLayout.talkBorder.visibility = if (entity.isTalk) View.VISIBLE else View.GONE
                    }

                    // Unlike onMainSeatChanged, the animation is stopped only when it is running.
                    if (binding.mainSeatLayout.talkBorder.visibility == View.VISIBLE) {
                        if (!binding.mainSeatLayout.talkBorder.isAnimating) {
                            binding.mainSeatLayout.talkBorder.startAnimation()
                        }
                    } else if (binding.mainSeatLayout.talkBorder.isAnimating) {
                        binding.mainSeatLayout.talkBorder.stopAnimation()
                    }

                    if (binding.smallSeatLayout.talkBorder.visibility == View.VISIBLE) {
                        if (!binding.smallSeatLayout.talkBorder.isAnimating) {
                            binding.smallSeatLayout.talkBorder.startAnimation()
                        }
                    } else if (binding.smallSeatLayout.talkBorder.isAnimating) {
                        binding.smallSeatLayout.talkBorder.stopAnimation()
                    }
                }
            }
            else -> {
                val rv = binding.seatRecyclerView
                (rv.findViewHolderForAdapterPosition(entity.index) as LantaRenSeatAdapter.ViewHolder?)?.bindTalkState(entity)
            }
        }
    }

    /**
     * Records a window-coordinate Rect for each attached list child whose tag is a String userId,
     * then one for the visible main frame. For example, a child at (40, 300) sized 120 by 150
     * gives Rect(40, 300, 160, 450). A later entry for the same userId overwrites an earlier one.
     */
    private fun collectSeatRects() {
        val rv = binding.seatRecyclerView
        val manager = rv.layoutManager
        if (manager != null) {
            for (i in 0 until manager.childCount) {
                val child = manager.getChildAt(i)
                if (child != null) {
                    // Children with no String tag are skipped.
                    val userId = (child.tag as? String) ?: continue
                    val location = IntArray(2)
                    child.getLocationInWindow(location)
                    val rect = Rect(
                        location[0],
                        location[1],
                        location[0] + child.width,
                        location[1] + child.height
                    )
                    giftViewModel.giftRects[userId] = rect
                }
            }
        }

        // ONE_TO_FIFTEEN shows the small layout, so its frame is measured; every other type
        // measures the main frame, even when it is hidden.
        val mainFrame = if (roomType == RoomTypeEnum.ONE_TO_FIFTEEN.index) binding.smallSeatLayout.frameLayout else binding.mainSeatLayout.frameLayout
        (mainFrame.tag as? String)?.let { userId2 ->
            val location2 = IntArray(2)
            mainFrame.getLocationInWindow(location2)
            val rect = Rect(
                location2[0],
                location2[1],
                location2[0] + mainFrame.width,
                location2[1] + mainFrame.height
            )
            giftViewModel.giftRects[userId2] = rect
        }
    }

    /**
     * The map is empty from the clear until the posted collection runs on a later main-thread
     * message.
     */
    private fun clearGiftSeatRects() {
        // ensure positions recalculated in next layout/pass
        giftViewModel.giftRects.clear()
        // collect the seat positions once the list has been laid out
        binding.seatRecyclerView.post { collectSeatRects() }
    }

    /**
     * Duration in ms is frames * 1000 / fps; 48 frames at 24 fps gives 2000. Zero fps throws
     * ArithmeticException, which is caught, so no clear is scheduled.
     */
    private fun reportMainEmojiProgress(entity: LantaRenSeatEntity, videoItem: SVGAVideoEntity?) {
        videoItem?.let {
            try {
                val s = it.frames * 1000L / it.fps
                lantaRenViewModel.scheduleSeatEmojiClear(s, entity.userId.orEmpty())
            } catch (e: Exception) {}
        }
    }

    /**
     * Same calculation as reportMainEmojiProgress, for the small layout's load callback.
     */
    private fun onMainEmojiLoadedUpdate(entity: LantaRenSeatEntity, videoItem: SVGAVideoEntity?) {
        videoItem?.let {
            try {
                val s = it.frames * 1000L / it.fps
                lantaRenViewModel.scheduleSeatEmojiClear(s, entity.userId.orEmpty())
            } catch (e: Exception) {}
        }
    }
}
