/*
 * A Function1 routing events to a UserCenterFragment. For 0 it sends a UserIdAndFlag to
 * onVisitorEvent, and for 1 a ValueEvent to onWealthEvent. Any other value unboxes a Boolean for
 * onBadgeFinished.
 */
package com.melnorix.user.ui;

import event.ValueEvent;

import kotlin.jvm.functions.Function1;

import app.data.UserIdAndFlag;

public final class UserCenterModeConsumer implements Function1 {
    public final int switching_field;
    public final UserCenterFragment f$0;

    public UserCenterModeConsumer(UserCenterFragment userCenterFragment, int i) {
        this.switching_field = i;
        this.f$0 = userCenterFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return UserCenterFragment.onVisitorEvent(this.f$0, (UserIdAndFlag) obj);
            case 1:
                return UserCenterFragment.onWealthEvent(this.f$0, (ValueEvent) obj);
            default:
                // A null Boolean here throws NullPointerException when unboxed.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return UserCenterFragment.onBadgeFinished(this.f$0, booleanValue);
        }
    }
}
