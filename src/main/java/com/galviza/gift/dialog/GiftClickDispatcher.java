/*
 * One click listener class serves several close buttons: the constructor stores a target and an
 * integer tag, and onClick casts the target to the class that tag selects, so a tag paired with
 * the wrong target throws ClassCastException.
 */
package com.galviza.gift.dialog;

import android.view.View;

import com.galviza.audiolive.common.fragment.ActionFunction;

public final class GiftClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public GiftClickDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // Tags 0 to 2 each close one kind of dialog; every other value, not only 3, treats the
        // target as a GiftPopupWindow.
        switch (this.type) {
            case 0:
                ((GiftListDialogFragment) this.target).dismiss();
                return;
            case 1:
                HeadlineGiftRankDialogActivity.closeDialog((HeadlineGiftRankDialogActivity) this.target);
                return;
            case 2:
                ((LuckyGiftResultDetailDialog) this.target).dismiss();
                return;
            default:
                GiftPopupWindow giftPopupWindow = (GiftPopupWindow) this.target;
                ActionFunction host = giftPopupWindow.host;
                // A popup without a host action makes the click do nothing.
                if (host != null) {
                    host.invoke(1);
                    return;
                }
                return;
        }
    }
}
