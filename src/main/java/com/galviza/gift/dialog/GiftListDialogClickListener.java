/*
 * Click listener bound to one GiftListDialogFragment: tag 0 forwards the click to the guide-mask
 * handler and every other tag to the top-gift animation handler, passing the clicked view along
 * with the fragment.
 */
package com.galviza.gift.dialog;

import android.view.View;

public final class GiftListDialogClickListener implements View.OnClickListener {
    public final int type;
    public final GiftListDialogFragment fragment;

    public GiftListDialogClickListener(GiftListDialogFragment giftListDialogFragment, int i) {
        this.type = i;
        this.fragment = giftListDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                GiftListDialogFragment.onGuideMaskClick(this.fragment, it);
                return;
            default:
                GiftListDialogFragment.onTopGiftAnimClick(this.fragment, it);
                return;
        }
    }
}
