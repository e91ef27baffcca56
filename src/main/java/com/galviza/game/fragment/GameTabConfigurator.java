/*
 * Fills each tab when a TabLayoutMediator links a TabLayout to its pages, reading one title per
 * position from titles. The type set at construction chooses between handing the tab to
 * GameCenterFragment.setTabText and inflating a custom tab view whose tv_name shows
 * titles[position].
 */
package com.galviza.game.fragment;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.soldaren.melnorix.R;
import com.galviza.func.family.widget.FamilyJoinTabLayout;

public final class GameTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final String[] titles;
    public final int type;

    public GameTabConfigurator(String[] titles, int type) {
        this.type = type;
        this.titles = titles;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // type 0 configures game center tabs, any other type the family join tabs
        switch (type) {
            case 0:
                GameCenterFragment.setTabText(titles, tab, position);
                break;

            default:
                tab.setCustomView(R.layout.layout_custom_tab_family_join);
                // The null check means a tab with no custom view is left without a title instead
                // of throwing.
                if (tab.getCustomView() != null) {
                    ((TextView) tab.getCustomView().findViewById(R.id.tv_name))
                            .setText(titles[position]);
                }
                break;
        }

    }
}
