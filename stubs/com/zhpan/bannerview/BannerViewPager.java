// Stand-in for BannerViewPager (com.zhpan.bannerview, JitPack only): a FrameLayout holding a
// ViewPager2 with the app's BaseBannerAdapter pages and an IndicatorView. When looping is on and the
// banner is started (create, startLoop, or ON_RESUME of the lifecycle it observes), it moves to the
// next page every interval on the main looper, wrapping around at the end.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements DefaultLifecycleObserver {
    private final ViewPager2 viewPager;
    private final IndicatorView indicatorView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> adapter;
    private int interval = 3000;
    private int scrollDuration;
    private boolean canLoop = true;
    private boolean autoPlay = true;
    private boolean looping;
    private boolean rtlMode;
    private boolean showIndicatorWhenOneItem;
    private int indicatorVisibility = View.VISIBLE;

    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (!looping || count <= 1) {
                return;
            }
            int next = (viewPager.getCurrentItem() + 1) % count;
            // The stub jumps back to page 0 without a smooth scroll when it reaches the end. With
            // looping on, the library's adapter reports a large virtual page count, so its banner
            // keeps scrolling forward instead.
            viewPager.setCurrentItem(next, next != 0);
            handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorView = new IndicatorView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (10 * context.getResources().getDisplayMetrics().density);
        addView(indicatorView, params);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicatorView.onPageSelected(position);
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public List<T> getData() {
        return adapter == null ? null : adapter.getData();
    }

    /** Attaches the adapter to the pager and starts looping (with no data yet). */
    public void create() {
        create(null);
    }

    public void create(List<? extends T> data) {
        if (adapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        adapter.setData(data);
        viewPager.setAdapter(adapter);
        viewPager.setLayoutDirection(rtlMode ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        updateIndicator();
        startLoop();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void refreshData(List<? extends T> data) {
        if (adapter == null) {
            return;
        }
        stopLoop();
        adapter.setData(data);
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        int count = adapter.getItemCount();
        if (viewPager.getCurrentItem() >= count) {
            viewPager.setCurrentItem(0, false);
        }
        updateIndicator();
        startLoop();
    }

    private void updateIndicator() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        indicatorView.setPageSize(count);
        indicatorView.notifyDataChanged();
        boolean show = count > 1 || (count == 1 && showIndicatorWhenOneItem);
        indicatorView.setVisibility(show ? indicatorVisibility : View.GONE);
    }

    public void startLoop() {
        handler.removeCallbacks(loopRunnable);
        if (canLoop && autoPlay && adapter != null && adapter.getItemCount() > 1) {
            looping = true;
            handler.postDelayed(loopRunnable, interval);
        }
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(loopRunnable);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public void unregisterOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.unregisterOnPageChangeCallback(callback);
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        // This stub stores the duration but never applies it to page changes, unlike the library,
        // which uses it as the scroll time when the banner switches pages.
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (!canLoop) {
            stopLoop();
        }
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) {
            stopLoop();
        }
        return this;
    }

    public BannerViewPager<T> setUserInputEnabled(boolean enabled) {
        viewPager.setUserInputEnabled(enabled);
        return this;
    }

    public BannerViewPager<T> setRTLMode(boolean rtlMode) {
        this.rtlMode = rtlMode;
        viewPager.setLayoutDirection(rtlMode ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        return this;
    }

    public BannerViewPager<T> setRtlMode(boolean rtlMode) {
        return setRTLMode(rtlMode);
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        indicatorView.setSlideMode(slideMode);
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicatorView.setIndicatorStyle(style);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicatorView.setSliderColor(normalColor, checkedColor);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int normalRadius, int checkedRadius) {
        // Both radii are ignored in this stub, unlike the library, which passes them to the
        // indicator. Here the dots are always rounded by half the slider height.
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicatorView.setSliderWidth(normalWidth, checkedWidth);
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicatorView.setSliderHeight(height);
        return this;
    }

    public BannerViewPager<T> setIndicatorGap(int gap) {
        indicatorView.setSliderGap(gap);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        return setIndicatorGap(gap);
    }

    public BannerViewPager<T> setShowIndicatorWhenOneItem(boolean show) {
        this.showIndicatorWhenOneItem = show;
        updateIndicator();
        return this;
    }

    public BannerViewPager<T> showIndicatorWhenOneItem(boolean show) {
        return setShowIndicatorWhenOneItem(show);
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        this.indicatorVisibility = visibility;
        updateIndicator();
        return this;
    }

    public RecyclerView.Adapter<?> getPagerAdapter() {
        return viewPager.getAdapter();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null && viewPager.getAdapter() == adapter) {
            startLoop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
