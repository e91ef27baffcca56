/*
 * Click listener that forwards each view click, with the held activity, to one of two
 * LantaRenActivity static handlers.
 */
package com.galviza.func.lantaren.ui.room;

import android.view.View;

public final class LantaRenClickListenerB implements View.OnClickListener {
    public final LantaRenActivity activity;
    public final int mode;

    public LantaRenClickListenerB(LantaRenActivity lantaRenActivity, int i) {
        this.mode = i;
        this.activity = lantaRenActivity;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 calls onViewClickFourth; every other value calls onViewClickFifth.
        switch (this.mode) {
            case 0:
                LantaRenActivity.onViewClickFourth(this.activity, v);
                return;
            default:
                LantaRenActivity.onViewClickFifth(this.activity, v);
                return;
        }
    }
}
