/*
 * Turns a view click into a call on the PK fragment: selector 0 runs onPkSettingClick and any
 * other selector runs onOpponentRankClick, each receiving that same fragment as its argument,
 * while the clicked view goes unused.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import android.view.View;

public final class PkSeatViewClickListener implements View.OnClickListener {
    public final int selector;
    public final RoomPKSeatListFragment fragment;

    public PkSeatViewClickListener(RoomPKSeatListFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                fragment.onPkSettingClick(fragment);
                return;
            default:
                fragment.onOpponentRankClick(fragment);
        }
    }
}
