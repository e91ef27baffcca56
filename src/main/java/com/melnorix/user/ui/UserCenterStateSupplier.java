/*
 * A Function0 over a UserCenterFragment. For int 0 it returns createTitleBarBinding's result, and
 * for any other value it returns what onUnfollowDone returns.
 */
package com.melnorix.user.ui;

import kotlin.jvm.functions.Function0;

public final class UserCenterStateSupplier implements Function0 { public final int switching_field; public final UserCenterFragment f$0;

    public UserCenterStateSupplier(UserCenterFragment userCenterFragment, int i) {
        this.switching_field = i;
        this.f$0 = userCenterFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return UserCenterFragment.createTitleBarBinding(this.f$0);
            default:
                return UserCenterFragment.onUnfollowDone(this.f$0);
        }
    }
}
