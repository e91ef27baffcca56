/*
 * Lets a single scrollable child inside a ViewPager2 keep gestures along the pager's axis while it
 * can still scroll that way. The host finds the nearest ancestor ViewPager2 and checks whether its
 * first child can scroll. It then blocks interception on DOWN and decides on each MOVE whether the
 * pager may take over. It never intercepts touches itself.
 */
package com.galviza.ui_component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue

/**
 * 嵌套ViewPager2
 */
class NestedScrollableHost @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val touchSlop: Int
    private var downX = 0f
    private var downY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Only the first child is checked for scrollability.
     */
    private val child: View? get() =
        if(childCount > 0) getChildAt(0) else null

    /**
     * Walks up the view tree until a ViewPager2 is found. If none is found it returns null, and
     * the host acts as a plain FrameLayout.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v = parent as? View
            while (v != null && v !is ViewPager2) {
                val parent = v.parent
                v = parent as? View
            }
            return v
        }

    fun canScroll(delta: Float, orientation: Int): Boolean {
        // Scroll direction is opposite to finger travel, so a positive delta checks direction -1.
        // Orientation 0 means horizontal and 1 means vertical, matching ViewPager2's values, and
        // any other value throws.
        val direction = -Math.signum(delta).toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * 使用[requestDisallowInterceptTouchEvent]代替[onTouchEvent]
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val v = this.parentViewPager ?: return super.onInterceptTouchEvent(e)
        val orientation = v.orientation
        // If the child cannot scroll either way along the pager axis, the host does not interfere.
        if (!canScroll(-1f, orientation) && !canScroll(1f, orientation)) {
            return super.onInterceptTouchEvent(e)
        }
        if (e.action == MotionEvent.ACTION_DOWN) {
            downX = e.x
            downY = e.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val x = e.x - downX
            val y = e.y - downY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            // Travel along the pager's axis counts at half weight. For example, a horizontal pager
            // with dx 20 and dy 12 gives 10 against 12, which is treated as a cross-axis gesture.
            val scaledDx = x.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = y.absoluteValue * if (isVpHorizontal) 1f else .5f
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // A gesture across the pager's axis lets the parent intercept again.
                if (isVpHorizontal == scaledDy > scaledDx) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Along the pager axis the parent stays blocked while the child can still
                    // scroll that way. At the child's edge the pager may take the swipe.
                    if (canScroll(if(isVpHorizontal) x else y, orientation)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
