/*
 * Function1 bound to one UserLinkFragment that routes a value to a fragment handler by kind and
 * returns that handler's result.
 */
package com.melnorix.user.ui.setting;

import com.galviza.audiolive.common.data.BlockedUserInfo;

import event.SaveEvent;

import kotlin.jvm.functions.Function1;

public final class UserLinkFragmentActionMapper implements Function1 {

    public final int kind;

    public final UserLinkFragment fragment;

    public UserLinkFragmentActionMapper(UserLinkFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Object res;
        // Kind 0 treats the value as a SaveEvent for payment. Every other kind treats it as a
        // BlockedUserInfo for recharge. A value of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                res = UserLinkFragment.payment(this.fragment, (SaveEvent) value);
                break;
            default:
                res = UserLinkFragment.recharge(this.fragment, (BlockedUserInfo) value);
                break;
        }

        return res;
    }
}
