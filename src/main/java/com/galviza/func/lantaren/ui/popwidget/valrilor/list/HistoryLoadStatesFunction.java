package com.galviza.func.lantaren.ui.popwidget.valrilor.list;

import androidx.paging.LoadStates;

import kotlin.jvm.functions.Function1;

/**
 * Maps paging LoadStates to their refresh state. Any other argument type throws ClassCastException.
 */
public final class HistoryLoadStatesFunction implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((LoadStates) obj).getRefresh();
    }
}
