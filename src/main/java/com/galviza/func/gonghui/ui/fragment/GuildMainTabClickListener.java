/*
 * Routes clicks to one of two static handlers of GuildMainTabFragment, so a single listener class
 * can serve several views.
 */
package com.galviza.func.gonghui.ui.fragment;

import android.view.View;

public final class GuildMainTabClickListener implements View.OnClickListener {

    // Selects which click handler of the fragment runs.
    public final int type;

    public final GuildMainTabFragment fragment;

    public GuildMainTabClickListener(GuildMainTabFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 calls onTabClick, and every other value, not only 1, calls onMoreClick; each
        // handler receives the fragment and the clicked view.
        switch (this.type) {
            case 0:
                GuildMainTabFragment.onTabClick(this.fragment, view);
                return;
            default:
                GuildMainTabFragment.onMoreClick(this.fragment, view);
                return;
        }
    }
}
