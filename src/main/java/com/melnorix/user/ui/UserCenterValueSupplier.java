/*
 * A Function0 over a UserCenterFragment. For int 0 it returns createTabBinding's result, and for
 * any other value it returns what onUnfollowClickable returns.
 */
package com.melnorix.user.ui;

import kotlin.jvm.functions.Function0;

public final class UserCenterValueSupplier implements Function0 { public final int switching_field; public final UserCenterFragment f$0;

    public UserCenterValueSupplier(UserCenterFragment userCenterFragment, int i) {
        this.switching_field = i;
        this.f$0 = userCenterFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return UserCenterFragment.createTabBinding(this.f$0);
            default:
                return UserCenterFragment.onUnfollowClickable(this.f$0);
        }
    }
}
