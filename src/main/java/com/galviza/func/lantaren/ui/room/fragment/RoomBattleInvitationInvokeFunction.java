/*
 * Adapts two RoomBattleInvitationDialog methods to Function1: selector 0 passes an Integer to
 * onLoadingStateChanged, any other selector passes a DismissEvent to onDismissRequested, and both
 * return Unit, so callers get no result.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import kotlin.jvm.functions.Function1;

public final class RoomBattleInvitationInvokeFunction implements Function1 {
    public final int selector;
    public final RoomBattleInvitationDialog dialog;

    public RoomBattleInvitationInvokeFunction(RoomBattleInvitationDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object o) {
        switch (selector) {
            case 0:
                dialog.onLoadingStateChanged((Integer) o);
                return kotlin.Unit.INSTANCE;
            default:
                dialog.onDismissRequested((event.DismissEvent) o);
                return kotlin.Unit.INSTANCE;
        }
    }
}
