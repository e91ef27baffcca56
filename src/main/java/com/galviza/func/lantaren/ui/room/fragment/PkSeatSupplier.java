/*
 * Turns one of two RoomPKSeatListFragment static actions into a Function0: selector 0 runs the PK
 * setting dialog helper, any other selector runs the own boss card helper, and the helper's result
 * is returned.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import kotlin.jvm.functions.Function0;

public final class PkSeatSupplier implements Function0 {
    public final int selector;
    public final RoomPKSeatListFragment fragment;

    public PkSeatSupplier(RoomPKSeatListFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return RoomPKSeatListFragment.showPkSettingDialog(fragment);
            default:
                return RoomPKSeatListFragment.showOwnBossCard(fragment);
        }
    }
}
