/*
 * Function1 bound to one UserLinkFragment that passes the value, cast by kind, to a fragment
 * handler and returns its result.
 */
package com.melnorix.user.ui.setting;

import app.data.UserIdAndFlag;

import kotlin.jvm.functions.Function1;

public final class UserLinkFragmentResultMapper implements Function1 {

    public final int kind;

    public final UserLinkFragment fragment;

    public UserLinkFragmentResultMapper(UserLinkFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Object res;
        // Kind 0 casts to Integer for onOnlineCountChanged, so a null value passes the cast. Every
        // other kind casts to UserIdAndFlag for buyCash.
        switch (this.kind) {
            case 0:
                res = UserLinkFragment.onOnlineCountChanged(this.fragment, (Integer) value);
                break;
            default:
                res = UserLinkFragment.buyCash(this.fragment, (UserIdAndFlag) value);
                break;
        }

        return res;
    }
}
