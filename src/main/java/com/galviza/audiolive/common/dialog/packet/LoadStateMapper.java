/*
 * Function given a LoadStates value that returns whatever refreshStateOf derives from it. An
 * argument of another type throws ClassCastException.
 */
package com.galviza.audiolive.common.dialog.packet;

import androidx.paging.LoadStates;

import kotlin.jvm.functions.Function1;

public final class LoadStateMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return LuckyPacketListSubFragment$initAdapter$3.refreshStateOf((LoadStates) obj);
    }
}
