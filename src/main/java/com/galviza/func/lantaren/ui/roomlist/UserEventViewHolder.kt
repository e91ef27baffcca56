/*
 * Binds an explore-list row that shows user events in an auto-playing, looping banner with its own
 * dot indicator. bind installs an EventAdapter, configures the banner and replaces the page
 * callback. It then creates the banner with the row's event list and draws the dots with the first
 * one selected. On each page change the callback maps the looping position back to an event index
 * and restyles the dots, rebuilding them through makeIndicator when the dot count no longer
 * matches. Each banner page is a ViewHolder that fills the image, title and status flag from one
 * UserEventData.
 */
package com.galviza.func.lantaren.ui.roomlist

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewpager2.widget.ViewPager2
import app.logging.AppLogger
import app.util2.ImageLoader
import app.util2.dpToPx
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.framework.base.FwApp
import com.galviza.func.actcenter.ui.DispatchClickListener
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.data.UserEventData
import com.galviza.func.lantaren.databinding.ItemExploreUserEventBinding
import com.galviza.func.lantaren.databinding.ItemExploreUserEventItemBinding
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class UserEventViewHolder(val binding: ItemExploreUserEventBinding, lifecycleScope: LifecycleCoroutineScope) :
    RoomInfoListAdapter.BaseViewHolder(binding.root) {

    /** The page callback of the current bind; a rebind replaces it instead of adding another. */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    override fun bind(info: RoomInfo?, payloads: MutableList<Any>) {
        binding.clickView.setOnClickListener(DispatchClickListener(this, 29))
        @Suppress("UNCHECKED_CAST")
        (binding.banner as BannerViewPager<UserEventData>).apply {
            setAdapter(EventAdapter())
            setAutoPlay(true)
            setCanLoop(true)
            setScrollDuration(600)
            setInterval(5000)
            setRTLMode(AppHelper.isArabic())
            setUserInputEnabled(true)
            // The row draws its own dots in indicatorContainer.
            setIndicatorVisibility(View.GONE)
            pageCallback?.let { unregisterOnPageChangeCallback(it) }
            pageCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // A null info or event list counts as one event. The modulo turns the banner's
                    // looping position into an event index, so position 7 with 3 events gives
                    // index 2.
                    val size = info?.eventList?.size ?: 1
                    val index = position % size
                    // Dots are rebuilt only when the count differs, for example after a rebind
                    // with a different list. Otherwise the existing views are just restyled.
                    if (binding.indicatorContainer.childCount != size) {
                        makeIndicator(index, size)
                    }
                    // The selected dot is 12dp wide and the others are 8dp. All dots are 2dp tall
                    // with 1dp side margins, the same sizes makeIndicator uses.
                    for (i in 0 until size) {
                        if (i == index) {
                            binding.indicatorContainer.getChildAt(index).layoutParams =
                                LinearLayout.LayoutParams(12.dpToPx(), 2.dpToPx()).apply {
                                    setMargins(1.dpToPx(), 0, 1.dpToPx(), 0)
                                }
                            (binding.indicatorContainer.getChildAt(index) as ImageView).setImageResource(R.drawable.bg_indicator_selected)
                        } else {
                            binding.indicatorContainer.getChildAt(i).layoutParams =
                                LinearLayout.LayoutParams(8.dpToPx(), 2.dpToPx()).apply {
                                    setMargins(1.dpToPx(), 0, 1.dpToPx(), 0)
                                }
                            (binding.indicatorContainer.getChildAt(i) as ImageView).setImageResource(R.drawable.bg_indicator_unselect)
                        }
                    }
                }
            }
            pageCallback?.let { registerOnPageChangeCallback(it) }
        }.create(info?.eventList)

        // Draws the dots right after create with the first one selected, using the same one-event
        // fallback for a missing list.
        makeIndicator(0, info?.eventList?.size ?: 1)
    }

    /**
     * Rebuilds the indicator dots, drawing the one at [index] wider as selected.
     */
    fun makeIndicator(index: Int, size: Int) {
        AppLogger.info("UserEventViewHolder.makeIndicator.position=$index count=$size")
        // Clearing first makes repeated calls replace the dots instead of appending more.
        binding.indicatorContainer.removeAllViews()
        for (i in 0 until size) {
            val imageView = ImageView(binding.indicatorContainer.context)
            if (i == index) {
                val params = LinearLayout.LayoutParams(12.dpToPx(), 2.dpToPx()).apply {
                    setMargins(1.dpToPx(), 0, 1.dpToPx(), 0)
                }
                imageView.layoutParams = params
                imageView.setImageResource(R.drawable.bg_indicator_selected)
            } else {
                val params = LinearLayout.LayoutParams(8.dpToPx(), 2.dpToPx()).apply {
                    setMargins(1.dpToPx(), 0, 1.dpToPx(), 0)
                }
                imageView.layoutParams = params
                imageView.setImageResource(R.drawable.bg_indicator_unselect)
            }
            binding.indicatorContainer.addView(imageView)
        }
    }

    /**
     * Supplies the banner's page layout and hands each page's data to the page holder's own c
     * method.
     */
    inner class EventAdapter : BaseBannerAdapter<UserEventData>() {
        override fun bindData(
            holder: BaseViewHolder<UserEventData>?,
            data: UserEventData?,
            position: Int, size: Int
        ) {
            // A null holder is skipped by the safe call, and null data is handled inside c.
            holder?.c(data)
        }

        override fun createViewHolder(
            parent: ViewGroup,
            itemView: View?,
            viewType: Int
        ): BaseViewHolder<UserEventData> {
            // itemView is asserted non-null, so a null view throws here.
            return ViewHolder(itemView!!)
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_explore_user_event_item
        }
    }

    class ViewHolder : BaseViewHolder<UserEventData> {

        constructor(view: View?) : super(view)

        /**
         * The binding is looked up again from itemView on each call. Null data leaves the page
         * showing whatever it held before.
         */
        override fun c(data: UserEventData?) {
            if (data == null) return
            val binding = ItemExploreUserEventItemBinding.bind(itemView)
            ImageLoader.loadImage(binding.actImgIv, data.banner)
            binding.eventNameTv.text = data.eventTitle
            binding.root.setOnClickListener(RoomListClickListener(this, data, 2))
            // Status 0 shows the start time and statuses 1 and 2 show the in-progress text. Any
            // other status leaves the flag's previous text, background and typeface untouched.
            when (data.eventStatus) {
                0 -> {
                    // Forces left-to-right so the time string keeps its order in right-to-left
                    // locales.
                    binding.leftFlagTv.textDirection = View.TEXT_DIRECTION_LTR
                    binding.leftFlagTv.text = data.eventStartTime
                    binding.leftFlagTv.setBackgroundResource(
                        if (ScreenUtils.isRtlLayout()) R.drawable.bg_left_corner_time_rtl
                        else R.drawable.bg_left_corner_time
                    )
                    // The font is loaded from assets on every bind of a not-started event.
                    Typeface.createFromAsset(binding.leftFlagTv.context.assets, "font/Calvier.ttf")?.let {
                        binding.leftFlagTv.typeface = it
                    }
                }
                1, 2 -> {
                    // Resets the direction, since a reused page may still carry the left-to-right
                    // setting from status 0.
                    binding.leftFlagTv.textDirection = View.TEXT_DIRECTION_INHERIT
                    binding.leftFlagTv.text = FwApp.context.resources.getString(R.string.in_progress) ?: ""
                    binding.leftFlagTv.setBackgroundResource(
                        if (ScreenUtils.isRtlLayout()) R.drawable.bg_left_corner_progress_rtl
                        else R.drawable.bg_left_corner_progress
                    )
                    // Passing null with BOLD replaces the custom font a reused page may have kept
                    // from status 0.
                    binding.leftFlagTv.setTypeface(null, Typeface.BOLD)
                }
            }
        }
    }

}
