/*
 * A Function0 for a UserInfoEditFragment. For int 0 it returns onSaveRequested's result, and for
 * any other value it returns launchBioEditor's result.
 */
package com.melnorix.user.ui;

import kotlin.jvm.functions.Function0;

public final class UserInfoEditSupplier implements Function0 { public final int switching_field; public final UserInfoEditFragment f$0;

    public UserInfoEditSupplier(UserInfoEditFragment userInfoEditFragment, int i) {
        this.switching_field = i;
        this.f$0 = userInfoEditFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return UserInfoEditFragment.onSaveRequested(this.f$0);
            default:
                return UserInfoEditFragment.launchBioEditor(this.f$0);
        }
    }
}
