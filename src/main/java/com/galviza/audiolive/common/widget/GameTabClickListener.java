/*
 * Selects the GameTabLayout tab whose position is stored in the clicked view's tag, then passes
 * the view to the layout's listener if one is set.
 */
package com.galviza.audiolive.common.widget;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class GameTabClickListener implements View.OnClickListener {
    public final GameTabLayout tabLayout;

    public GameTabClickListener(GameTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onClick(View v) {
        // The tag must hold an Integer, or the cast or unboxing throws.
        int index = (Integer) v.getTag();
        GameTabLayout layout = this.tabLayout;
        TabLayout.Tab tab = layout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
        GameTabLayout.GameTabListener listener = layout.listener;
        if (listener != null) {
            listener.onTabClick(v);
        }
    }
}
