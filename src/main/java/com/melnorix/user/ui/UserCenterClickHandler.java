/*
 * A click listener bound to a UserCenterFragment that passes the fragment and clicked view to one
 * of four static handlers. The constructor's int picks openProfileRoom for 0,
 * openPhotoEditFromWall for 1 and openPhotoEdit for 2. Any other value goes to onPhotoEditClick.
 */
package com.melnorix.user.ui;

import android.view.View;

public final class UserCenterClickHandler implements View.OnClickListener { public final int switching_field; public final UserCenterFragment f$0;

    public UserCenterClickHandler(UserCenterFragment userCenterFragment, int i) {
        this.switching_field = i;
        this.f$0 = userCenterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                UserCenterFragment.openProfileRoom(this.f$0, view);
                return;
            case 1:
                UserCenterFragment.openPhotoEditFromWall(this.f$0, view);
                return;
            case 2:
                UserCenterFragment.openPhotoEdit(this.f$0, view);
                return;
            default:
                UserCenterFragment.onPhotoEditClick(this.f$0, view);
                return;
        }
    }
}
