/*
 * Function1 that turns a paging LoadStates into the value returned by one of two adapter helpers,
 * picked by kind.
 */
package com.melnorix.user.ui.searchFriend;

import androidx.paging.LoadStates;

import kotlin.jvm.functions.Function1;

public final class LoadStatesMapper implements Function1 {
    public final int kind;

    public LoadStatesMapper(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object states) {
        Object res;
        // Only 0 selects SearchFamilyFragment's helper; every other kind uses
        // UserFriendFragment$initAdapter$2. The argument must be a LoadStates or the cast throws.
        switch (this.kind) {
            case 0:
                res = SearchFamilyFragment$initAdapter$3.getRefreshState((LoadStates) states);
                break;
            default:
                res = UserFriendFragment$initAdapter$2.getRefreshState((LoadStates) states);
                break;
        }

        return res;
    }
}
