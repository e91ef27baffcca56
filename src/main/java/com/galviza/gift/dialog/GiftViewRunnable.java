/*
 * Runnable that performs one view step later, chosen by which constructor built it.
 */
package com.galviza.gift.dialog;

import android.view.View;

import com.galviza.gift.widght.SurpriseBoxView;

public final class GiftViewRunnable implements Runnable {
    public final int type;
    public final View view;

    /**
     * This constructor fixes tag 0, so run() passes the view to
     * GiftListDialogFragment.expandBottomSheet.
     */
    public GiftViewRunnable(View view) {
        this.type = 0;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                GiftListDialogFragment.expandBottomSheet(this.view);
                return;
            default:
                SurpriseBoxView.scaleAndShow(this.view, 1.0f, 1.0f, 300L);
                return;
        }
    }

    /**
     * This constructor fixes tag 1, so run() calls SurpriseBoxView.scaleAndShow on the view with
     * the fixed arguments 1.0f, 1.0f and 300L.
     */
    public GiftViewRunnable(SurpriseBoxView boxView, View view) {
        this.type = 1;
        this.view = view;
    }
}
