/*
 * A long-click listener whose constructor int picks the handler: MeDoorListFragment for 0 and
 * HomePageMeV3BottomFragment for other values. It returns the handler's boolean, which tells
 * Android whether the long click was consumed.
 */
package com.melnorix.user.ui;

import android.view.View;

import com.melnorix.user.ui.me.HomePageMeV3BottomFragment;

public final class LongClickHandler implements View.OnLongClickListener { public final int switching_field;

    public LongClickHandler(int i) {
        this.switching_field = i;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.switching_field) {
            case 0:
                return MeDoorListFragment.onDoorLongClick(view);
            default:
                return HomePageMeV3BottomFragment.onItemLongClick(view);
        }
    }
}
