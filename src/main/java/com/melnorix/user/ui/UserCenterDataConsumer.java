/*
 * A Function1 that feeds one data update into the UserCenterFragment handler chosen by the
 * constructor's int. A photo list goes to onPhotoListChanged for 0, user info to onUserInfoChanged
 * for 1, and family info to onFamilyInfoChanged for 2. Any other value sends joined room info to
 * onRoomInfo. The argument is cast to the type each case expects, so a mismatched value throws
 * ClassCastException.
 */
package com.melnorix.user.ui;

import com.melnorix.user.model.JoinedRoomInfo;
import com.galviza.audiolive.common.data.UserInfo;

import java.util.List;

import app.data.model.FamilyInfo;

import kotlin.jvm.functions.Function1;

public final class UserCenterDataConsumer implements Function1 {
    public final int switching_field;
    public final UserCenterFragment f$0;

    public UserCenterDataConsumer(UserCenterFragment userCenterFragment, int i) {
        this.switching_field = i;
        this.f$0 = userCenterFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return UserCenterFragment.onPhotoListChanged(this.f$0, (List) obj);
            case 1:
                return UserCenterFragment.onUserInfoChanged(this.f$0, (UserInfo) obj);
            case 2:
                return UserCenterFragment.onFamilyInfoChanged(this.f$0, (FamilyInfo) obj);
            default:
                return UserCenterFragment.onRoomInfo(this.f$0, (JoinedRoomInfo) obj);
        }
    }
}
