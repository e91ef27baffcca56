/*
 * Click listener that passes the fragment and the clicked view to GiftListDialogFragment. Kind 0
 * goes to onGuideSendClick and any other kind to onSelectUserTypeTap.
 */
package com.galviza.gift.dialog;

import android.view.View;

// Click listener that dispatches to a GiftListDialogFragment handler chosen by kind
public final class GiftListClickListener implements View.OnClickListener {
    public final int kind;
    public final GiftListDialogFragment fragment;

    public GiftListClickListener(GiftListDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                GiftListDialogFragment.onGuideSendClick(fragment, view);
                break;
            // Any kind other than 0, not just 1, is handled as a user-type tap.
            default:
                GiftListDialogFragment.onSelectUserTypeTap(fragment, view);
                break;
        }
    }
}
