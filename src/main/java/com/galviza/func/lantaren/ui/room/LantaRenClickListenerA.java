/*
 * Click listener that forwards each view click, with the held activity, to one of two
 * LantaRenActivity static handlers.
 */
package com.galviza.func.lantaren.ui.room;

import android.view.View;

public final class LantaRenClickListenerA implements View.OnClickListener {
    public final LantaRenActivity activity;
    public final int mode;

    public LantaRenClickListenerA(LantaRenActivity lantaRenActivity, int i) {
        this.mode = i;
        this.activity = lantaRenActivity;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 calls onViewClickThird; every other value calls onViewClickFirst.
        switch (this.mode) {
            case 0:
                LantaRenActivity.onViewClickThird(this.activity, v);
                return;
            default:
                LantaRenActivity.onViewClickFirst(this.activity, v);
                return;
        }
    }
}
