/*
 * Shows a live room's seats: seat 0 is drawn in its own main-seat header, and the occupied seats
 * after it go to a RecyclerView in the order they were first seen. The fragment observes three
 * LiveData of the activity-scoped LantaRenViewModel: room info, the seat list and the selected
 * index. Each seat-list update copies the seats, redraws the main seat, submits the list,
 * recomputes the mic button and then records each visible seat head's window rectangle into
 * GiftViewModel.giftRects by userId. Seat clicks are mapped back to indices in the full seat list
 * before they reach the listener passed to the constructor.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.soldaren.melnorix.R
import com.opensource.svgaplayer.SVGAImageView
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.viewmodel.GiftViewModel
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.audiolive.common.widget.EffectsHeaderView
import com.galviza.audiolive.common.widget.LightTextViewV2
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.LayoutSeatListLiveBinding
import com.galviza.func.lantaren.enumerate.RoomTypeEnum
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.adapter.LantaRenSeatAdapter
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import app.helpers.MiscHelpers.Companion.isMuted
import app.helpers.MiscHelpers.Companion.updateMicIcon
import app.util2.ImageLoader

/**
 * @Description: 直播间座位信息
 */
open class LiveSeatListFragment(
    private var onItemClickListener: LantaRenSeatAdapter.SeatClickListener
) : BaseFragment(), LantaRenSeatAdapter.SeatClickListener,
    View.OnClickListener {

    /**
     * Read from the arguments in onCreate and passed to the adapter. While set, a main seat whose
     * userId matches it shows ivHere. hideInviteView clears it after 10 seconds.
     */
    var inviteUserId: String? = null

    companion object {
        /** A new seat list: the seats and the mic button follow it. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onSeatListUpdated(fragment: LiveSeatListFragment, seats: List<LantaRenSeatEntity?>) = with(fragment) {
            // updateOnMicBtn counts from seatList, so it has to run after onSeatListChange has
            // stored the new list.
            onSeatListChange(seats as List<LantaRenSeatEntity>)
            updateOnMicBtn()
        }

        /** The room's view model, shared with the room activity. */
        @JvmStatic
        fun createLantaRenViewModel(fragment: LiveSeatListFragment): LantaRenViewModel =
            ViewModelProvider(fragment.activity as LantaRenActivity).get(LantaRenViewModel::class.java)

        private const val INVITE_USER_ID = "INVITE_USER_ID"
        /**
         * Used in two ways: as the exclusive end of subList(1, 10) when counting seats for the mic
         * button, which covers indices 1–9, and as the cap on how many seats after the main one
         * are listed.
         */
        const val LIVE_SEAT_SIZE = 10

        /** The room info: keeps the room type the seat clicks check. */
        @JvmStatic
        fun onRoomInfoChanged(fragment: LiveSeatListFragment, info: RoomInfo?): Any {
            // A null info leaves roomType unchanged; so does a null type in the next line.
            info ?: return Unit
            info.type?.toInt()?.let { typeChange ->
                if (typeChange != fragment.roomType) {
                    fragment.roomType = typeChange
                }
            }
            return Unit
        }

        /**
         * Forwards the selected index; only its arrival matters, since the handler just recomputes
         * the mic button.
         */
        @JvmStatic
        fun onSeatCountChanged(fragment: LiveSeatListFragment, index: Int?): Any? = fragment.onSeatCountChanged(index)

        /**
         * Inflates a separate binding on each call; the binding property below is inflated once
         * and reused.
         */
        @JvmStatic
        fun createBinding(fragment: LiveSeatListFragment) = LayoutSeatListLiveBinding.inflate(fragment.layoutInflater)

        /** Main seat head click: dispatches seat 0. */
        @JvmStatic
        fun onMainSeatClicked(fragment: LiveSeatListFragment, view: View?) {
            // Calls the outer listener directly with index 0, without the LIVE room-type check
            // that onItemClick applies.
            fragment.onItemClickListener.onItemClick(fragment.binding.mainImgHead, 0)
        }

        @JvmStatic
        fun newInstance(
            onItemClickListener: LantaRenSeatAdapter.SeatClickListener,
            inviteUserId: String?,
        ): LiveSeatListFragment {
            // The listener goes through the constructor, while inviteUserId travels in the
            // arguments Bundle and is read back in onCreate.
            return LiveSeatListFragment(onItemClickListener).apply {
                val args = Bundle()
                args.putString(INVITE_USER_ID, inviteUserId)
                arguments = args
            }
        }
    }

    /**
     * Starts as ZERO_TO_TEN, so onItemClick ignores clicks until roomInfoLive reports the LIVE
     * type.
     */
    private var roomType = RoomTypeEnum.ZERO_TO_TEN.index.toInt()

    /**
     * Activity-scoped; its giftRects map is rebuilt after every seat-list submission.
     */
    private val giftViewModel: GiftViewModel by activityViewModels()
    /**
     * The latest list as received, not the copies; updateOnMicBtn counts occupied seats from it.
     */
    private var seatList: List<LantaRenSeatEntity>? = null
    /**
     * Casts the host activity to LantaRenActivity, so the fragment must be attached to that
     * activity before first use.
     */
    private val lantaRenViewModel: LantaRenViewModel by lazy { createLantaRenViewModel(this) }
    /**
     * Inflated once per fragment instance; onCreateView returns the same root each time.
     */
    private val binding by lazy {
        LayoutSeatListLiveBinding.inflate(layoutInflater)
    }
    private var mLantaRenSeatAdapter: LantaRenSeatAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inviteUserId = arguments?.getString(INVITE_USER_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Adapter positions don't match seat indices, because the adapter list is filtered and
     * re-sorted. The seat is therefore found by the userId in view.tag. Example: seats [host,
     * empty, B] give the adapter [B]; a click on position 0 is dispatched as index 2. No match
     * means no dispatch.
     */
    override fun onItemClick(view: View, position: Int) {
        val roomTypeLive = RoomTypeEnum.LIVE.index
        if (roomTypeLive != null && roomType == roomTypeLive.toInt()) {
            lantaRenViewModel.seatListLive.value?.let { list ->
                val index = list.indexOfFirst {
                    it.userId == view.tag
                }
                if (index != -1) {
                    onItemClickListener.onItemClick(view, index)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLantaRenSeatAdapter =
            LantaRenSeatAdapter(this, "live", lantaRenViewModel, inviteUserId)
        // With no item animator, seat changes are applied without change animations.
        binding.rvSeat.itemAnimator = null
        binding.rvSeat.adapter = mLantaRenSeatAdapter
        lantaRenViewModel.roomInfoLive.observe(viewLifecycleOwner) { onRoomInfoChanged(this, it) }

        // 监听座位列表变化
        lantaRenViewModel.seatListLive.observe(viewLifecycleOwner) { onSeatListUpdated(this, it) }
        // Here the member onSeatCountChanged is called, not the companion one taking a fragment.
        lantaRenViewModel.selectedIndexLive.observe(viewLifecycleOwner) { onSeatCountChanged(it) }
        // Schedules the invite marker to hide 10 seconds after each view creation.
        hideInviteView()
    }

    private fun onSeatCountChanged(index: Int?) {
        updateOnMicBtn()
    }

    private fun updateOnMicBtn() {
        // Cleared first, so only the branch with selected index -1 leaves the button clickable.
        binding.onMic.setOnClickListener(null)
        lantaRenViewModel.roomInfoLive.value?.apply {
            // The owner always sees the count of occupied seats at indices 1–9. Example: seats 1,
            // 3 and 4 occupied gives "3"; a null seatList gives "0".
            if (isOwner()) {
                binding.ivOnMic.setImageResource(R.drawable.ic_user)
                binding.tvOnMic.text =
                    (seatList?.subList(1, LIVE_SEAT_SIZE)
                        ?.count { it.userId.isNullOrEmpty().not() }
                        ?: 0).toString()
                return
            }
        }
        val selectedIndex = lantaRenViewModel.selectedIndexLive.value
        // A null index falls to the else branch and shows the count, like any index other than -1.
        if (selectedIndex != null && selectedIndex == -1) {
            binding.ivOnMic.setImageResource(R.drawable.icon_seat_1)
            binding.tvOnMic.text = getString(R.string.btn_on_mic)
            binding.onMic.setOnClickListener(this)
        } else {
            binding.ivOnMic.setImageResource(R.drawable.ic_user)
            binding.tvOnMic.text =
                (seatList?.subList(1, LIVE_SEAT_SIZE)
                    ?.count { it.userId.isNullOrEmpty().not() }
                    ?: 0).toString()
        }
    }

    /**
     * The last main seat drawn. Seats reach onMainSeatChanged as copies, so `!=` compares them
     * field by field. An unchanged seat skips the redraw below.
     */
    private var mainSeatEntity: LantaRenSeatEntity? = null
    /**
     * Visibility, the click handler and the tag are refreshed on every call; the avatar, name, mic
     * and talk-border state only change when the seat differs from mainSeatEntity.
     */
    private fun onMainSeatChanged(isShow: Boolean, seat: LantaRenSeatEntity?) {
        binding.mainSeat.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.mainImgHead.setOnClickListener {
            onItemClickListener.onItemClick(binding.mainImgHead, 0)
        }
        // The tag holds the userId; the giftRects callback reads it to key the main seat's
        // rectangle.
        binding.mainImgHead.tag = seat?.userId
        //空位或者锁的时候，屏蔽入场特效
        if (seat != null && (seat.isClose || !seat.isUsed)) {
            // This changes only the copy made in onSeatListChange, not the view model's entity.
            seat.emojiSvga = null
        }
        binding.svgaEmoji.isVisible = seat?.emojiSvga.isNullOrEmpty().not()
        // A null seat leaves the previous drawing in place.
        if (seat != null && (mainSeatEntity == null || seat != mainSeatEntity)) {
            mainSeatEntity = seat
            val mainHeadView: EffectsHeaderView = binding.mainImgHead
            val nameView: LightTextViewV2 = binding.tvName
            val audioAnim: SVGAImageView? =
                binding.mainSeat.findViewById(R.id.iv_talk_border)
            // Hides the overlay and the mic icon before the branches; only the occupied branch
            // sets the mic icon again.
            binding.mainImgHead.getOverHeaderImage().visibility = View.GONE
            binding.ivMicStatus.visibility = View.GONE
            //座位已锁定
            if (seat.isClose) {
                mainHeadView.getCircleImageView()?.setImageResource(R.drawable.ic_seat_lock)
                nameView.text = ""
                nameView.setConfig(null)
                audioAnim?.visibility = View.GONE
                // Returns before the animation start/stop block at the end.
                return
            }
            //空位
            if (!seat.isUsed) {
                mainHeadView.playEffect(null, null, null, null)
                mainHeadView.getCircleImageView()?.setImageResource(R.drawable.ic_seat)
                nameView.text = ""
                nameView.setConfig(null)
                audioAnim?.visibility = View.GONE
                binding.tvAnchor.visibility = View.GONE
            } else {
                mainHeadView.setEffectStyle(seat.effectUrl, seat.contentStyle)
                if (!TextUtils.isEmpty(seat.userAvatar)) {
                    ImageLoader.loadImage(
                        context, seat.userAvatar, mainHeadView.getCircleImageView(),
                        R.drawable.ic_default, R.drawable.ic_default
                    )
                } else {
                    mainHeadView.getCircleImageView()?.setImageResource(R.drawable.ic_default)
                }
                val isInvitedUser =
                    !TextUtils.isEmpty(inviteUserId) && TextUtils.equals(seat.userId, inviteUserId)
                // 房主邀上麦麦位显示 当前房主分配您到麦位
                binding.ivHere.isVisible = isInvitedUser
                if (!TextUtils.isEmpty(seat.userName)) {
                    nameView.text = seat.userName
                    nameView.updateConfig(seat.colorName)
                    binding.tvAnchor.visibility = View.VISIBLE
                } else {
                    nameView.text = ""
                    nameView.setConfig(null)
                    binding.tvAnchor.visibility = View.GONE
                }
                updateMicIcon(binding.ivMicStatus, seat)
                // A muted seat hides the talk border whatever isTalk is.
                if (isMuted(seat)) {
                    audioAnim?.visibility = View.GONE
                } else {
                    audioAnim?.visibility = if (seat.isTalk) View.VISIBLE else View.GONE
                }
                if (TextUtils.isEmpty(seat.emojiSvga)) {
                    // With no emoji URL, the emoji player is cleared.
                    binding.svgaEmoji.loadUrl(null, null)
                }
            }
            if (audioAnim != null && audioAnim.isVisible) {
                // Started only when not already animating, so repeated updates don't restart the
                // border animation.
                if (!(audioAnim.isAnimating)) {
                    audioAnim.startAnimation()
                }
            } else {
                audioAnim?.stopAnimation()
            }
        }
    }

    /**
     * Maps userId to the time it was first seen among the listed seats, which keeps arrival order
     * stable across updates.
     */
    private var idTimeMap = hashMapOf<String, Long>()
    private fun onSeatListChange(seats: List<LantaRenSeatEntity>) {
        this.seatList = seats
        // Copies keep onMainSeatChanged's changes, such as clearing emojiSvga, away from the view
        // model's entities.
        val cpList = mutableListOf<LantaRenSeatEntity>()
        seats?.forEach {
            cpList.add(it.copy())
        }
        onMainSeatChanged(true, if (cpList?.isNotEmpty() == true) cpList[0] else null)
        // Skips the main seat, keeps at most 10 seats after it, then drops empty seats. Example:
        // with 12 seats, indices 1–10 are considered.
        val list = cpList.subList(1, cpList.size).let {
            if (it.size > LIVE_SEAT_SIZE) it.subList(0, LIVE_SEAT_SIZE) else it
        }.filter {
            it.userId.isNullOrEmpty().not()
        }
        list.forEach {
            // Only new userIds get a timestamp, so seated users keep their place.
            if (!idTimeMap.containsKey(it.userId ?: "")) {
                idTimeMap[it.userId ?: ""] = System.currentTimeMillis()
            }
        }
        //从 idTimeMap 中删除 list 中不存在的元素
        with(idTimeMap.iterator()) {
            forEach { it ->
                if (list.none { it2 -> it2.userId == it.key }) {
                    remove()
                }
            }
        }
        // Earliest first; sortedBy is stable, so equal times keep seat order. Example: A seen at
        // 1000 and B at 500 are listed as B, A.
        list.sortedBy {
            idTimeMap[it.userId] ?: 0L
        }.let {
            // Rectangles are measured in the submitList callback, after the new list has been
            // handed to the adapter.
            mLantaRenSeatAdapter?.submitList(it) {
                // 记录各麦位头像在窗口中的位置
                giftViewModel.giftRects.clear()
                binding.rvSeat.layoutManager?.let { layoutManager ->
                    for (i in 0 until layoutManager.childCount) {
                        val child = layoutManager.getChildAt(i) ?: continue
                        // Rows whose tag is not a String are skipped. Only children the layout
                        // manager currently holds are measured.
                        val userId = child.tag as? String ?: continue
                        val location = IntArray(2)
                        child.getLocationInWindow(location)
                        // Window coordinates: a head at (100, 400) sized 60×60 gives Rect(100,
                        // 400, 160, 460).
                        giftViewModel.giftRects[userId] = Rect(
                            location[0], location[1],
                            location[0] + child.width, location[1] + child.height
                        )
                    }
                }
                (binding.mainImgHead.tag as? String)?.let { userId ->
                    val location = IntArray(2)
                    // Recorded after the list rows; for a userId already present, this entry
                    // replaces the earlier one.
                    binding.mainImgHead.getLocationInWindow(location)
                    giftViewModel.giftRects[userId] = Rect(
                        location[0], location[1],
                        location[0] + binding.mainImgHead.width,
                        location[1] + binding.mainImgHead.height
                    )
                }
            }
        }
    }

    open fun hideInviteView() {
        // Runs on the main thread 10000 ms (10 s) later. Exceptions are caught and printed.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                inviteUserId = null
                binding.ivHere.isVisible = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 10000)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // This listener is only set while the selected index is -1.
            R.id.on_mic -> { //上麦
                ReportBuilder().eventName("live_on_mic_click")
                    .itemId(lantaRenViewModel.roomInfoLive.value?.roomSystemId.toString())
                    .send()
                val userId = lantaRenViewModel.seatListLive.value?.firstOrNull()?.userId
                // If the main seat is empty, only a toast is shown and nothing is dispatched.
                if (TextUtils.isEmpty(userId)) { //主麦位无人
                    ToastUtils2.showToastRes(R.string.toast_main_seat_no_person)
                    return
                }
                lantaRenViewModel.seatListLive.value?.run {
                    // Dispatches the first empty seat after index 0, using its full-list index.
                    // Example: [host, A, empty, empty] gives index 2. This scan is not capped at
                    // LIVE_SEAT_SIZE.
                    for (i in indices) {
                        if (i > 0) { //因为该区域是显示用户列表，如果不显示第一个主麦位（直播间，从索引1开始）
                            if (get(i).userId.isNullOrEmpty()) {
                                onItemClickListener.onItemClick(v, i)
                                return
                            }
                        }
                    }
                    // Reached only when every seat after the main one is occupied.
                    ToastUtils2.showToastText(getString(R.string.on_mic_users_limit))
                }
            }
        }
    }
}
