/*
 * A Function1 that captures a user, a UserCenterFragment, a d_2 instance and a ClickHandler. On
 * each event it casts the argument to UserIdAndSwitch and passes it, together with all four
 * captured values, to UserCenterFragment.onFollowStateEvent. It has a single behaviour and no
 * switch value.
 */
package com.melnorix.user.ui;

import androidx.navigation.ui.d_2;

import com.drarerix.ngame.sail.ui.ClickHandler;
import com.galviza.audiolive.common.data.UserInfo;

import kotlin.jvm.functions.Function1;

import app.data.UserIdAndSwitch;

public final class UserCenterRecordConsumer implements Function1 { public final UserInfo f$0; public final UserCenterFragment f$1; public final d_2 f$2; public final ClickHandler f$3;

    public UserCenterRecordConsumer(UserInfo userInfo, UserCenterFragment userCenterFragment, d_2 navigationUiHelper, ClickHandler clickHandler) {
        this.f$0 = userInfo;
        this.f$1 = userCenterFragment;
        this.f$2 = navigationUiHelper;
        this.f$3 = clickHandler;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ClickHandler clickHandler = this.f$3;
        // A non-UserIdAndSwitch argument throws ClassCastException here, while null passes the
        // cast unchanged.
        UserIdAndSwitch userIdAndSwitch = (UserIdAndSwitch) obj;
        return UserCenterFragment.onFollowStateEvent(this.f$0, this.f$1, this.f$2, clickHandler, userIdAndSwitch);
    }
}
