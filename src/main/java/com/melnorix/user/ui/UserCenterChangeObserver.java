/*
 * A lifecycle Observer bound to a UserCenterFragment. With int 0 it passes each new Boolean to
 * onFollowListRedDotChanged, and with any other int to onVisitorRedDotChanged.
 */
package com.melnorix.user.ui;

import androidx.lifecycle.Observer;

public final class UserCenterChangeObserver implements Observer { public final int switching_field; public final UserCenterFragment f$0;

    public UserCenterChangeObserver(UserCenterFragment userCenterFragment, int i) {
        this.switching_field = i;
        this.f$0 = userCenterFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.switching_field) {
            case 0:
                UserCenterFragment.onFollowListRedDotChanged(this.f$0, (Boolean) obj);
                return;
            default:
                UserCenterFragment.onVisitorRedDotChanged(this.f$0, (Boolean) obj);
                return;
        }
    }
}
