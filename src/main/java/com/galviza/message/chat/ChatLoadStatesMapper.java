/*
 * Maps a paging LoadStates value to its refresh state, dropping the prepend and append states.
 */
package com.galviza.message.chat;

import androidx.paging.LoadStates;

import kotlin.jvm.functions.Function1;

public final class ChatLoadStatesMapper implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        return ((LoadStates) obj).getRefresh();
    }
}
