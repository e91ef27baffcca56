package com.melnorix.user.badges.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.util2.dpToPx

/**
 * Spacing for the horizontal row of badge levels in the badge detail preview: each level after
 * the first gets a gap on its start side, so the row has no gap at either end.
 */
class BadgeLevelItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition > 0) {
            if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                outRect.right = 8.dpToPx()
            } else {
                outRect.left = 8.dpToPx()
            }
        }
    }
}
