/*
 * Supplies values from a RoomBattleInvitationDialog on demand: selector 0 returns the dialog's
 * room id argument, any other selector returns the result of inflateBinding, and nothing is cached
 * here, so inflateBinding is called again on every invoke.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import kotlin.jvm.functions.Function0;

public final class RoomBattleInvitationSupplier implements Function0 {
    public final int selector;
    public final RoomBattleInvitationDialog dialog;

    public RoomBattleInvitationSupplier(RoomBattleInvitationDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return RoomBattleInvitationDialog.getRoomIdArg(dialog);
            default:
                return RoomBattleInvitationDialog.inflateBinding(dialog);
        }
    }
}
