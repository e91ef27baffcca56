// Stand-in for BannerViewPager's DrawableIndicator (com.zhpan.bannerview.indicator, JitPack only): a
// page indicator drawn with drawables; here it is the plain IndicatorView (the app only lays it out),
// keeping the drawables and sizes it is given; gaps and sizes go to the dot indicator.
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

    private int normalDrawableRes;
    private int checkedDrawableRes;

    public DrawableIndicator setIndicatorGap(int gap) {
        setSliderGap(gap);
        return this;
    }

    public DrawableIndicator setIndicatorDrawable(int normalDrawableRes, int checkedDrawableRes) {
        this.normalDrawableRes = normalDrawableRes;
        this.checkedDrawableRes = checkedDrawableRes;
        return this;
    }

    public DrawableIndicator setIndicatorSize(int normalWidth, int normalHeight, int checkedWidth, int checkedHeight) {
        setSliderWidth(normalWidth, checkedWidth);
        setSliderHeight(Math.max(normalHeight, checkedHeight));
        return this;
    }
}
