/*
 * Makes smoothScrollToPosition on a linear RecyclerView layout run through a LinearSmoothScroller
 * whose speed comes from a fixed scale rather than the default, and ignores negative target
 * positions.
 */
package com.galviza.func.lantaren.ui.widget

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class AutoScrollLayoutManager : LinearLayoutManager {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    private val speedScale = 1.0f

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        if (position < 0) {
            return
        }
        val linearSmoothScroller = object : LinearSmoothScroller(
            recyclerView.context
        ) {
            // LinearSmoothScroller treats this value as milliseconds per pixel, so a larger
            // speedScale scrolls slower; at density 3.0 it gives 1/3 ms per pixel, about 100 ms
            // for 300 px.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                //把这里的速度调慢就好了
               return speedScale / displayMetrics.density
            }

            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                // Delegates to the layout manager so the scroller gets its direction toward
                // targetPosition from the current layout and orientation.
                return this@AutoScrollLayoutManager.computeScrollVectorForPosition(targetPosition)
            }
        }
        linearSmoothScroller.targetPosition = position
        if (position > -1) {
            try {
                // Any exception from starting the scroll is caught and dropped, so the list just
                // stays where it is.
                startSmoothScroll(linearSmoothScroller)
            } catch (e: Exception) {
            }
        }
    }
}
