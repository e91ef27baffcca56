/*
 * Function0 bound to one UserFriendFragment. On each invoke it calls a static UserFriendFragment
 * helper chosen by kind and returns that helper's result.
 */
package com.melnorix.user.ui.searchFriend;

import kotlin.jvm.functions.Function0;

public final class UserFriendFragmentCountProvider implements Function0 {

    public final int kind;

    public final UserFriendFragment fragment;

    public UserFriendFragmentCountProvider(UserFriendFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object res;
        // Kind 0 calls createDataAdapter; any other kind calls resolveRequestType. Nothing is
        // cached here, so each invoke repeats the call.
        switch (this.kind) {
            case 0:
                res = UserFriendFragment.createDataAdapter(this.fragment);
                break;
            default:
                res = UserFriendFragment.resolveRequestType(this.fragment);
                break;
        }

        return res;
    }
}
