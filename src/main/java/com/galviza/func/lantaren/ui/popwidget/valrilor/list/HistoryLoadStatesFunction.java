package com.galviza.func.lantaren.ui.popwidget.valrilor.list;

import androidx.paging.LoadStates;

import kotlin.jvm.functions.Function1;

/**
 * Passes paging LoadStates to refreshStateOf. Any other argument type throws ClassCastException.
 */
public final class HistoryLoadStatesFunction implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return HistoryFragment$initAdapter$3.refreshStateOf((LoadStates) obj);
    }
}
