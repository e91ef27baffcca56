/*
 * Runs one of two deferred view actions when run() is called, chosen by the constructor that built
 * it. The two-argument form scales and shows a surprise box view, and the one-argument form sets
 * up a pay channel bottom sheet peek.
 */
package com.galviza.gift.widght;

import android.view.View;

import com.galviza.wallet.fragment.PayChannelDialogFragment;

public final class SurpriseBoxDelayedRunnable implements Runnable {
    public final View view;
    // 0: surprise box scale, otherwise: pay channel sheet setup
    public final int mode;

    public SurpriseBoxDelayedRunnable(SurpriseBoxView $host, View view) {
        this.mode = 0;
        this.view = view;
    }

    public SurpriseBoxDelayedRunnable(View view) {
        this.mode = 1;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SurpriseBoxView.scaleAndShow(this.view, 1.0f, 1.0f, 1200L);
                return;
            // Only the one-argument constructor sets a mode other than 0, so that is the only way
            // to reach this branch.
            default:
                PayChannelDialogFragment.setupBottomSheetPeek(this.view);
                return;
        }
    }
}
