/*
 * Reads one value from a RoomBattleReceiveInvitationDialog per call: selector 0 returns its
 * duration type and any other selector its room cover, and nothing is cached here, so each invoke
 * repeats the read.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import kotlin.jvm.functions.Function0;

public final class RoomBattleReceiveActionSupplier implements Function0 {
    public final int selector;
    public final RoomBattleReceiveInvitationDialog dialog;

    public RoomBattleReceiveActionSupplier(RoomBattleReceiveInvitationDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return RoomBattleReceiveInvitationDialog.readDurationType(dialog);
            default:
                return RoomBattleReceiveInvitationDialog.readRoomCover(dialog);
        }
    }
}
