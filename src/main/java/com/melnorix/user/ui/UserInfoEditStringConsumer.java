/*
 * A Function1 for a UserInfoEditFragment. It sends a String to onRefreshRequested when the int is
 * 0 and a Boolean to onMenuEnabledChanged otherwise, returning that handler's result.
 */
package com.melnorix.user.ui;

import kotlin.jvm.functions.Function1;

public final class UserInfoEditStringConsumer implements Function1 { public final int switching_field; public final UserInfoEditFragment f$0;

    public UserInfoEditStringConsumer(UserInfoEditFragment userInfoEditFragment, int i) {
        this.switching_field = i;
        this.f$0 = userInfoEditFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return UserInfoEditFragment.onRefreshRequested(this.f$0, (String) obj);
            default:
                return UserInfoEditFragment.onMenuEnabledChanged(this.f$0, (Boolean) obj);
        }
    }
}
