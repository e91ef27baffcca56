/*
 * Adds a fixed gap between RecyclerView items and paints each gap with a transparent paint, for
 * grid and linear layout managers; other managers get neither. getItemOffsets runs during layout,
 * before onDraw. It stores each child's adapter position in the view tag, and for grids it also
 * stores the span count and last row index in fields. onDraw reads those tags and fields back.
 */
package com.galviza.audiolive.common.widget.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gap in pixels, used both as the offset and as the thickness of each painted strip.
     */
    public final int spacing;
    public final Paint dividerPaint;

    /**
     * Row (span group) index of the last adapter item. onDraw uses it to skip the strip below the
     * last row.
     */
    public int lastGroupIndex;
    public int spanCount;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(Color.TRANSPARENT);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // onDraw reads this tag back with an int cast, so a child drawn before passing through
        // here would throw there.
        int index = parent.getChildAdapterPosition(view);
        view.setTag(index);

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first or grids would
        // fall into the linear branch.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager g = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup l = g.getSpanSizeLookup();
            int spanCount = g.getSpanCount();
            // An empty adapter gives lastIndex -1, and the adapter must be non-null here.
            int lastIndex = parent.getAdapter().getItemCount() - 1;
            int lastGroupIndex = l.getSpanGroupIndex(lastIndex, spanCount);

            this.spanCount = spanCount;
            this.lastGroupIndex = lastGroupIndex;

            int itemSpanSize = l.getSpanSize(index);
            int spanIndex = l.getSpanIndex(index, spanCount);
            int spanGroupIndex = l.getSpanGroupIndex(index, spanCount);

            // Example with spanCount 3 and every span size 1: positions 1 and 2 (span indices 1
            // and 2) get a left gap, while position 0 starts its row with none. A full-width item
            // of span size 3 never gets one.
            if (itemSpanSize < spanCount && spanIndex != 0) {
                outRect.left = spacing;
            }
            // Every row except the first gets a gap above it, so no gap sits above the first row.
            if (spanGroupIndex != 0) {
                outRect.top = spacing;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager l = (LinearLayoutManager) layoutManager;
            // Only position 0 gets no gap. Horizontal lists put it on the left, vertical lists on
            // top.
            if (index != 0) {
                int orientation = l.getOrientation();
                if (orientation == RecyclerView.HORIZONTAL) {
                    outRect.left = spacing;
                } else {
                    outRect.top = spacing;
                }
            }
        }
    }

    @Override
    public final void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager g = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = g.getSpanCount();
            GridLayoutManager.SpanSizeLookup l = g.getSpanSizeLookup();

            for (int i = 0, n = parent.getChildCount(); i < n; i++) {
                View view = parent.getChildAt(i);
                int index = (int) view.getTag();
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

                int groupIndex = l.getSpanGroupIndex(index, spanCount);
                int itemSpanSize = l.getSpanSize(index);
                int spanIndex = l.getSpanIndex(index, spanCount);

                // Strip below every item outside the last row. It is widened by spacing to the
                // right so it also fills the corner where a row gap meets a column gap.
                if (groupIndex < lastGroupIndex) {
                    int top = view.getBottom() + layoutParams.bottomMargin;
                    int left = view.getLeft() - layoutParams.leftMargin;
                    int right = view.getRight() + layoutParams.rightMargin + spacing;
                    int bottom = top + spacing;
                    c.drawRect(left, top, right, bottom, dividerPaint);
                }

                // Left strip for items that do not start a row, matching the left offset reserved
                // in getItemOffsets.
                if (itemSpanSize != this.spanCount && spanIndex != 0) {
                    int top = view.getTop() - layoutParams.topMargin;
                    int bottom = view.getBottom() + layoutParams.bottomMargin;
                    int left = view.getLeft() - layoutParams.leftMargin - spacing;
                    int right = left + spacing;
                    c.drawRect(left, top, right, bottom, dividerPaint);
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager l = (LinearLayoutManager) layoutManager;
            int or = l.getOrientation();
            if (or == RecyclerView.HORIZONTAL) {
                LinearLayoutManager l2 = (LinearLayoutManager) parent.getLayoutManager();

                for (int i = 0, n = parent.getChildCount(); i < n; i++) {
                    View child = parent.getChildAt(i);
                    int index = (int) child.getTag();
                    if (index != 0) {
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                        int top = child.getTop() - layoutParams.topMargin;
                        int bottom = child.getBottom() + layoutParams.bottomMargin;
                        int left = child.getLeft() - layoutParams.leftMargin - spacing;
                        int right = left + spacing;
                        c.drawRect(left, top, right, bottom, dividerPaint);
                    }
                }
            } else {
                LinearLayoutManager l2 = (LinearLayoutManager) parent.getLayoutManager();

                for (int i = 0, n = parent.getChildCount(); i < n; i++) {
                    View child = parent.getChildAt(i);
                    int index = (int) child.getTag();
                    int c2 = l2.getItemCount();
                    // Vertical lists paint below each item except the last, which are the same
                    // gaps reserved above items 1 and later. With 4 items, strips go under
                    // positions 0, 1 and 2.
                    if (index != c2 - 1) {
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                        int top = child.getBottom() + layoutParams.bottomMargin;
                        int left = child.getLeft() - layoutParams.leftMargin;
                        int right = child.getRight() + layoutParams.rightMargin;
                        int bottom = top + spacing;
                        c.drawRect(left, top, right, bottom, dividerPaint);
                    }
                }
            }
        }
    }
}
