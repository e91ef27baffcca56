/*
 * Function0 bound to one UserLinkFragment that calls a static UserLinkFragment helper chosen by
 * kind and returns its result.
 */
package com.melnorix.user.ui.setting;

import kotlin.jvm.functions.Function0;

public final class UserLinkFragmentNameProvider implements Function0 {
    public final int kind;
    public final UserLinkFragment host;

    public UserLinkFragmentNameProvider(UserLinkFragment host, int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        Object res;
        // Kind 0 calls getParentActivity; every other kind calls parseNickInfo. Nothing is cached
        // between invokes.
        switch (this.kind) {
            case 0:
                res = UserLinkFragment.getParentActivity(this.host);
                break;
            default:
                res = UserLinkFragment.parseNickInfo(this.host);
                break;
        }

        return res;
    }
}
