/*
 * Extracts the refresh LoadState from a paging LoadStates so a collector can follow only full
 * reloads.
 */
package com.galviza.message.conversation;

import androidx.paging.LoadStates;

import kotlin.jvm.functions.Function1;

public final class ConversationLoadStatesMapper implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        return ((LoadStates) obj).getRefresh();
    }
}
