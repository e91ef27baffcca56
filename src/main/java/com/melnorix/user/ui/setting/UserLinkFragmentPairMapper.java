/*
 * Function1 bound to one UserLinkFragment that casts the incoming value to the type the kind's
 * handler takes and returns that handler's result.
 */
package com.melnorix.user.ui.setting;

import app.data.ErrorInfo;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class UserLinkFragmentPairMapper implements Function1 {
    public final int kind;
    public final UserLinkFragment host;

    public UserLinkFragmentPairMapper(UserLinkFragment host, int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object value) {
        Object res;
        // Kind 0 expects a kotlin Pair for onAdminCountUpdated; any other kind expects an
        // ErrorInfo for subOrderCreated. A wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                res = UserLinkFragment.onAdminCountUpdated(this.host, (Pair) value);
                break;
            default:
                res = UserLinkFragment.subOrderCreated(this.host, (ErrorInfo) value);
                break;
        }

        return res;
    }
}
