/*
 * Function0 bound to one UserLinkFragment that calls a static UserLinkFragment helper chosen by
 * kind and returns its result.
 */
package com.melnorix.user.ui.setting;

import kotlin.jvm.functions.Function0;

public final class UserLinkFragmentProvider implements Function0 {
    public final int kind;
    public final UserLinkFragment host;

    public UserLinkFragmentProvider(UserLinkFragment host, int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        Object res;
        // Kind 0 calls parcelLinkProfile; any other kind calls ensureRequestedType. Every invoke
        // calls again.
        switch (this.kind) {
            case 0:
                res = UserLinkFragment.parcelLinkProfile(this.host);
                break;
            default:
                res = UserLinkFragment.ensureRequestedType(this.host);
                break;
        }

        return res;
    }
}
