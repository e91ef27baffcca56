package com.galviza.ui_component.horizontalRecyclerView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A horizontally scrolling list that sits inside vertically scrolling or paging parents: while
 * the finger moves mostly sideways the list keeps the gesture; once it moves mostly up or down
 * the parent may take it over.
 *
 * Used as a vertical list of wide rows (guild host/room tables), each row holds a
 * [SwipeHorizontalScrollView]; while a row is attached its scroller is linked to the header's
 * scroller given to [bindSwipeView], so swiping the header or any row moves every column together.
 */
open class HorizontalRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var downY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                val dy = abs(ev.y - downY)
                // A mostly vertical move, or a sideways move the list cannot follow any further,
                // goes back to the parent.
                val direction = if (ev.x < downX) 1 else -1
                if (dy > dx || !canScrollHorizontally(direction)) {
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }

    private var header: SwipeHorizontalScrollView? = null

    init {
        addOnChildAttachStateChangeListener(object : OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val row = findScroller(view) ?: return
                header?.link(row)
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                val row = findScroller(view) ?: return
                header?.unlink(row)
            }
        })
    }

    /** Uses [view] (the table's title line) as the scroller every row follows. */
    fun bindSwipeView(view: SwipeHorizontalScrollView) {
        header = view
        for (i in 0 until childCount) {
            findScroller(getChildAt(i))?.let { view.link(it) }
        }
    }

    /** Same as [bindSwipeView]. */
    fun setSwipeScrollView(view: SwipeHorizontalScrollView) = bindSwipeView(view)

    private fun findScroller(view: View): SwipeHorizontalScrollView? {
        if (view is SwipeHorizontalScrollView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findScroller(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
