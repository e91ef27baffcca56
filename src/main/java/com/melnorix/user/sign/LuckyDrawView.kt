/*
 * Shows the prizes held by LuckyDrawAdapter as a fixed three-column grid that cannot scroll.
 * setData fills the adapter's prize list, and setSignPos marks the signed cell. During a spin,
 * setCurrentPosition moves the highlight from cell to cell, and setLuckyPosition also records the
 * won cell. The draw listener is passed on to the adapter, and any running animator is cancelled
 * when the view leaves the window.
 */
package com.melnorix.user.sign

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnorix.user.model.SignLuckyPotModel

class LuckyDrawView : RecyclerView {

    interface OnDrawClickListener {
        fun onDrawStart()

        fun onDrawEnd()
    }

    private val adapter: LuckyDrawAdapter
    var canStart = true
    var spinIndex = 0

    var animator: ValueAnimator? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        adapter = LuckyDrawAdapter(null)
        setAdapter(adapter)
        // Vertical scrolling is turned off, so the grid stays a fixed board instead of a scrolling
        // list.
        layoutManager = object : GridLayoutManager(context, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    /**
     * The setter also hands the same listener to the adapter, so the view and its cells always
     * share one instance.
     */
    var onDrawClick: OnDrawClickListener? = null
        set(value) {
            field = value
            adapter.listener = value
        }

    fun setData(data: List<SignLuckyPotModel>?) {
        // A null list leaves the current prizes as they are, while an empty list clears them.
        data ?: return
        val prizes = adapter.prizes
        if (data.isEmpty()) {
            prizes.clear()
            adapter.notifyDataSetChanged()
        } else {
            prizes.clear()
            prizes.addAll(data)
            adapter.notifyDataSetChanged()
        }
    }

    fun setSignPos(position: Int) {
        adapter.currentIndex = position
        adapter.notifyDataSetChanged()
    }

    /**
     * The old highlight is refreshed before the new one. When nothing was highlighted yet (-1),
     * the whole list is redrawn instead. Rows are found through findKeyByValue, not by the raw
     * position.
     */
    internal fun setCurrentPosition(position: Int) {
        val old = adapter.selectedIndex
        adapter.selectedIndex = position
        if (old != -1) {
            adapter.notifyItemChanged(adapter.findKeyByValue(old))
        } else {
            adapter.notifyDataSetChanged()
        }
        adapter.notifyItemChanged(adapter.findKeyByValue(position))
    }

    /**
     * This does the same refresh as setCurrentPosition, but first stores the position as hitIndex
     * so the cell stays marked as the won one.
     */
    internal fun setLuckyPosition(position: Int) {
        adapter.hitIndex = position
        val old = adapter.selectedIndex
        adapter.selectedIndex = position
        if (old != -1) {
            adapter.notifyItemChanged(adapter.findKeyByValue(old))
        } else {
            adapter.notifyDataSetChanged()
        }
        adapter.notifyItemChanged(adapter.findKeyByValue(position))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops a running spin from updating a view that is no longer attached.
        animator?.cancel()
    }
}
