/*
 * Routes seat clicks from a LantaRenSeatAdapter to the PK fragment: selector 0 sends the clicked
 * view and position to the left-side handler, and any other selector sends them to the right-side
 * handler.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import android.view.View;

import com.galviza.func.lantaren.ui.room.adapter.LantaRenSeatAdapter;

public final class PkSeatItemClickListener implements LantaRenSeatAdapter.SeatClickListener {
    public final int selector;
    public final RoomPKSeatListFragment fragment;

    public PkSeatItemClickListener(RoomPKSeatListFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int i) {
        switch (selector) {
            case 0:
                RoomPKSeatListFragment.onLeftSeatItemClick(fragment, view, i);
                return;
            default:
                RoomPKSeatListFragment.onRightSeatItemClick(fragment, view, i);
        }
    }
}
