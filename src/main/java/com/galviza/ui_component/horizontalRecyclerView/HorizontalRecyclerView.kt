package com.galviza.ui_component.horizontalRecyclerView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list of wide rows (guild host/room tables). Each row holds a
 * [SwipeHorizontalScrollView]; while a row is attached its scroller is linked to the header's
 * scroller given to [bindSwipeView], so swiping the header or any row moves every column together.
 */
class HorizontalRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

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
