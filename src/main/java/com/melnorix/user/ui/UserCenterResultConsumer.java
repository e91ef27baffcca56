/*
 * A Function1 over a UserCenterFragment. It sends a Boolean to onLoadingChanged when the int is 0
 * and an IntimacyListRp to onIntimacyListChanged otherwise, returning the handler's result.
 */
package com.melnorix.user.ui;

import com.galviza.audiolive.common.data.IntimacyListRp;

import kotlin.jvm.functions.Function1;

public final class UserCenterResultConsumer implements Function1 { public final int switching_field; public final UserCenterFragment f$0;

    public UserCenterResultConsumer(UserCenterFragment userCenterFragment, int i) {
        this.switching_field = i;
        this.f$0 = userCenterFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return UserCenterFragment.onLoadingChanged(this.f$0, (Boolean) obj);
            default:
                return UserCenterFragment.onIntimacyListChanged(this.f$0, (IntimacyListRp) obj);
        }
    }
}
