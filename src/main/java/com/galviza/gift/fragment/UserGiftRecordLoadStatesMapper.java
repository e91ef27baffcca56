/*
 * Maps a Paging LoadStates value to its refresh LoadState, dropping the prepend and append states.
 */
package com.galviza.gift.fragment;

import androidx.paging.LoadStates;

import kotlin.jvm.functions.Function1;

public final class UserGiftRecordLoadStatesMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        return ((LoadStates) p0).getRefresh();
    }
}
