/*
 * View click listener that passes each click and its view to one of three static setupListeners
 * handlers on LantaRenActivity, chosen by the type fixed at construction.
 */
package com.galviza.func.lantaren.ui.room;

import android.view.View;

public final class LantaRenViewClickListener implements View.OnClickListener {
    public final int type;
    public final LantaRenActivity activity;

    public LantaRenViewClickListener(LantaRenActivity lantaRenActivity, int type) {
        this.type = type;
        this.activity = lantaRenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LantaRenActivity lantaRenActivity = this.activity;
        // Types 0 and 1 pick their own handlers; every other value, including negatives, is
        // treated as the default case.
        switch (this.type) {
            case 0:
                LantaRenActivity.setupListeners$lambda$157(lantaRenActivity, view);
                return;
            case 1:
                LantaRenActivity.setupListeners$lambda$158(lantaRenActivity, view);
                return;
            default:
                LantaRenActivity.setupListeners$lambda$194(lantaRenActivity, view);
                return;
        }
    }
}
