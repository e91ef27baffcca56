package com.galviza.audiolive.common.dialog.packet.detail;

import androidx.paging.LoadStates;

import kotlin.jvm.functions.Function1;

/*
 * Forwards the adapter's load states to the handler defined in BasePacketDetailListFragment.initAdapter.
 */
public final class PacketDetailLoadStateMapper implements Function1 {
    @Override
    public final Object invoke(Object o) {
        // The argument is cast without a check, so anything other than LoadStates throws
        // ClassCastException.
        return BasePacketDetailListFragment$initAdapter$3.handleLoadStates((LoadStates) o);
    }
}
