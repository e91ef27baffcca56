/*
 * App bar offset listener that forwards each offset change to one of two fragments' static
 * handlers. The owner is stored as the common SmartBaseFragment type and is cast back to the
 * concrete fragment on each call.
 */
package com.melnorix.user.badges;

import com.google.android.material.appbar.AppBarLayout;
import com.galviza.audiolive.common.base.SmartBaseFragment;
import com.galviza.audiolive.fragment.RoomAllFragment;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final int kind;
    public final SmartBaseFragment owner;

    public AppBarOffsetListener(SmartBaseFragment smartBaseFragment, int i) {
        this.kind = i;
        this.owner = smartBaseFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Kind 0 requires a UserBadgesHonorFragment owner. Every other kind requires a
        // RoomAllFragment owner, or the cast throws on the first offset change.
        switch (this.kind) {
            case 0 /*0*/:
                UserBadgesHonorFragment.onAppBarOffsetChanged((UserBadgesHonorFragment) this.owner, appBarLayout, i);
                return;
            default:
                RoomAllFragment.handleAppBarOffset((RoomAllFragment) this.owner, appBarLayout, i);
                return;
        }
    }
}
