/*
 * Function0 bound to one UserLinkFragment that calls a static UserLinkFragment helper chosen by
 * kind and returns its result.
 */
package com.melnorix.user.ui.setting;

import kotlin.jvm.functions.Function0;

public final class UserLinkFragmentStateProvider implements Function0 {
    public final int kind;
    public final UserLinkFragment host;

    public UserLinkFragmentStateProvider(UserLinkFragment host, int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        Object res;
        // Kind 0 calls ensureActivity; any other kind calls resolveLinkIdentifier. No result is
        // kept.
        switch (this.kind) {
            case 0:
                res = UserLinkFragment.ensureActivity(this.host);
                break;
            default:
                res = UserLinkFragment.resolveLinkIdentifier(this.host);
                break;
        }

        return res;
    }
}
