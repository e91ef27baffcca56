/*
 * Shows lucky-draw items in a fixed three-column grid and moves one highlight across its cells.
 * setData fills the grid and setSignPos marks the signed cell. The companion extensions step the
 * highlight through setCurrentPosition, which stores the adapter's signedDay and redraws only the
 * affected cells once a highlight exists.
 */
package com.galviza.audiolive.fragment.task

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import model.LuckyDrawData

class LuckyDrawView : RecyclerView {

    private var animator: Animator? = null
    private var position = 0
    var onDrawClick: OnDrawClickListener? = null
        set(value) {
            field = value
            // Passes the listener on to the adapter, because the adapter was built while this
            // property was still null.
            adapter.listener = value
        }
    private var canStart = true

    interface OnDrawClickListener {
        fun onDrawStart()
        fun onDrawEnd()
    }

    private val adapter = LuckyDrawAdapter(onDrawClick)

    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context,
        attributeSet,
        0
    )

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        setAdapter(adapter)
        layoutManager = object : GridLayoutManager(context, 3) {
            override fun canScrollVertically(): Boolean {
                // fixed grid, no vertical scrolling
                return false
            }
        }
    }

    companion object {
        fun LuckyDrawView.updatePositionFromAnimator(valueAnimator: ValueAnimator) {
            // Wraps the animated count onto eight cells, so a value of 11 highlights cell 3.
            setCurrentPosition((valueAnimator.animatedValue as Int) % 8)
        }

        fun LuckyDrawView.moveToPosition(index: Int) {
            setCurrentPosition(index)
        }
    }

    private fun setCurrentPosition(day: Int) {
        val oldPos = adapter.signedDay
        adapter.signedDay = day
        // -1 means nothing was highlighted yet, so every cell is redrawn; otherwise only the old
        // cell is cleared before the new cell is drawn.
        if (oldPos != -1) {
            adapter.notifyItemChanged(adapter.findKeyByValue(oldPos))
        } else {
            adapter.notifyDataSetChanged()
        }
        adapter.notifyItemChanged(adapter.findKeyByValue(day))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the draw animation so it no longer updates cells after the view leaves the window.
        animator?.cancel()
    }

    fun setCanStart(canStart: Boolean) {
        this.canStart = canStart
    }

    fun setData(list: List<LuckyDrawData.Item>?) {
        // A null list keeps the current items, while an empty list clears the grid.
        if (list != null) {
            if (list.isEmpty()) {
                adapter.items.clear()
                adapter.notifyDataSetChanged()
            } else {
                adapter.items.clear()
                adapter.items.addAll(list)
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun setSignPos(day: Int) {
        adapter.currentDay = day
        adapter.notifyDataSetChanged()
    }

}
