/*
 * Click listener that forwards each view click, with the held activity, to one of two
 * LantaRenActivity static handlers.
 */
package com.galviza.func.lantaren.ui.room;

import android.view.View;

public final class LantaRenClickListenerC implements View.OnClickListener {
    public final LantaRenActivity activity;
    public final int mode;

    public LantaRenClickListenerC(LantaRenActivity lantaRenActivity, int i) {
        this.mode = i;
        this.activity = lantaRenActivity;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 calls onListenerClick187; every other value calls onListenerClick.
        switch (this.mode) {
            case 0:
                LantaRenActivity.onListenerClick187(this.activity, v);
                return;
            default:
                LantaRenActivity.onListenerClick(this.activity, v);
                return;
        }
    }
}
