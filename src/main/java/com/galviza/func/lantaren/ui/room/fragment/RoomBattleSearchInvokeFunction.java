/*
 * Adapts two RoomBattleInvitationSearchFragment methods to Function1: selector 0 hands an Integer
 * to showCallbackState, any other selector hands a BattleInvitationSendRp to sendInvitationResult,
 * and both return Unit. The argument's runtime type must match the selector, or the cast throws
 * ClassCastException.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import com.galviza.func.lantaren.api.model.rp.BattleInvitationSendRp;

import kotlin.jvm.functions.Function1;

public final class RoomBattleSearchInvokeFunction implements Function1 {
    public final int selector;
    public final RoomBattleInvitationSearchFragment fragment;

    public RoomBattleSearchInvokeFunction(RoomBattleInvitationSearchFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (selector) {
            case 0:
                fragment.showCallbackState((Integer) o);
                return kotlin.Unit.INSTANCE;
            default:
                fragment.sendInvitationResult((BattleInvitationSendRp) o);
                return kotlin.Unit.INSTANCE;
        }
    }
}
