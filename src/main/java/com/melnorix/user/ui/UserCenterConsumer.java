/*
 * A Kotlin Function1 over a UserCenterFragment that returns its handler's result. With int 0 it
 * unboxes a Float scroll value for onTitleBarScroll, and otherwise it passes a FindMeModel to
 * onFindMeChanged.
 */
package com.melnorix.user.ui;

import com.galviza.audiolive.common.data.FindMeModel;

import kotlin.jvm.functions.Function1;

public final class UserCenterConsumer implements Function1 { public final int switching_field; public final UserCenterFragment f$0;

    public UserCenterConsumer(UserCenterFragment userCenterFragment, int i) {
        this.switching_field = i;
        this.f$0 = userCenterFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                // Unboxing throws NullPointerException if a null value is delivered.
                float floatValue = ((Float) obj).floatValue();
                return UserCenterFragment.onTitleBarScroll(this.f$0, floatValue);
            default:
                return UserCenterFragment.onFindMeChanged(this.f$0, (FindMeModel) obj);
        }
    }
}
