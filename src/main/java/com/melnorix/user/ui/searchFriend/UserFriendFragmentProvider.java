/*
 * Function0 bound to one UserFriendFragment. Each invoke forwards that fragment to a static helper
 * chosen by kind and returns what it gives.
 */
package com.melnorix.user.ui.searchFriend;

import kotlin.jvm.functions.Function0;

public final class UserFriendFragmentProvider implements Function0 {
    public final int kind;

    public final UserFriendFragment fragment;

    public UserFriendFragmentProvider(UserFriendFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object res;
        // Kind 0 calls inflateBinding; any other value calls ensureViewModelOwner. Nothing is
        // stored between calls.
        switch (this.kind) {
            case 0:
                res = UserFriendFragment.inflateBinding(this.fragment);
                break;
            default:
                res = UserFriendFragment.ensureViewModelOwner(this.fragment);
                break;
        }
        return res;
    }
}
