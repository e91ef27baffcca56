/*
 * A click listener bound to a UserCenterFragment that passes the fragment and clicked view to a
 * static handler. The constructor's int picks copyUserId for 0 and onFamilyEnterClick for 1. Any
 * other value goes to onCoverReplaceClick.
 */
package com.melnorix.user.ui;

import android.view.View;

public final class UserCenterViewClickHandler implements View.OnClickListener { public final int switching_field; public final UserCenterFragment f$0;

    public UserCenterViewClickHandler(UserCenterFragment userCenterFragment, int i) {
        this.switching_field = i;
        this.f$0 = userCenterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                UserCenterFragment.copyUserId(this.f$0, view);
                return;
            case 1:
                UserCenterFragment.onFamilyEnterClick(this.f$0, view);
                return;
            default:
                UserCenterFragment.onCoverReplaceClick(this.f$0, view);
                return;
        }
    }
}
