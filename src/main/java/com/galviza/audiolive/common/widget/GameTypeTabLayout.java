/*
 * Tab strip for game types that restyles custom tab views on selection events. It swaps between a
 * selected and a default indicator image, gives the selected name a two-color gradient, and gives
 * unselected names one flat color. It binds no pager and does not register itself as a listener,
 * so other code must add the custom views and register this layout for the callbacks to run.
 */
package com.galviza.audiolive.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.soldaren.melnorix.R;

//game type tab layout
public class GameTypeTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {
    public static final int DEFAULT_INDEX = 0;

    public GameTypeTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        if (tab != null && tab.getCustomView() != null) {
            ImageView indicatorDefault = tab.getCustomView().findViewById(R.id.iv_indicator_default);
            ImageView indicatorSelected = tab.getCustomView().findViewById(R.id.iv_indicator_selected);
            // INVISIBLE keeps each image's space, so toggling does not shift the tab's layout.
            indicatorSelected.setVisibility(selected ? VISIBLE : INVISIBLE);
            indicatorDefault.setVisibility(selected ? INVISIBLE : VISIBLE);
            GradientColorTextView tv = tab.getCustomView().findViewById(R.id.tv_name);
            if (selected) {
                tv.setStartColor(getContext().getResources().getColor(R.color.color_FFF8F2));
                tv.setEndColor(getContext().getResources().getColor(R.color.color_C19D85));
            } else {
                tv.setStartColor(getContext().getResources().getColor(R.color.color_D2CCFF));
                // Equal start and end colors draw a flat color through the same gradient.
                tv.setEndColor(getContext().getResources().getColor(R.color.color_D2CCFF));
            }
            // The colors take effect through updateGradient, called after both are set.
            tv.updateGradient();
            tv.requestLayout();
        }
    }

    @Override
    public final void onTabReselected(@NonNull Tab tab) {
        updateTabStyle(tab, true);
    }

    @Override
    public final void onTabSelected(@NonNull Tab tab) {
        updateTabStyle(tab, true);
    }

    @Override
    public final void onTabUnselected(@NonNull Tab tab) {
        updateTabStyle(tab, false);
    }

    public GameTypeTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
