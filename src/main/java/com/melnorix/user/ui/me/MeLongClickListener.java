/*
 * Long-click listener whose return value tells Android whether the press was consumed. Mode 0
 * takes it from HomePageMeV2BottomFragment.onDebugLongClick, and any other mode takes it from
 * MainActivity.onNavigationLongClick.
 */
package com.melnorix.user.ui.me;

import android.view.View;

import com.galviza.audiolive.MainActivity;

public final class MeLongClickListener implements View.OnLongClickListener {
    public final int mode;

    public MeLongClickListener(int i) {
        this.mode = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.mode;
        switch (i) {
            case 0:
                return HomePageMeV2BottomFragment.onDebugLongClick(view);
            default:
                return MainActivity.onNavigationLongClick(view);
        }
    }
}
