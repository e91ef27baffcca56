/*
 * Routes each AppBarLayout offset callback to a static handler chosen by kind, passing the owner,
 * the layout and the offset through unchanged.
 */
package com.melnorix.user.badges;

import com.google.android.material.appbar.AppBarLayout;
import com.galviza.func.family.ui.FamilyMainActivity;

// 按 kind 把 AppBar 偏移回调转给对应宿主的处理方法。
public final class AppBarOffsetHandler implements AppBarLayout.OnOffsetChangedListener {
    public final int kind;
    public final Object owner;
    public AppBarOffsetHandler(Object owner, int kind) { this.kind = kind; this.owner = owner; }

    @Override
    public final void onOffsetChanged(AppBarLayout abl, int verticalOffset) {
        switch (kind) {
            case 0: UserBadgesFragment.onAppBarOffsetChanged((UserBadgesFragment) owner, abl, verticalOffset); return;
            // Every kind other than 0 lands here, so owner must then be a FamilyMainActivity or
            // the cast throws ClassCastException.
            default: FamilyMainActivity.onAppBarOffsetChanged((FamilyMainActivity) owner, abl, verticalOffset);
        }
    }
}
