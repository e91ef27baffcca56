/*
 * Reads one value from a RoomBattleReceiveInvitationDialog per call: selector 0 returns its
 * content text and any other selector its invitation id, each through the dialog's static reader,
 * with no caching here.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import kotlin.jvm.functions.Function0;

public final class RoomBattleReceiveSupplier implements Function0 {
    public final int selector;
    public final RoomBattleReceiveInvitationDialog dialog;

    public RoomBattleReceiveSupplier(RoomBattleReceiveInvitationDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return RoomBattleReceiveInvitationDialog.readContentText(dialog);
            default:
                return RoomBattleReceiveInvitationDialog.readInvitationId(dialog);
        }
    }
}
