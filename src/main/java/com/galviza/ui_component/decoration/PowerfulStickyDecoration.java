/*
 * Draws a header band over each group's first visible row by rendering a view supplied by a
 * StickyHeaderProvider into a bitmap. Build it through Builder.init(provider).build(), which goes
 * through Factory to set up the two caches, the background paint and the provider; constructing it
 * directly leaves these fields null. On each draw, every child that starts a group or is the
 * topmost visible item gets a band pinned at the top, which the group's last item pushes up.
 * Header views and their bitmaps are cached by group name, so a cached group is not measured or
 * rendered again.
 */
package com.galviza.ui_component.decoration;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import cache.LruStringCache;

/**
 * 悬停式分类标题
 */
public class PowerfulStickyDecoration extends BaseDecoration {
    public LruStringCache bitmapCache;
    public LruStringCache viewCache;

    public Paint backgroundPaint;

    public StickyHeaderProvider headerAdapter ;

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int corePosition; // 下一项的position
        int corePosition2; // 该组头部的position
        int itemPosition; // 列表中的position
        int itemCount = state.getItemCount(); //列表总数
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();//求得deco宽度
        int bottom;
        View child;
        int parentTop;
        String preGroupName;
        for (int layoutPos = 0; layoutPos < childCount; layoutPos++) {
            child = parent.getChildAt(layoutPos);
            itemPosition = parent.getChildAdapterPosition(child);//获取该Item的Position
            // The topmost visible child always gets a band even in the middle of a group, which
            // gives the sticky effect. Other children get one only when they open a group.
            if (this.isFirstInGroup(itemPosition) || itemPosition >= 0 && layoutPos == 0) {
                bottom = child.getBottom();
                // The band's bottom edge is kept at least headerHeight from the top, so the band
                // stays fully visible while the child scrolls under it. With headerHeight 120 and
                // a child top of -40, parentTop is 120.
                parentTop = Math.max(headerHeight, child.getTop() + parent.getPaddingTop());//秘密就在这个parentTop......
                corePosition = itemPosition + 1;
                if (corePosition < itemCount) {
                    // When this item ends its group and its bottom is above the band's bottom, the
                    // band is pushed up to the item's bottom, so the next header appears to push
                    // it off. A bottom of 80 gives a band from -40 to 80.
                    if (this.isLastInGroup(parent, itemPosition) && bottom < parentTop) { //关于该Item的LastView的判断
                        parentTop = bottom;
                    }
                }

                LruStringCache bitmapHolder = bitmapCache;
                LruStringCache viewHolder = viewCache;
                //处理首次进入效果的canvas
                c.drawRect(left, parentTop - headerHeight, right, parentTop, backgroundPaint);//绘制背景
                // The name of the group's first position is the cache key, so every item in a
                // group shares one header view and one bitmap.
                corePosition2 = this.findHeaderPosition(itemPosition);//找到头部的position
                preGroupName = this.getGroupName(corePosition2);//获取组名字
                // Positions without a group name, including every position when there is no
                // provider, draw only the background rect.
                if (preGroupName == null) {
                    continue;
                }
                View topView;
                if (viewHolder.get(preGroupName) == null) {//缓存中没有HeaderView
                    if (headerAdapter != null) {
                        topView = headerAdapter.getGroupView(corePosition2);
                    } else {
                        topView = null;
                    }

                    if(topView instanceof TextView){
                        ((TextView) topView).getText().toString();
                    }
                    // When the provider gives no view, nothing more is drawn for this child and
                    // nothing is cached.
                    if(topView == null){
                        continue;
                    }
                    // The view is measured and laid out off-screen at exactly right by
                    // headerHeight pixels, so its drawing cache has the band's height.
                    topView.setDrawingCacheEnabled(true);
                    topView.setLayoutParams(new ViewGroup.LayoutParams(right, headerHeight));
                    topView.measure(View.MeasureSpec.makeMeasureSpec(right, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY));
                    topView.layout(left, 0 - headerHeight, right, 0);
                    viewHolder.put(preGroupName, topView);//测量、布局、缓存
                } else {
                    topView = (View) viewHolder.get(preGroupName);
                }
                Bitmap topBitmap;
                // The bitmap is copied from the view's drawing cache the first time a name is seen
                // and is reused afterwards. Changes to the header view do not show while that
                // entry stays in bitmapCache.
                if (bitmapHolder.get(preGroupName) != null) {//利用Bitmap缓存机制
                    topBitmap = (Bitmap) bitmapHolder.get(preGroupName);
                } else {
                    topBitmap = Bitmap.createBitmap(topView.getDrawingCache()); //绘制缓存bitmap
                    bitmapHolder.put(preGroupName, topBitmap);
                }
                c.drawBitmap(topBitmap, left, parentTop - headerHeight, null);//画出来该Bitmap
            }


        }
    }

    @Override
    public final String getGroupName(int pos) {
        if (headerAdapter != null) {
            return headerAdapter.getGroupName(pos);
        }else{
            return null;
        }

    }

    @Override
    public final boolean hasHeader(int pos) {
        if(headerAdapter != null){
            headerAdapter.getGroupName(pos);
        }
        return true;
    }

    /**
     * Builder form: init with the header provider, then build; settings such as headerHeight are made on
     * the built decoration.
     */
    public static final class Builder {
        private final Factory factory;

        /**
         * Builder only holds the Factory result; build returns the same decoration instance on
         * every call.
         */
        private Builder(StickyHeaderProvider adapter) {
            this.factory = Factory.create(adapter);
        }

        public static Builder init(StickyHeaderProvider adapter) {
            return new Builder(adapter);
        }

        public PowerfulStickyDecoration build() {
            return factory.decoration;
        }
    }

    public static final class Factory {
        public PowerfulStickyDecoration decoration;

        public static Factory create(StickyHeaderProvider adapter) {
            Factory factory = new Factory();
            factory.decoration = new PowerfulStickyDecoration();
            factory.decoration.bitmapCache = new LruStringCache(3);
            factory.decoration.viewCache = new LruStringCache(3);
            factory.decoration.headerAdapter = adapter;//设置header提供者
            factory.decoration.backgroundPaint = new Paint();
            // Color 0 leaves the background rect transparent.
            factory.decoration.backgroundPaint.setColor(0);//背景颜色初始化
            return factory;
        }
    }
}
