/*
 * Sets the spacing for a two-column grid of rating title rows and badge cells. Title rows (view
 * type 0) get a larger top gap. Each badge cell gets a 10dp inner gap on one side, chosen by its
 * index among the badge cells alone.
 */
package com.melnorix.user.badges.fragment

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.util2.dpToPx

class BadgeWearingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        try {
            val itemPosition = parent.getChildAdapterPosition(view)
            // Title rows before this one.
            val headerCount = (0 until itemPosition).count { parent.adapter?.getItemViewType(it) == 0 }

            val viewType = parent.adapter?.getItemViewType(itemPosition)
            // view type 0 is a rating title row
            if (viewType != null && viewType == 0) {
                outRect.top = 18.dpToPx()
            } else {
                outRect.top = 7.dpToPx()
                // Title rows are left out of the index, so an even index takes right padding and
                // an odd one left padding. For example, position 3 with one title row before it is
                // badge index 2, so it gets right padding.
                if ((itemPosition - headerCount) % 2 == 0) {
                    outRect.right = 10.dpToPx()
                } else {
                    outRect.left = 10.dpToPx()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
