/*
 * Routes app bar offset changes to one of two static handlers chosen by mode: mode 0 casts target
 * to GiftWallActivity and any other mode casts it to GradualFragment, so target must match its
 * mode or the first offset change throws ClassCastException.
 */
package com.galviza.gift;

import com.google.android.material.appbar.AppBarLayout;
import com.melnorix.user.base.GradualFragment;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final Object target;
    public final int mode;

    public AppBarOffsetListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        switch (mode) {
            case 0:
                GiftWallActivity.onCreate$lambda$2((GiftWallActivity) target, appBarLayout, offset);
                break;

            default:
                GradualFragment.onAppBarOffsetChanged$lambda$5((GradualFragment) target, appBarLayout, offset);
                break;
        }
    }
}
