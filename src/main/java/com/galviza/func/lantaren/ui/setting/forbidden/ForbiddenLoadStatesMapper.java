/*
 * Paging mapper that casts its argument to LoadStates and returns whatever the forbidden-list
 * fragment's getRefreshState helper gives for it.
 */
package com.galviza.func.lantaren.ui.setting.forbidden;

import androidx.paging.LoadStates;

import kotlin.jvm.functions.Function1;

public final class ForbiddenLoadStatesMapper implements Function1 {
    @Override
    public final Object invoke(Object o) {
        LoadStates p0 = (LoadStates) o;
        return RoomForbiddenListFragment$initAdapter$3.getRefreshState(p0);
    }
}
