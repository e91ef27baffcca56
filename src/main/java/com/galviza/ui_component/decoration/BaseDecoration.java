/*
 * Base RecyclerView item decoration that groups adapter positions by a name that subclasses supply
 * through getGroupName, and reserves headerHeight pixels above the first item of each group. Group
 * boundaries come from comparing the names of neighbouring positions: isFirstInGroup checks the
 * previous one, findHeaderPosition walks back to the group's first, and isLastInGroup looks one
 * row ahead. onDrawOver attaches a gesture detector to the list once and clears headerViews on
 * every pass. Single taps are forwarded to the views held in headerViews. Subclasses draw their
 * headers after calling super.onDrawOver.
 */
package com.galviza.ui_component.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import headerview.HeaderView;

/**
 * 悬浮效果
 */
public abstract class BaseDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixel height that getItemOffsets reserves above a group's first row; subclasses also use it
     * as the height of the header band.
     */
    public int headerHeight = 120;
    public final HashMap<Integer, HeaderView> headerViews = new HashMap<>();
    public GestureDetector gestureDetector;

    public BaseDecoration() {
        Color.parseColor("#CCCCCC");
        new SparseIntArray(100);
        Paint paint = new Paint();//背景画笔
        paint.setColor(Color.parseColor("#00000000"));
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The detector is created lazily on the first draw, because this is where the RecyclerView
        // and its context are first seen. From then on the list's touch listener feeds every event
        // to it, replacing any touch listener set on the list before.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(parent.getContext(), gestureListener);
            parent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return gestureDetector.onTouchEvent(event);
                }
            });
        }

        // Cleared on each draw, so a tap reaches only header views added after this call during
        // the current pass.
        headerViews.clear();
    }

    /**
     * Walks back one position at a time until isFirstInGroup holds. With names A,A,B,B,B, position
     * 4 steps to 3, then 2, and returns 2. Cost is linear in group length; non-positive input
     * returns 0.
     */
    public final int findHeaderPosition(int pos) {
        if (pos <= 0) {
            return 0;
        }

        while (pos > 0 && !isFirstInGroup(pos)) {
            pos--;
        }
        return pos;
    }
    public boolean hasHeader(int pos){
        return true;
    }
    /**
     * Position 0 always starts a group. Any later position starts one when its name differs from
     * the previous position's. A null name at this position never starts a group, while a null
     * previous name followed by a non-null current name does.
     */
    public final boolean isFirstInGroup(int position) {
        if (position < 0) {
            return false;
        }
        if (position == 0) {
            return true;
        } else {
            String prevGroupName = position <= 0 ? null : this.getGroupName(position - 1);//获取上一项的组名字
            String groupName = this.getGroupName(position);
            if (groupName != null) {
                return !TextUtils.equals(prevGroupName, groupName);
            }
            return false;
        }
    }

    public abstract String getGroupName(int i);

    /**
     * For grids, the lookahead skips the rest of the current row. With 3 spans and the item 4
     * places after its header, span = 3 - 4 % 3 = 2, so the name two positions ahead (the first
     * item of the next row) is compared. A negative position counts as last.
     */
    public final boolean isLastInGroup(RecyclerView parent, int position) {
        if (position < 0) {
            return true;
        }

        String groupName = getGroupName(position);
        RecyclerView.LayoutManager mgr = parent.getLayoutManager();
        int span = 1;
        if (mgr instanceof GridLayoutManager) {
            int sc = ((GridLayoutManager) mgr).getSpanCount();
            span = sc - (position - this.findHeaderPosition(position)) % sc;
        }
        String nextGroupName = groupName;
        // If getGroupName throws past the end of the data, nextGroupName keeps the current name
        // and the item is not treated as last. A null next name does count as last.
        try {
            nextGroupName = this.getGroupName(position + span);
        } catch (Exception e) {
        }

        if(nextGroupName==null){
            return true;
        }
        return !TextUtils.equals(groupName, nextGroupName);
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        int column;
        RecyclerView.LayoutManager mgr = parent.getLayoutManager();
        if (mgr instanceof GridLayoutManager) {
            column = ((GridLayoutManager) mgr).getSpanCount();
            // A negative position such as RecyclerView.NO_POSITION leaves the rect as super set
            // it.
            if (position < 0) {
                return;
            }
            if (position == 0 || (position - this.findHeaderPosition(position)) < column) {
                outRect.top = headerHeight;
            } else {
                outRect.top = 0;
            }
        } else if (position >= 0) {
            if(hasHeader(position)){
                if (isFirstInGroup(position)) {
                    outRect.top = headerHeight;
                }else {
                    outRect.top = 0;
                }
            }

        }
    }

    public final GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Each single tap is passed to every stored header view through onTouchDown, with the
            // touch point's y first, then x. Returning false leaves the event unconsumed.
            for (int key : headerViews.keySet()) {
                HeaderView headerView = headerViews.get(key);
                headerView.onTouchDown(e.getY(), e.getX());
            }
            return false;
        }


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };
}
