/*
 * Subclass of BaseDecoration that draws a header-height rect with a transparent paint for each
 * child that opens a group or is topmost on screen. The rect is pinned to the top and pushed up by
 * the group's last item, in the same way as the bitmap-based decoration. getGroupName returns null
 * for every position, so the base group logic sees only position 0 as a group start.
 */
package com.galviza.ui_component.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 悬停式分类标题
 */
public class StickyDecoration extends BaseDecoration {

    private final Paint mBackgroundPaint = new Paint();

    public StickyDecoration() {
        // Color 0 is fully transparent, as in PowerfulStickyDecoration: the rect paints nothing.
        mBackgroundPaint.setColor(0);//背景颜色初始化
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int corePosition; // 下一项的position
        int itemPosition; // 列表中的position
        int itemCount = state.getItemCount(); //列表总数
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();//求得deco宽度
        int bottom;
        View child;
        int parentTop;
        for (int layoutPos = 0; layoutPos < childCount; layoutPos++) {
            child = parent.getChildAt(layoutPos);
            itemPosition = parent.getChildAdapterPosition(child);//获取该Item的Position
            if (this.isFirstInGroup(itemPosition) || itemPosition >= 0 && layoutPos == 0) {
                // With headerHeight 120, a child at top -30 gives parentTop 120, so the rect spans
                // 0 to 120.
                parentTop = Math.max(headerHeight, child.getTop() + parent.getPaddingTop());//秘密就在这个parentTop......
                corePosition = itemPosition + 1;
                if (corePosition < itemCount) {
                    // Read only when another item follows. A group's last item whose bottom sits
                    // above the band's bottom lifts the band to that bottom.
                    bottom = child.getBottom();
                    if (this.isLastInGroup(parent, itemPosition) && bottom < parentTop) { //关于该Item的LastView的判断
                        parentTop = bottom;
                    }
                }

                this.findHeaderPosition(itemPosition);//找到头部的position
                //处理首次进入效果的canvas
                c.drawRect(left, parentTop - headerHeight, right, parentTop, mBackgroundPaint);//绘制背景
            }
        }
    }

    @Override
    public final String getGroupName(int pos) {
        return null;
    }
}
