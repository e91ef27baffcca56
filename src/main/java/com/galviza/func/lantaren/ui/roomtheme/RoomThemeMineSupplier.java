/*
 * Kotlin no-argument supplier for RoomThemeMineFragment: type 0 returns the adapter from
 * createAdapter, and any other type returns the inflated binding.
 */
package com.galviza.func.lantaren.ui.roomtheme;

import kotlin.jvm.functions.Function0;

public final class RoomThemeMineSupplier implements Function0 {
    /**
     * Selects which fragment factory invoke calls.
     */
    public final int type;
    public final RoomThemeMineFragment fragment;

    public RoomThemeMineSupplier(RoomThemeMineFragment roomThemeMineFragment, int i) {
        this.type = i;
        this.fragment = roomThemeMineFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return RoomThemeMineFragment.createAdapter(this.fragment);
            default:
                return RoomThemeMineFragment.inflateBinding(this.fragment);
        }
    }
}
