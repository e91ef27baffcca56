package com.galviza.func.actcenter.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the event details list: row 0 is the event card and stays flush; the subscriber rows
 * below it get a 15dp side inset, and the first of them keeps a 12dp gap to the card.
 */
class EventDetailsActivityItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position <= 0) return
        val density = view.resources.displayMetrics.density
        val side = (15 * density).toInt()
        outRect.left = side
        outRect.right = side
        if (position == 1) {
            outRect.top = (12 * density).toInt()
        }
    }
}
