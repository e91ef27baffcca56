/*
 * View click listener that passes each click and its view to one of three static setupListeners
 * handlers on LantaRenActivity, picked by the type given at construction.
 */
package com.galviza.func.lantaren.ui.room;

import android.view.View;

public final class LantaRenClickListener implements View.OnClickListener {
    public final int type;
    public final LantaRenActivity activity;

    public LantaRenClickListener(LantaRenActivity lantaRenActivity, int type) {
        this.type = type;
        this.activity = lantaRenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LantaRenActivity lantaRenActivity = this.activity;
        // Only 0 and 1 select fixed handlers; any other value, negatives included, falls to the
        // default handler.
        switch (this.type) {
            case 0:
                LantaRenActivity.setupListeners$lambda$161(lantaRenActivity, view);
                return;
            case 1:
                LantaRenActivity.setupListeners$lambda$195(lantaRenActivity, view);
                return;
            default:
                LantaRenActivity.setupListeners$lambda$201(lantaRenActivity, view);
                return;
        }
    }
}
