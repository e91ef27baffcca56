package com.galviza.func.lantaren.ui.room.fragment;

import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Selector 0 casts the argument to a LantaRenSeatEntity and any other value to a List, so each
 * selector must be paired with that argument type.
 */
public final class BaseSeatInvokeFunction implements Function1 {
    public final int selector;
    public final BaseSeatListFragment fragment;

    public BaseSeatInvokeFunction(BaseSeatListFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (selector) {
            case 0:
                fragment.onTalkSeatEntityChanged((LantaRenSeatEntity) o);
                return kotlin.Unit.INSTANCE;
            default:
                fragment.onSeatListUpdated((List) o);
                return kotlin.Unit.INSTANCE;
        }
    }
}
