/*
 * Adapts a Kotlin one-argument function that passes paging LoadStates to RoomListFragment's
 * mapping, and any other argument fails the cast.
 */
package com.galviza.func.lantaren.ui.roomlist;

import androidx.paging.LoadStates;

import kotlin.jvm.functions.Function1;

public final class RoomListLoadStatesMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return RoomListFragment$initAdapter$4.mapLoadStates((LoadStates) obj);
    }
}
