/*
 * Shows a banner of activity widgets, one page per selected int value. select and deselect add or
 * remove an IndexHolder in items, push the list to bannerPager and resize the indicator, and show
 * the root only while items is not empty. Simple3Adapter gives each IndexHolder page an empty
 * container and fills it on first bind. Value 1 wires giftTaskHelper and two TaskGiftManager
 * LiveData observers, 2 registers with luckyPacketHelper, and 3 sets a click listener. The two
 * helper fields must be set before those pages bind, or pages 1 and 2 get no wiring.
 */
package com.galviza.func.lantaren.ui.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import kotlin.math.max
import com.soldaren.melnorix.R
import com.melnorix.user.badges.BadgeRefreshAction
import com.drarerix.ngame.sail.ui.SailActionClickListener
import com.galviza.audiolive.common.actdialog.ClickDispatchListener
import com.galviza.audiolive.common.viewmodel.TaskGiftManager
import com.galviza.func.backpack.ClickDispatchListener as BackpackClickListener
import com.galviza.func.lantaren.databinding.LayoutActiveLlBinding
import com.galviza.func.lantaren.databinding.TrtcvoiceroomGiftTaskBinding
import com.galviza.func.lantaren.databinding.WidgetLuckyPacketBinding
import com.galviza.func.lantaren.databinding.WidgetRockettBinding
import com.galviza.func.lantaren.ui.popwidget.packet.helper.LuckyPacketHelper
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class Active3Helper(val binding: LayoutActiveLlBinding) {

    /**
     * Page list shared with the banner, with entries kept in the order they were selected, so
     * select(2) then select(1) shows the value 2 page before the value 1 page.
     */
    val items = arrayListOf<Any>()
    /**
     * Records whether each value has a page; a missing key counts as false, which stops select and
     * deselect from adding or removing a page twice.
     */
    val selectedStates = hashMapOf<Int, Boolean>()

    /**
     * Adds a page only for a value not already selected, so repeating select(1) leaves items
     * unchanged; root visibility is still recomputed on every call.
     */
    fun select(value: Int) {
        val view = binding.root
        val state = selectedStates[value] ?: false
        if (!state) {
            selectedStates[value] = true
            items.add(IndexHolder(value))
            with(binding.indicator) {
                // The banner and the indicator are refreshed together so pageSize matches the
                // number of pages the banner now holds.
                binding.bannerPager.refreshData(items)
                pageSize = items.size
                notifyDataChanged()
            }
        }
        if (items.size > 0) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Mirrors select: only a value marked true is removed, so deselecting a value that was never
     * selected changes nothing but still reapplies visibility.
     */
    fun deselect(value: Int) {
        val view = binding.root
        val state = selectedStates[value] ?: false
        if (state) {
            selectedStates[value] = false
            // Finds the page by its wrapped value rather than by position, since positions shift
            // as other pages are removed.
            val index = items.indexOfFirst {
                (it as? IndexHolder)?.value == value
            }
            if (index >= 0) {
                items.removeAt(index)
            }
            with(binding.indicator) {
                binding.bannerPager.refreshData(items)
                pageSize = items.size
                notifyDataChanged()
            }
        }
        if (items.size > 0) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * 聊天室口令红包
     */
    var luckyPacketHelper: LuckyPacketHelper? = null

    /**
     * 发方礼物
     */
    var giftTaskHelper: RoomHolder? = null

    /**
     * Banner adapter over items; each IndexHolder page gets an empty container whose content
     * onBind builds on first bind.
     */
    inner class Simple3Adapter : BaseBannerAdapter<Any>() {

        /**
         * Any positive view type, which getViewType returns for IndexHolder values such as 1, 2 or
         * 3, uses the empty container; type 0 uses the normal layout.
         */
        override fun getLayoutId(viewType: Int): Int {
            return if (viewType > 0) {
                R.layout.active_empty_holer
            } else {
                R.layout.active_normal_layout
            }
        }

        /**
         * Uses the IndexHolder value itself as the view type, so each value gets its own kind of
         * recycled view; other items and out-of-range positions map to 0.
         */
        override fun getViewType(position: Int): Int {
            return when (val item = mList.getOrNull(position)) {
                is IndexHolder -> {
                    item.value
                }
                else -> {
                    0
                }
            }
        }

        override fun onBind(
            holder: BaseViewHolder<Any>, data: Any?, position: Int, pageSize: Int
        ) {
            when (data) {
                is IndexHolder -> {

                    when (data.value) {
                        1 -> {
                            /**
                             * 发放礼物
                             */
                            val containerView = holder.itemView
                            val childCount = (containerView as? ViewGroup)?.childCount ?: 0
                            // Content is inflated only while the container is empty, so a view
                            // bound again to the same value keeps its widget and does not register
                            // listeners or observers a second time.
                            if (childCount == 0) {
                                val inflate =
                                    LayoutInflater.from(holder.itemView.context).inflate(
                                        R.layout.trtcvoiceroom_gift_task,
                                        holder.itemView as ViewGroup,
                                        false
                                    )
                                (holder.itemView as ViewGroup).addView(inflate)
                                val binds = TrtcvoiceroomGiftTaskBinding.bind(inflate)
                                // Without giftTaskHelper or its activity, the inflated widget gets
                                // neither a click listener nor observers.
                                giftTaskHelper?.run {
                                    if (activity != null) {
                                        binds.root.setOnClickListener(
                                            BackpackClickListener(
                                                this, 9
                                            )
                                        )
                                        // Both observers use the activity as lifecycle owner, so
                                        // updates stop when it is destroyed rather than when this
                                        // page is recycled.
                                        TaskGiftManager.pendingGiftLiveData.observe(
                                            activity!!,
                                            Observer(BadgeRefreshAction(binds, 29)::invoke)
                                        )
                                        TaskGiftManager.countdownLiveData.observe(
                                            activity!!,
                                            Observer<Pair<Long, Long>?> { pair ->
                                                // The pair is (elapsed, total) in milliseconds; a
                                                // null pair leaves the view as it was.
                                                if (pair != null) {
                                                    // For pair (3500, 10000) the progress is 0.35 and
                                                    // the label reads 6s, since integer division drops
                                                    // the partial second.
                                                    binds.giftTask.setProgress(pair.first / pair.second.toFloat())
                                                    // Whole seconds left, never below 0.
                                                    binds.time.text =
                                                        max((pair.second - pair.first) / 1000, 0L).toString() + "s"
                                                }
                                            }
                                        )
                                    }
                                }
                            }
                        }
                        2 -> {
                            /**
                             * 口令红包
                             */
                            val containerView = holder.itemView
                            val childCount = (containerView as? ViewGroup)?.childCount ?: 0
                            if (childCount == 0) {
                                val inflate =
                                    LayoutInflater.from(holder.itemView.context).inflate(
                                        R.layout.widget_lucky_packet,
                                        holder.itemView as ViewGroup,
                                        false
                                    )
                                (holder.itemView as ViewGroup).addView(inflate)
                                val bind = WidgetLuckyPacketBinding.bind(inflate)
                                // Every bound packet widget is kept in packetHelper.bindings, so
                                // the count below is written to all widgets added so far, not just
                                // this one.
                                luckyPacketHelper?.let { packetHelper ->
                                    packetHelper.bindings.add(bind)
                                    bind.root.setOnClickListener(
                                        ClickDispatchListener(
                                            packetHelper, 22
                                        )
                                    )
                                    val response = packetHelper.response
                                    // The count is set only for a successful response; a null body
                                    // counts as 0.
                                    if (response?.isSuccess == true) {
                                        val list = response.body as List<*>?
                                        val size = list?.size ?: 0
                                        // Counts 0 to 9 are shown as digits, so 7 items show 7,
                                        // while 10 or more show the fixed text N.
                                        if (size < 10) {
                                            packetHelper.bindings.forEach {
                                                it.tvCount.text = "${size}"
                                            }
                                        } else {
                                            packetHelper.bindings.forEach {
                                                it.tvCount.text = "N"
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        3 -> {
                            /**
                             * 发放火箭
                             */
                            val containerView = holder.itemView
                            val childCount = (containerView as? ViewGroup)?.childCount ?: 0
                            if (childCount == 0) {
                                val inflate =
                                    LayoutInflater.from(holder.itemView.context).inflate(
                                        R.layout.widget_rockett,
                                        holder.itemView as ViewGroup,
                                        false
                                    )
                                (holder.itemView as ViewGroup).addView(inflate)
                                val binds = WidgetRockettBinding.bind(inflate)
                                // This widget needs no helper; its only wiring is the click
                                // listener.
                                binds.root.setOnClickListener(SailActionClickListener(7))
                            }
                        }
                    }
                }
            }
        }
    }
}
