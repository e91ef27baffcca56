package com.galviza.game.together

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between the cells of a grid: [horizontalSpace] px between columns and [verticalSpace] px
 * between rows, none at the outer edges. Each column gives up the same share of the column gaps, so
 * the cells stay equally wide. Outside a GridLayoutManager it spaces a single column.
 */
class GridSpaceItemDecoration(
    private val horizontalSpace: Int,
    private val verticalSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val manager = parent.layoutManager
        val spanCount = (manager as? GridLayoutManager)?.spanCount ?: 1
        val column = (manager as? GridLayoutManager)?.spanSizeLookup?.getSpanIndex(position, spanCount) ?: 0
        // Column c keeps c/n of a gap on its start side and (n-1-c)/n on its end side.
        val start = column * horizontalSpace / spanCount
        val end = horizontalSpace - (column + 1) * horizontalSpace / spanCount
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.left = end
            outRect.right = start
        } else {
            outRect.left = start
            outRect.right = end
        }
        outRect.top = if (position >= spanCount) verticalSpace else 0
    }
}
