/*
 * Function0 bound to one UserLinkFragment that calls a static UserLinkFragment helper chosen by
 * kind and returns its result.
 */
package com.melnorix.user.ui.setting;

import kotlin.jvm.functions.Function0;

public final class UserLinkFragmentListProvider implements Function0 {
    public final int kind;
    public final UserLinkFragment host;

    public UserLinkFragmentListProvider(UserLinkFragment host, int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        Object res;
        // Kind 0 calls bindLinkRelView; any other kind calls ensureRequestedMode. Each invoke
        // repeats the call.
        switch (this.kind) {
            case 0:
                res = UserLinkFragment.bindLinkRelView(this.host);
                break;
            default:
                res = UserLinkFragment.ensureRequestedMode(this.host);
                break;
        }

        return res;
    }
}
