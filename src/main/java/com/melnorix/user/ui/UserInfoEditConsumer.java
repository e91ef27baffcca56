/*
 * A Function1 for a UserInfoEditFragment. It sends a List to onPhotosChanged when the int is 0 and
 * a Boolean to onMenuLoadingChanged otherwise, returning that handler's result.
 */
package com.melnorix.user.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class UserInfoEditConsumer implements Function1 { public final int switching_field; public final UserInfoEditFragment f$0;

    public UserInfoEditConsumer(UserInfoEditFragment userInfoEditFragment, int i) {
        this.switching_field = i;
        this.f$0 = userInfoEditFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return UserInfoEditFragment.onPhotosChanged(this.f$0, (List) obj);
            default:
                return UserInfoEditFragment.onMenuLoadingChanged(this.f$0, (Boolean) obj);
        }
    }
}
