package com.galviza.func.lantaren.ui.roomlist;

import androidx.paging.LoadStates;

import kotlin.jvm.functions.Function1;

/**
 * Maps paging LoadStates to their refresh state. The argument must be a LoadStates, or the cast
 * throws.
 */
public final class ExploreLoadStatesMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((LoadStates) obj).getRefresh();
    }
}
