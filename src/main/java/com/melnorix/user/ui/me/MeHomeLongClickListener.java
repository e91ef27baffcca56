/*
 * Long-click listener whose consumed flag comes straight from
 * HomePageMeV2BottomFragment.onDebugLongClickAlt.
 */
package com.melnorix.user.ui.me;

import android.view.View;

public final class MeHomeLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return HomePageMeV2BottomFragment.onDebugLongClickAlt(view);
    }
}
