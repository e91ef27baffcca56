/*
 * A TabLayout that can serve as its own tab-selection listener. It shows the iv_indicator image
 * inside a tab's custom view when that tab is selected or reselected, and hides it when the tab is
 * unselected. The three callbacks run only after this layout has been added as an
 * OnTabSelectedListener.
 */
package com.galviza.audiolive.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.tabs.TabLayout;
import com.soldaren.melnorix.R;

public class HomeTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {
    public static final int DEFAULT_INDEX = 0;

    public HomeTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tabs without a custom view are skipped. GONE rather than INVISIBLE also frees the
     * indicator's space. The custom view must contain R.id.iv_indicator, or setVisibility is
     * called on null.
     */
    public static void updateIndicator(Tab tab, boolean isVisible) {
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                AppCompatImageView indicator = (AppCompatImageView)customView.findViewById(R.id.iv_indicator);
                indicator.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public final void onTabReselected(Tab tab) {
        updateIndicator(tab, true);
    }

    @Override
    public final void onTabSelected(Tab tab) {
        updateIndicator(tab, true);
    }

    @Override
    public final void onTabUnselected(Tab tab) {
        updateIndicator(tab, false);
    }
}
