/*
 * A Function0 over a UserCenterFragment. For int 0 it returns createRawLoopFragment's result, and
 * for other values it returns the result of resetFollowClickable.
 */
package com.melnorix.user.ui;

import kotlin.jvm.functions.Function0;

public final class UserCenterOwnerSupplier implements Function0 { public final int switching_field; public final UserCenterFragment f$0;

    public UserCenterOwnerSupplier(UserCenterFragment userCenterFragment, int i) {
        this.switching_field = i;
        this.f$0 = userCenterFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return UserCenterFragment.createRawLoopFragment(this.f$0);
            default:
                return UserCenterFragment.resetFollowClickable(this.f$0);
        }
    }
}
