/*
 * Click listener that forwards the click and its view to a static LantaRenC2cFragment handler
 * chosen by type, where 0 goes to onExitClick.
 */
package com.galviza.func.lantaren.ui.room.c2c;

import android.view.View;

public final class C2cFragmentClickListener implements View.OnClickListener {
    public final int type;

    public C2cFragmentClickListener(LantaRenC2cFragment lantaRenC2cFragment, int i) {
        this.type = i;
        this.fragment = lantaRenC2cFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LantaRenC2cFragment.onExitClick(this.fragment, view);
                return;
            // Every nonzero type, not only 1, falls through to onFreeGiftClick.
            default:
                LantaRenC2cFragment.onFreeGiftClick(this.fragment, view);
                return;
        }
    }

    public final LantaRenC2cFragment fragment;
}
