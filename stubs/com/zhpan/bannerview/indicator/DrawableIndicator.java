// Stand-in for BannerViewPager's DrawableIndicator (com.zhpan.bannerview.indicator, JitPack only): a
// page indicator drawn with drawables; here it is the plain IndicatorView (the app only lays it out).
package com.zhpan.bannerview.indicator;

import android.content.Context;
import android.util.AttributeSet;

import com.zhpan.indicator.IndicatorView;

public class DrawableIndicator extends IndicatorView {
    public DrawableIndicator(Context context) {
        super(context);
    }

    public DrawableIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
