/*
 * Snaps a horizontal RecyclerView by pages of eight items, reading each child's Int tag as its
 * item position. findSnapView and findTargetSnapPosition start from the first attached child whose
 * tag ends a page. The target position is then moved a whole page in the fling direction.
 * calculateDistanceToFinalSnap turns the target view into a pixel offset, which the scroller from
 * createSnapScroller animates. attachToRecyclerView must have stored a non-null view before a snap
 * scroller is built, and vertical layouts get no snap view, a zero distance and no target.
 */
package com.galviza.ui_component.util

import android.util.DisplayMetrics
import android.view.View
import androidx.core.math.MathUtils
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs
import kotlin.math.min

class MyPagerSnapHelper : SnapHelper() {
    private var recyclerView: RecyclerView? = null
    /**
     * Created lazily from the first horizontal layout manager seen, then reused by the three snap
     * methods.
     */
    private var horizontalHelper: OrientationHelper? = null
    /**
     * Page size: positions 0 to 7 form the first page, 8 to 15 the second, and so on.
     */
    private val itemsPerPage = 8

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val ret = intArrayOf(0, 0)
        // Only the x distance is set. A tag that is a multiple of itemsPerPage marks a page's
        // first item. An edge past the middle of the visible space (half of getTotalSpace plus the
        // start padding) is shifted back by one whole total space.
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
            val helper = horizontalHelper!!
            // In a reversed layout the edges swap: a page's first item is aligned by its end edge
            // and other items by their start edge.
            if (isReversedLayout(layoutManager)) {
                if (targetView.tag as Int % itemsPerPage == 0) {
                    val targetEnd = helper.getDecoratedEnd(targetView)
                    val startAfterPadding: Int = helper.getStartAfterPadding()
                    ret[0] = if (targetEnd > helper.getTotalSpace() / 2 + startAfterPadding) {
                        targetEnd - (helper.getTotalSpace())
                    } else {
                        targetEnd
                    }
                } else {
                    val targetStart = helper.getDecoratedStart(targetView)
                    val startAfterPadding: Int = helper.getStartAfterPadding()
                    ret[0] = if (targetStart > helper.getTotalSpace() / 2 + startAfterPadding) {
                        targetStart - (helper.getTotalSpace())
                    } else {
                        targetStart
                    }
                }
                //都向左移动一个像素
                ret[0] -= 1
            } else {
                if (targetView.tag as Int % itemsPerPage == 0) {
                    val targetStart = helper.getDecoratedStart(targetView)
                    val startAfterPadding: Int = helper.getStartAfterPadding()
                    // With total space 1000 and no padding, a start at 1200 exceeds 500 and gives
                    // 200, while a start at 300 stays 300. After the one-pixel subtraction the
                    // results are 199 and 299.
                    ret[0] = if (targetStart > helper.getTotalSpace() / 2 + startAfterPadding) {
                        targetStart - (helper.getTotalSpace())
                    } else {
                        targetStart
                    }
                } else {
                    val targetEnd = helper.getDecoratedEnd(targetView)
                    val startAfterPadding: Int = helper.getStartAfterPadding()
                    ret[0] = if (targetEnd > helper.getTotalSpace() / 2 + startAfterPadding) {
                        targetEnd - (helper.getTotalSpace())
                    } else {
                        targetEnd
                    }
                }
                //都向左移动一个像素
                ret[0] -= 1
            }
        }
        return ret
    }

    override fun createSnapScroller(layoutManager: RecyclerView.LayoutManager): LinearSmoothScroller? {
        // Without a ScrollVectorProvider no snap scroller is made. The recyclerView!! below relies
        // on attachToRecyclerView having stored a non-null view.
        return if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            null
        } else object : LinearSmoothScroller(recyclerView!!.context) {
            override fun onTargetFound(
                targetView: View,
                state: RecyclerView.State,
                action: Action
            ) {
                // The offset is recomputed from the attached view's layout manager. The update is
                // skipped when the derived time is 0, which happens when the target is already
                // aligned.
                val snapDistances = calculateDistanceToFinalSnap(recyclerView!!.layoutManager!!, targetView)
                val dx = snapDistances[0]
                val dy = snapDistances[1]
                val time = calculateTimeForDeceleration(Math.max(abs(dx), abs(dy)))
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator)
                }
            }

            /**
             * 控制滑到下一页的速度，这是用来降低速度
             */
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // At 480 dpi this is about 0.21 ms per pixel, four times the 25/densityDpi default
                // of LinearSmoothScroller.
                return 100f / displayMetrics.densityDpi
            }

            override fun calculateTimeForScrolling(dx: Int): Int {
                // Caps any scroll at 100 ms. LinearSmoothScroller derives its deceleration time
                // from this method, so snap animations stay short even over long distances.
                return min(100, super.calculateTimeForScrolling(dx))
            }
        }
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
            // The snap view is the page's last item, not the child nearest the centre.
            return findPageEndChild(layoutManager, horizontalHelper!!)
        }
        return null
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }
        val orientationHelper: OrientationHelper? = if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }

            horizontalHelper
        } else {
            null
        }
        var targetPos = RecyclerView.NO_POSITION
        val goToRight =
            if (layoutManager.canScrollHorizontally()) velocityX > 0 else velocityY > 0
        // If no attached child ends a page, targetPos stays NO_POSITION.
        val foundSnapView = orientationHelper?.let { findPageEndChild(layoutManager, it) }
        foundSnapView?.let {
            //按整页跳转，反向布局时方向相反
            val steps = itemsPerPage
            // Example with snap view tag 15 and itemCount 20: a rightward fling gives 15 + 8 = 23,
            // clamped to 19, and a leftward one gives 15 - 8 = 7. In a reversed layout the step is
            // -8, so a rightward fling lands on 7.
            val multiple = if (isReversedLayout(layoutManager)) -steps else steps
            targetPos = if (goToRight) {
                MathUtils.clamp((it.tag as Int + multiple), 0, itemCount - 1)
            } else {
                MathUtils.clamp((it.tag as Int - multiple), 0, itemCount - 1)
            }
            if (targetPos < 0 || targetPos >= itemCount) {
                targetPos = RecyclerView.NO_POSITION
            }
        }
        return targetPos
    }

    private fun findPageEndChild(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return null
        }
        var closestChild = null as View?
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            if ((child?.tag as Int + 1) % itemsPerPage == 0) {
                closestChild = child
                break
            }
        }
        return closestChild
    }

    companion object {
        private fun isReversedLayout(layoutManager: RecyclerView.LayoutManager): Boolean {
            val itemCount = layoutManager.itemCount
            // The layout counts as reversed when the vector toward the last item points to
            // negative x or y, meaning later items lie to the left or above.
            return if (layoutManager is RecyclerView.SmoothScroller.ScrollVectorProvider) {
                val vectorForEnd = (layoutManager as RecyclerView.SmoothScroller.ScrollVectorProvider)
                    .computeScrollVectorForPosition(itemCount - 1)
                ((vectorForEnd != null) && (vectorForEnd.x < 0.0f || vectorForEnd.y < 0.0f))
            } else {
                false
            }
        }
    }
}
