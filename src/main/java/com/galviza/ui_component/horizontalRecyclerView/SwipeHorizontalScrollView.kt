package com.galviza.ui_component.horizontalRecyclerView

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.OverScroller

/**
 * A horizontal scroller whose position is shared with its linked scrollers: the header line of a
 * wide table and each row of a [HorizontalRecyclerView] scroll together, so the columns stay
 * lined up while the user swipes any of them.
 */
class SwipeHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val linked = LinkedHashSet<SwipeHorizontalScrollView>()
    private var syncing = false

    /** Links [other] both ways and moves it to this view's position. */
    fun link(other: SwipeHorizontalScrollView) {
        if (other === this) return
        linked.add(other)
        other.linked.add(this)
        other.syncTo(scrollX)
    }

    fun unlink(other: SwipeHorizontalScrollView) {
        linked.remove(other)
        other.linked.remove(this)
    }

    private fun syncTo(x: Int) {
        if (syncing || scrollX == x) return
        syncing = true
        scrollTo(x, 0)
        linked.toList().forEach { it.syncTo(x) }
        syncing = false
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (syncing) return
        linked.toList().forEach { it.syncTo(l) }
    }

    companion object {
        /** The fling scroller for [view] (callers keep one per view, created lazily). */
        @JvmStatic
        fun createScroller(view: SwipeHorizontalScrollView): OverScroller = OverScroller(view.context)
    }
}
