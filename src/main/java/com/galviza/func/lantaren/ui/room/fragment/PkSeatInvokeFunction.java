/*
 * Adapts two RoomPKSeatListFragment static handlers to Function1: selector 0 takes a
 * FirstLoadEvent and any other selector takes a Boolean, and the handler's own return value is
 * passed back rather than Unit.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import app.lantaren.event.FirstLoadEvent;

import kotlin.jvm.functions.Function1;

public final class PkSeatInvokeFunction implements Function1 {
    public final int selector;
    public final RoomPKSeatListFragment fragment;

    public PkSeatInvokeFunction(RoomPKSeatListFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (selector) {
            case 0:
                return RoomPKSeatListFragment.handleRxBusEvent(fragment, (FirstLoadEvent) o);
            default:
                return RoomPKSeatListFragment.onBattleConnectEnd(fragment, (Boolean) o);
        }
    }
}
