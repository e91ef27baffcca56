/*
 * Keeps a row of indicator dots in step with a paged grid RecyclerView, with one dot for each
 * eight items. setViewPager stores the list, rebuilds the dots and hooks a scroll listener. When
 * scrolling stops, the first fully visible item divided by eight picks the dot, and selectPosition
 * switches drawables and animates the change. The public adapterDataObserver is not registered
 * here. It rebuilds the dots when the page count changes, and it acts only once setViewPager has
 * stored a list.
 */
package com.galviza.ui_component.circleindicator

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

open class MyCircleIndicator : BaseCircleIndicator {

    private var recyclerView: RecyclerView? = null
    /**
     * This listener is called only from the scroll listener, after a new dot has been selected.
     */
    private var pageSelectListener: PageSelectListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setPageSelectListener(listener: PageSelectListener?) {
        this.pageSelectListener = listener
    }
    private val onRecyclerPageChangeCallback : ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position == currentPosition) {
                return
            }
            recyclerView?.adapter?.let {
                if (it.itemCount <= 0) {
                    return
                }
                selectPosition(position)
            }

        }
    }

    private val onRecyclerScrollListener = object : RecyclerView.OnScrollListener(){
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            try {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is GridLayoutManager) {
                    // eight items per indicator page
                    var position = layoutManager.findFirstCompletelyVisibleItemPosition() / 8
                    // Skips when that dot is already selected, or when the adapter is missing or
                    // empty, since its count is then treated as 0.
                    if (position != currentPosition && this@MyCircleIndicator.recyclerView?.adapter?.itemCount ?: 0 > 0) {
                        selectPosition(position)
                        pageSelectListener?.onPageSelected(currentPosition)
                    }
                }
            } catch (e: Exception) {
                // Exceptions are logged and swallowed so that a failed selection does not
                // propagate out of the scroll callback.
                Log.e("MyCircleIndicator", "Page selection on scroll failed", e)

            }
        }
    }
    private fun selectPosition(position: Int) {
        if (currentPosition == position) {
            return
        }
        // Ending any running animation before retargeting it leaves the previous dot at its final
        // animated state rather than partway through.
        if (animatorOut.isRunning) {
            animatorOut.end()
            animatorOut.cancel()
        }
        if (animatorIn.isRunning) {
            animatorIn.end()
            animatorIn.cancel()
        }
        // A currentPosition of -1 means no dot is selected, so there is no old dot to unselect and
        // animate out.
        if (currentPosition >= 0) {
            getChildAt(currentPosition)?.let { currentIndicator ->
                currentIndicator.setBackgroundResource(unselectedDrawable)
                animatorOut.setTarget(currentIndicator)
                animatorOut.start()
            }
        }
        getChildAt(position)?.let { selectedIndicator ->
            selectedIndicator.setBackgroundResource(selectedDrawable)
            animatorIn.setTarget(selectedIndicator)
            animatorIn.start()
        }
        // This is recorded even when getChildAt finds no dot at that position.
        currentPosition = position
    }

    fun getLastPosition(): Int {
        return currentPosition
    }

    val adapterDataObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            onChanged()
        }

        override fun onChanged() {
            super.onChanged()
            recyclerView?.let {
                val adapterCount = it.adapter?.itemCount ?: 0
                // For example, 20 items give 20 / 8 = 2 dots. The dots are rebuilt only when this
                // count differs from the current child count.
                val newCount: Int = adapterCount / 8
                if (newCount != childCount) {
                    // Clears a selection that would point past the last dot after the rebuild.
                    if(currentPosition >= newCount) {
                        currentPosition = -1
                    }
                    refreshIndicators()
                }
            }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            onChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            onChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            onChanged()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            onChanged()
        }
    }

    private fun refreshIndicators() {
        // Passes the base class the same page count as onChanged, using integer division by eight,
        // with 0 as the second argument.
        updateIndicators((recyclerView?.adapter?.itemCount ?: 0) / 8, 0)
    }

    fun setViewPager(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        recyclerView?.let { mRecyclerView ->
            if (mRecyclerView.adapter == null) return
            // Resetting to -1 lets the first scroll check select a dot even when the computed page
            // is 0.
            currentPosition = -1
            refreshIndicators()
            // Removing the listener first keeps repeated calls from adding it twice.
            mRecyclerView.removeOnScrollListener(onRecyclerScrollListener)
            mRecyclerView.addOnScrollListener(onRecyclerScrollListener)
            // After 100 ms, runs the idle-scroll check once, so the starting position selects a
            // dot without waiting for a user scroll.
            mRecyclerView.postDelayed(object : Runnable{
                override fun run() {
                    this@MyCircleIndicator.recyclerView?.let {
                        onRecyclerScrollListener.onScrollStateChanged(it, RecyclerView.SCROLL_STATE_IDLE)
                    }
                }
            }, 100)
        }
    }

    interface PageSelectListener {
        fun onPageSelected(position:Int)
    }
}
