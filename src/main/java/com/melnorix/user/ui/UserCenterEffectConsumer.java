/*
 * A Function1 over a UserCenterFragment that passes a UserEquipEffectModel to onEquipEffect when
 * its int is 0. For any other int it passes a String to onTaskStringChanged. It returns that
 * handler's result.
 */
package com.melnorix.user.ui;

import com.melnorix.user.model.UserEquipEffectModel;

import kotlin.jvm.functions.Function1;

public final class UserCenterEffectConsumer implements Function1 {
    public final int switching_field;
    public final UserCenterFragment f$0;

    public UserCenterEffectConsumer(UserCenterFragment userCenterFragment, int i) {
        this.switching_field = i;
        this.f$0 = userCenterFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return UserCenterFragment.onEquipEffect(this.f$0, (UserEquipEffectModel) obj);
            default:
                return UserCenterFragment.onTaskStringChanged(this.f$0, (String) obj);
        }
    }
}
