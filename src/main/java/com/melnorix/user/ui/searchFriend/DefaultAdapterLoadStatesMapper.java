/*
 * Adapts UserFriendFragment$initDefaultAdapter$3.getRefreshState to Function1: the argument is
 * cast to LoadStates and that method's result is returned unchanged.
 */
package com.melnorix.user.ui.searchFriend;

import androidx.paging.LoadStates;

import kotlin.jvm.functions.Function1;

public final class DefaultAdapterLoadStatesMapper implements Function1 {
    @Override
    public final Object invoke(Object states) {
        return UserFriendFragment$initDefaultAdapter$3.getRefreshState((LoadStates) states);
    }
}
