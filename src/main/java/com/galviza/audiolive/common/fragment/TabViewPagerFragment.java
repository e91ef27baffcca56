/*
 * Binds a ViewPager2 to a TabLayout using titles, optional icons and fragments supplied by
 * subclasses. initTabViewPager2 first runs init, which caches the arrays that applyTabConfig and
 * the adapter read. Only when init succeeds does it install the adapter and then wire the tabs,
 * choosing a path by the concrete tab layout type.
 */
package com.galviza.audiolive.common.fragment;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.TooltipCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galviza.audiolive.common.base.MultiFragment;
import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.audiolive.common.widget.GameTabLayout;
import com.galviza.audiolive.common.widget.HomeTabLayout;
import com.galviza.func.lantaren.ui.room.RoomEventRouter;

public abstract class TabViewPagerFragment extends MultiFragment {

    private String[] tabTitles;
    private int[] tabIcons;
    protected Fragment[] fragments;

    /**
     * Returns null by default, meaning no icons; subclasses override this to supply resource ids
     * by tab position.
     */
    public int[] getTabIcons() {
        return null;
    }

    public abstract String[] getTabTitles();

    public abstract Fragment[] getFragments();


    private void applyTabConfig(TabLayout.Tab tab, int position) {
        tab.setText(tabTitles[position]);
        // Icons are optional per tab, so a shorter icon array leaves later tabs as text only: with
        // 2 icons and 4 tabs, only positions 0 and 1 get icons.
        if (tabIcons != null && position < tabIcons.length) {
            tab.setIcon(tabIcons[position]);
        }

        // Clear the long-press tooltip of the tab view
        if (Build.VERSION.SDK_INT > 23) {
            TooltipCompat.setTooltipText(tab.view, null);
        }
    }

    public boolean init() {
        tabTitles = getTabTitles();
        tabIcons = getTabIcons();
        fragments = getFragments();
        return tabTitles != null && fragments != null && tabTitles.length == fragments.length;
    }


    public void initTabViewPager2(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        if (!this.init()) {
            return;
        }
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the same instance held in the array on every call, not a new fragment.
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        });
        if (tabLayout instanceof CustomTabLayout) {
            ((CustomTabLayout) tabLayout).bindViewPager(viewPager, getTabTitles());
        } else if (tabLayout instanceof HomeTabLayout) {
            HomeTabLayout homeTabLayout = (HomeTabLayout) tabLayout;
            String[] titles = getTabTitles();
            // Attaches with autoRefresh and smoothScroll both true and uses a RoomEventRouter
            // built from the titles as the tab configuration strategy.
            new TabLayoutMediator(homeTabLayout, viewPager, true, true, new RoomEventRouter(titles, 21)).attach();
            homeTabLayout.addOnTabSelectedListener(homeTabLayout);
            // Updates the indicator for the tab already selected at attach time, because the
            // listener added above only reacts to later selection changes.
            HomeTabLayout.updateIndicator(homeTabLayout.getTabAt(homeTabLayout.getSelectedTabPosition()), true);
        } else if (tabLayout instanceof GameTabLayout) {
            ((GameTabLayout) tabLayout).bindViewPager(viewPager, getTabTitles());
        } else {
            new TabLayoutMediator(tabLayout, viewPager, this::applyTabConfig).attach();
        }
    }
}
