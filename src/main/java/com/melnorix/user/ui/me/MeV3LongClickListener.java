/*
 * Long-click listener whose consumed flag comes directly from
 * HomePageMeV3BottomFragment.onDebugLongClick.
 */
package com.melnorix.user.ui.me;

import android.view.View;

public final class MeV3LongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return HomePageMeV3BottomFragment.onDebugLongClick(view);
    }
}
