/*
 * Tab strip for game tabs, bound to a ViewPager2, that restyles its custom tab views on its own
 * selection events. The selected tab shows its indicator and a bold 16 sp white name. Other tabs
 * hide the indicator and use a regular 14 sp name in color_D2CCFF.
 */
package com.galviza.audiolive.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.media3.exoplayer.analytics.GameTabConfigurationStrategy;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.soldaren.melnorix.R;

public class GameTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {
    public GameTabListener listener;
    public static final int DEFAULT_ID = 0;

    public GameTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Tab views come from GameTabConfigurationStrategy, built with 4, this layout and the titles.
     * Attaching first makes sure the custom views exist before the initial tab is styled.
     */
    public final void bindViewPager(@NonNull ViewPager2 viewPager, @NonNull String[] titleArray) {
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                this,
                viewPager,
                true,
                true,
                new GameTabConfigurationStrategy(
                        4,
                        this,
                        titleArray
                )
        );
        tabLayoutMediator.attach();
        // From here on, selection events restyle both the old and the new tab.
        addOnTabSelectedListener(this);
        // The starting tab gets its selected style directly, since no selection event has reached
        // this listener yet.
        updateTabStyle(getTabAt(getSelectedTabPosition()), true);
    }

    /**
     * Font and color resources are loaded on every call; a custom view missing iv_indicator or
     * tv_name throws.
     */
    public final void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        if (tab != null && tab.getCustomView() != null) {
            AppCompatImageView iv = tab.getCustomView().findViewById(R.id.iv_indicator);
            iv.setVisibility(selected ? VISIBLE : GONE);
            TextView tv = tab.getCustomView().findViewById(R.id.tv_name);
            if (selected) {
                // setTextSize with only a float takes sp units.
                tv.setTextSize(16f);
                tv.setTypeface(ResourcesCompat.getFont(getContext(), R.font.gilroy_bold));
                tv.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                tv.setTextSize(14f);
                tv.setTypeface(ResourcesCompat.getFont(getContext(), R.font.gilroy_regular));
                tv.setTextColor(getContext().getResources().getColor(R.color.color_D2CCFF));
            }
        }
    }

    @Override
    public final void onTabReselected(@NonNull Tab tab) {
        // Reselection reapplies the selected style.
        updateTabStyle(tab, true);
    }

    @Override
    public final void onTabSelected(@NonNull Tab tab) {
        // Runs for user taps and for page swipes, which the mediator turns into tab selections.
        updateTabStyle(tab, true);
    }

    @Override
    public final void onTabUnselected(@NonNull Tab tab) {
        updateTabStyle(tab, false);
    }

    public void setListener(GameTabListener listener) {
        this.listener = listener;
    }

    /**
     * Reads no attributes of its own; all set-up happens in bindViewPager.
     */
    public GameTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface GameTabListener {
        void onTabClick(View view);
    }
}
