/*
 * Click listener bound to one top-slot gift of a GiftListDialogFragment. Kind 0 sends the tap to
 * the empty-slot handler and any other kind to the occupied-slot handler. Each handler gets the
 * fragment, the gift and the clicked view.
 */
package com.galviza.gift.dialog;

import android.view.View;

import com.galviza.gift.data.Gift;

// Click listener for a top gift, dispatching on kind
public final class GiftItemClickListener implements View.OnClickListener {
    public final int kind;
    public final GiftListDialogFragment fragment;
    /**
     * Captured when the listener is built, so a view shown for another gift needs a new listener.
     */
    public final Gift gift;

    public GiftItemClickListener(GiftListDialogFragment fragment, Gift gift, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.gift = gift;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                GiftListDialogFragment.onTopGiftEmptyClick(fragment, gift, view);
                break;
            default:
                GiftListDialogFragment.onTopGiftOccupiedClick(fragment, gift, view);
                break;
        }
    }
}
