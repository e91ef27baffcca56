/*
 * Shows the seat grid of a voice room and switches it between normal and PK layouts. Observers set
 * up in onViewCreated route room info, PK info, the PK timer tick and the scoreboard through the
 * companion's static forward functions into private handlers on the same instance. A new room type
 * resets the grid's column count, frame heights and item spacing, then replays the current seat
 * list; PK updates restyle the seat area, resize the seat frame and reassign each seat's PK team.
 * shownPkInfo remembers the last PK state so an ended PK shows its result, and the PK tick timer
 * runs only between onResume and onPause.
 */
package com.galviza.func.lantaren.ui.room.fragment

import common.FastClickChecker
import android.graphics.Rect
import android.os.Bundle
import com.galviza.audiolive.common.data.ScoreBoardInfo
import com.galviza.func.lantaren.data.RoomInfo
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.data.PkInfo
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.enumerate.RoomTypeEnum
import com.galviza.func.lantaren.ui.pk.PkResultDialogFragment
import com.galviza.func.lantaren.ui.pk.viewmodel.PkTimerViewModel
import com.galviza.func.lantaren.ui.pk.viewmodel.TimeTickTask
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.adapter.LantaRenSeatAdapter
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.func.lantaren.ui.utils.RoomMessageUtils
import app.lantaren.event.FirstLoadEvent
import kotlin.math.abs
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util2.RxBus
import util.dpToPx
import java.util.Timer

class SeatListFragment : BaseSeatListFragment() {

    /**
     * Scoped to this fragment; its currentTime is observed in onViewCreated, and its timer field
     * is created in onResume and cancelled in onPause.
     */
    private val pkTimerViewModel: PkTimerViewModel by viewModels()

    /**
     * Set on the first initRoomGuide call and never cleared, so the guide is scheduled at most
     * once per fragment instance, whether isBattleStarting or a FirstLoadEvent triggers it.
     */
    private var triggerRoomGuide = false
    /**
     * PK info from the previous forwardPkInfo call, compared with the next one to spot a PK that
     * has just ended; it starts null, so the first update never shows a result.
     */
    private var shownPkInfo: PkInfo? = null

    /**
     * A tap that FastClickChecker flags as too fast after the previous one sends no stopPK.
     */
    private fun onStopPkClicked() {
        if (FastClickChecker.isFastClick()) {
            return
        }
        lantaRenViewModel.stopPK()
    }

    companion object {
        /** The room's PK info: a PK that was running and has now ended (stopped, or its time is up)
         * shows its result; the seat area follows the PK state. */
        @JvmStatic
        fun forwardPkInfo(fragment: SeatListFragment, pkInfo: PkInfo?): Any = with(fragment) {
            // Only a running-to-not-running change shows the dialog: a null pkInfo shows nothing,
            // and neither do two non-PK updates in a row.
            if (shownPkInfo?.isPkRoom() == true && pkInfo != null && !pkInfo.isPkRoom()) {
                PkResultDialogFragment().apply { arguments = bundleOf("ARG_PK_INFO" to pkInfo) }
                    .show(childFragmentManager, "PkResultDialogFragment")
            }
            // Stored before onPkInfoChanged runs so the next update compares against this one; the
            // with block returns the handler's Unit as Any.
            shownPkInfo = pkInfo
            this.onPkInfoChanged(pkInfo)
        }

        @JvmStatic
        fun forwardPkTime(fragment: SeatListFragment, currentTime: Long?) = with(fragment) {
            // Reads PK info from the view model rather than shownPkInfo; ticks are dropped while
            // no PK runs or while either timestamp is null or not above zero.
            val pkInfo = lantaRenViewModel.pkInfoLive.value
            if (pkInfo != null && pkInfo.isPkRoom() && currentTime != null && currentTime > 0L && lantaRenViewModel.lastEventTime > 0L) {
                // Absolute difference, so a tick earlier than lastEventTime still gives a positive
                // value; currentTime 5000 and lastEventTime 2000 pass 3000 to onPkTimeChanged.
                val delta = abs(currentTime - lantaRenViewModel.lastEventTime)
                // 更新PK时间
                onPkTimeChanged(delta)
            }
        }

        /** The delayed room guide over the third seat. */
        @JvmStatic
        fun preReBuild(fragment: SeatListFragment) {
            // getChildAt(2) is the third attached child view, not adapter position 2; with fewer
            // than three children it returns null and no guide is shown.
            val guildView =
                (fragment.binding.seatRecyclerView.getChildAt(2))?.findViewById<View?>(R.id.avatar_container)
            if (guildView != null) {
                // Defers the guide to the view's message queue; the safe cast skips it when the
                // fragment has no activity or the host is not a LantaRenActivity.
                guildView.post {
                    (fragment.activity as? LantaRenActivity)?.roomGuildHelper?.showGuide(guildView)
                }
            }
        }

        /** The stop-PK button. */
        @JvmStatic
        fun onStopPkClicked(fragment: SeatListFragment, v: View?) = fragment.onStopPkClicked()

        /** The room's first load: shows the room guide once. */
        @JvmStatic
        fun forwardRxBusEvent(fragment: SeatListFragment, event: FirstLoadEvent?): Any {
            fragment.initRoomGuide()
            return Unit
        }

        /** The room info: a new room type rebuilds the seat grid. */
        @JvmStatic
        fun forwardRoomInfo(fragment: SeatListFragment, info: RoomInfo?): Any {
            fragment.forwardRoomInfo(info)
            return Unit
        }

        /** The room's scoreboard: handed on to the seats. */
        @JvmStatic
        fun forwardScoreBoardInfo(fragment: SeatListFragment, scoreBoardInfo: ScoreBoardInfo?): Any {
            fragment.lantaRenViewModel.updateSeatScoreBoard(scoreBoardInfo)
            return Unit
        }

        /**
         * 创建新的Fragment实例
         */
        @JvmStatic
        fun newInstance(
            listener: LantaRenSeatAdapter.SeatClickListener?, inviteUserId: String?
        ): SeatListFragment {
            val fragment = SeatListFragment()
            // The listener is kept on the instance, not in the arguments Bundle; only the invite
            // user id, possibly null, goes into the arguments under INVITE_USER_ID.
            fragment.onItemClickListener = listener
            // 可以通过Bundle传递参数
            val args = Bundle()
            args.putString("INVITE_USER_ID", inviteUserId)
            fragment.arguments = args
            return fragment
        }
    }

    private fun forwardRoomInfo(info: RoomInfo?) {
        info?.let { roomInfo ->
            roomInfo.type?.let { type ->
                val roomType = type.toInt()
                // An unchanged type returns here, so repeated room info leaves the grid,
                // decorations and frame heights as they are.
                if (roomType == this.roomType) {
                    return
                }
                this.roomType = roomType

                // 4-4 佈局
                binding.contentLayout.visibility = if (RoomTypeEnum.ONE_TO_FOUR_TO_FOUR.index == this.roomType) View.VISIBLE else View.GONE
                // Starts at 5 columns and keeps 5 for any type not listed below; ONE_TO_EIGHT and
                // ONE_TO_FOUR_TO_FOUR switch to 4.
                val layoutManager = GridLayoutManager(context, 5)
                when (roomType) {
                    RoomTypeEnum.ZERO_TO_TEN.index -> {
                        layoutManager.spanCount = 5
                    }

                    RoomTypeEnum.ONE_TO_EIGHT.index -> {
                        layoutManager.spanCount = 4
                    }

                    RoomTypeEnum.ONE_TO_FOUR_TO_FOUR.index -> {
                        layoutManager.spanCount = 4
                    }

                    RoomTypeEnum.ZERO_TO_FIFTEEN.index -> {
                        layoutManager.spanCount = 5
                    }

                    RoomTypeEnum.ONE_TO_FIFTEEN.index -> {
                        layoutManager.spanCount = 5
                    }
                }
                // A null params value passes this nullable cast and turns the topMargin writes
                // below into no-ops.
                val layoutParams = binding.seatRecyclerView.layoutParams as ViewGroup.MarginLayoutParams?
                when (roomType) {
                    // Fifteen-seat types get three rows of the small seat height, 4-4 gets a fixed
                    // 200dp plus a 4dp top margin on the grid, and other types get two rows of the
                    // big height; onPkInfoChanged resizes the same frame again for PK mode.
                    RoomTypeEnum.ZERO_TO_FIFTEEN.index, RoomTypeEnum.ONE_TO_FIFTEEN.index, RoomTypeEnum.ONE_TO_FOUR_TO_FOUR.index -> {
                        binding.seatFrame3.layoutParams = binding.seatFrame3.layoutParams.apply {
                            height = if (roomType == RoomTypeEnum.ONE_TO_FOUR_TO_FOUR.index) {
                                dpToPx(200)
                            } else {
                                FwApp.context.resources.getDimensionPixelSize(
                                    R.dimen.trtcvoiceroom_seat_item_small_height
                                ) * 3
                            }
                        }
                        binding.seatFrame3.requestLayout()

                        layoutParams?.topMargin = if(roomType == RoomTypeEnum.ONE_TO_FOUR_TO_FOUR.index) dpToPx(4) else dpToPx(0)
                    }
                    else -> {
                        binding.seatFrame3.layoutParams = binding.seatFrame3.layoutParams.apply {
                            height = FwApp.context.resources.getDimensionPixelSize(
                                R.dimen.trtcvoiceroom_seat_item_big_height
                            ) * 2
                        }
                        binding.seatFrame3.requestLayout()
                        layoutParams?.topMargin = dpToPx(0)
                    }
                }
                showHindMainSeat()
                // Layout manager and spacing are replaced together because the decoration derives
                // columns from this span count.
                binding.seatRecyclerView.setLayoutManager(layoutManager)
                setItemSpace(roomType, layoutManager.getSpanCount())

                // Replays the cached seat list so items bind again under the new layout; nothing
                // happens before a list has arrived.
                val value = seatList
                if (value != null) {
                    onSeatListChange(value)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Placeholder 5-column grid until the first room info sets the real span count.
        val layoutManager = GridLayoutManager(context, 5)
        binding.seatRecyclerView.setLayoutManager(layoutManager)
        // Each observer calls the companion's static function, which forwards to the matching
        // private handler of this instance.
        lantaRenViewModel.roomInfoLive.observe(viewLifecycleOwner) { forwardRoomInfo(this, it) }
        lantaRenViewModel.pkInfoLive.observe(viewLifecycleOwner) { pkInfo -> forwardPkInfo(this, pkInfo) }
        pkTimerViewModel.currentTime.observe(viewLifecycleOwner) { forwardPkTime(this, it) }
        lantaRenViewModel.scoreBoardLive.observe(viewLifecycleOwner) { forwardScoreBoardInfo(this, it) }

        initRxBus()
    }

    private fun initRxBus() {
        // With a battle already starting, the guide is scheduled now; otherwise it waits for a
        // FirstLoadEvent delivered on the main thread, and the subscription is handed to
        // addDisposable.
        if (lantaRenViewModel.isBattleStarting) {
            initRoomGuide()
            return
        }
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(FirstLoadEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
                initRoomGuide()
            })
    }

    private fun initRoomGuide() {
        if (!triggerRoomGuide) {
            triggerRoomGuide = true
            try {
                // preReBuild runs 300 ms later; if the grid has fewer than three children by then,
                // no guide is shown and, since the flag stays set, it is not retried.
                binding.seatRecyclerView.postDelayed({ preReBuild(this) }, 300)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onPkInfoChanged(pkInfo: PkInfo?) {
        if (pkInfo != null && pkInfo.isPkRoom()) {
            binding.topImage.setBackgroundResource(R.drawable.ic_seat_area_pk_blue_70)
            binding.bottomImage.setBackgroundResource(R.drawable.ic_seat_area_pk_red_70)
            binding.subtitleText.text = pkInfo.pkPunishment

            binding.pkScoreView.setScores(pkInfo.blueScore, pkInfo.redScore)

            binding.subtitleText.visibility = View.VISIBLE
            binding.pkScoreView.visibility = View.VISIBLE
            binding.seatFrame2.visibility = View.VISIBLE
            val roomInfo = lantaRenViewModel.roomInfoLive.value
            // Owners, and administrators whose adminPermissions allow "roomPk", see the stop
            // button; a null roomInfo hides it.
            val stopPkPermission =
                (roomInfo?.isOwner() == true) || (roomInfo?.isAdministrator() == true && lantaRenViewModel.adminPermissions.getPermissionsAllow(
                    "roomPk"
                ))
            binding.seatFrame1.visibility = if (stopPkPermission) View.VISIBLE else View.GONE

            // The listener is reassigned on every PK update. It returns early when FastClickChecker.isFastClick() is
            // true.
            binding.seatFrame1.setOnClickListener { onStopPkClicked(this, it) }
        } else {
            binding.topImage.setBackgroundResource(R.drawable.ic_seat_area_start)
            binding.bottomImage.setBackgroundResource(R.drawable.ic_seat_area_end)

            binding.subtitleText.visibility = View.GONE
            binding.pkScoreView.visibility = View.GONE
            binding.seatFrame2.visibility = View.GONE
            binding.seatFrame1.visibility = View.GONE
        }

        // Height depends on room type and PK state: a fifteen-seat room in PK gets dpToPx(96 * 2 +
        // 86) = 278dp, 4-4 and other rooms in PK get 192dp, and outside PK they return to the
        // heights forwardRoomInfo sets.
        var layoutParams = binding.seatFrame3.layoutParams
        if (roomType == RoomTypeEnum.ZERO_TO_FIFTEEN.index
            || roomType == RoomTypeEnum.ONE_TO_FIFTEEN.index
        ) {
            // 小麦位样式
            layoutParams.height = if (pkInfo?.isPkRoom() == true) {
                dpToPx(96 * 2 + 86)
            } else {
                FwApp.context.resources.getDimensionPixelSize(
                    R.dimen.trtcvoiceroom_seat_item_small_height
                ) * 3
            }
            binding.seatFrame3.layoutParams = layoutParams
        } else if (roomType == RoomTypeEnum.ONE_TO_FOUR_TO_FOUR.index) {
            // 四四样式
            layoutParams.height = if (pkInfo?.isPkRoom() == true) {
                dpToPx(192)
            } else {
                dpToPx(200)
            }
            binding.seatFrame3.layoutParams = layoutParams
        } else {
            // 大麦位样式
            layoutParams.height = if (pkInfo?.isPkRoom() == true) {
                dpToPx(192)
            } else {
                FwApp.context.resources.getDimensionPixelSize(
                    R.dimen.trtcvoiceroom_seat_item_big_height
                ) * 2
            }
            binding.seatFrame3.layoutParams = layoutParams
        }

        // Passes the current room type to the adapter on every PK update, PK or not.
        this.mLantaRenSeatAdapter?.updateSeatSize(roomType)

        this.mLantaRenSeatAdapter?.let {
            val isPkMode = pkInfo?.isPkRoom() == true
            // A full rebind happens only when useSeatMap actually flips between PK and non-PK
            // mode.
            if (isPkMode != it.useSeatMap) {
                it.useSeatMap = isPkMode
                it.notifyDataSetChanged()
            }
        }

        // 重新分配麦位的PK队伍，有变化时刷新麦位列表
        var needRefresh = false
        val seatList = lantaRenViewModel.seatList
        // assignPkTeam changes each seat in place, so comparing pkTeam before and after is how a
        // team change is detected.
        seatList.forEach {
            val beforePkTeam = it.pkTeam
            LantaRenViewModel.assignPkTeam(it, pkInfo)
            if (beforePkTeam != it.pkTeam) {
                needRefresh = true
            }
        }
        if (needRefresh) {
            // Republishes the same list instance so seatListLive observers rebind; without a team
            // change nothing is posted.
            lantaRenViewModel.seatListLive.postValue(seatList)
        }
    }

    private fun onPkTimeChanged(time: Long) {
        // 根据剩余时间判断是否触发一次拉接口刷新麦位数据
        val pkInfo = lantaRenViewModel.pkInfoLive.value
        // formatPkTime gets the delta from forwardPkTime; its result is both shown in the title
        // and tested for "00:00", and a null pkInfo leaves the title empty.
        val pkTime = pkInfo?.formatPkTime(time)
        binding.titleText.text = pkTime
        Log.i("PKRoomInfoRefresh", "onPkTimeChanged time $pkTime")
        if ("00:00" == pkTime) {
            // Runs 3 seconds later on handler and re-reads the PK info, so a PK already closed by
            // then is refreshed only when the pk_refresh_handle_old remote-config flag is on;
            // every tick that formats to "00:00" posts its own delayed check.
            handler.postDelayed({
                // PK 结束，触发刷新麦位接口
                val pkInfoLatest = lantaRenViewModel.pkInfoLive.value
                if (pkInfoLatest?.isPkRoom() == true
                    || FirebaseRemoteConfig.getInstance().getBoolean("pk_refresh_handle_old")) {
                    Log.i("PKRoomInfoRefresh", "onPkTimeChanged time end refresh")
                    lantaRenViewModel.refreshAll(
                        lantaRenViewModel.roomInfoLive.value?.roomSystemId,
                        "onPkTimeChanged"
                    )
                    // The flag also sends RoomMessageUtils.onPkTimeEnd for the room id, and the
                    // tracked PkTimeEnd event records the room id and the flag value.
                    if (FirebaseRemoteConfig.getInstance().getBoolean("pk_refresh_handle_old")) {
                        RoomMessageUtils.onPkTimeEnd(lantaRenViewModel.roomInfoLive.value?.roomSystemId)
                    }
                    // 埋个点看下
                    EventTracker.reportEventWithDefaults(
                        "PkTimeEnd",
                        lantaRenViewModel.roomInfoLive.value?.roomSystemId?.toString(),
                        FirebaseRemoteConfig.getInstance()
                            .getBoolean("pk_refresh_handle_old").toString()
                    )
                } else {
                    Log.i("PKRoomInfoRefresh", "onPkTimeChanged time end not refresh")
                }
            }, 3000L)
        }
    }

    /**
     * Builds a decoration that offsets items by grid position, then removes every decoration
     * already on the RecyclerView before adding it, so changing room type never stacks offsets.
     */
    private fun setItemSpace(roomType: Int, spanCount: Int) {
        val newItemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                try {
                    // Column is the layout position modulo span count: with 4 columns position 6
                    // is column 2 on the second row, getting 4dp top and, in a 4-4 room under LTR,
                    // 20dp left; a NO_POSITION child (-1) gives column -1 and falls to the
                    // zero-margin branch.
                    var column = parent.getChildLayoutPosition(view) % spanCount
                    val position = parent.getChildLayoutPosition(view)
                    // 第一行不留上边距
                    if (position < spanCount) {
                        outRect.top = dpToPx(0)
                    } else {
                        outRect.top = dpToPx(4)
                    }
                    outRect.bottom = dpToPx(4)
                    val layoutDirection = requireContext().resources.configuration.layoutDirection
                    try {
                        // 仅四四房在第 1、2 列之间留出间距
                        var margin =
                            if (RoomTypeEnum.ONE_TO_FOUR_TO_FOUR.index == roomType) dpToPx(20) else 0
                        // Columns 1 and 2 each add 20dp on the side facing the other, leaving a
                        // 40dp gap; RTL swaps the sides because the grid then places column 0 on
                        // the right.
                        when (column) {
                            2 -> {
                                if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                                    outRect.left = margin
                                    outRect.right = 0
                                } else {
                                    outRect.left = 0
                                    outRect.right = margin
                                }
                            }

                            1 -> {
                                if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                                    outRect.left = 0
                                    outRect.right = margin
                                } else {
                                    outRect.left = margin
                                    outRect.right = 0
                                }
                            }

                            else -> {
                                outRect.left = 0
                                outRect.right = 0
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val itemDecorationCount = binding.seatRecyclerView.getItemDecorationCount()
        val itemDecorations = mutableListOf<RecyclerView.ItemDecoration>()
        // Decorations are copied to a list first, since removing them while indexing would shift
        // the remaining indices.
        for (i in 0 until itemDecorationCount) {
            itemDecorations.add(binding.seatRecyclerView.getItemDecorationAt(i))
        }
        itemDecorations.forEach {
            binding.seatRecyclerView.removeItemDecoration(it)
        }
        binding.seatRecyclerView.addItemDecoration(newItemDecoration)
    }

    override fun onPause() {
        super.onPause()
        // Stops ticks while paused; a cancelled java.util.Timer cannot schedule again, so onResume
        // builds a new one.
        pkTimerViewModel.timer?.cancel()
        pkTimerViewModel.timer = null
    }

    override fun onResume() {
        super.onResume()
        // Skipped when a timer already exists, so a resume without a preceding pause never starts
        // a second timer.
        if (pkTimerViewModel.timer == null) {
            // Start the timer
            pkTimerViewModel.timer = Timer()
            // First tick after one second, then one every second until onPause.
            pkTimerViewModel.timer?.schedule(TimeTickTask(pkTimerViewModel, 0), 1000, 1000)
        }
    }
}
