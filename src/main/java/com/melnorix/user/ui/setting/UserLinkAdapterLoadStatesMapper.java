/*
 * Function1 that casts its argument to LoadStates and returns
 * UserLinkFragment$initAdapter$2.refreshStateOf for it.
 */
package com.melnorix.user.ui.setting;

import androidx.paging.LoadStates;

import kotlin.jvm.functions.Function1;

public final class UserLinkAdapterLoadStatesMapper implements Function1 {
    @Override
    public final Object invoke(Object param) {
        return UserLinkFragment$initAdapter$2.refreshStateOf((LoadStates) param);
    }
}
