/*
 * Forwards a view click to one of two static handlers, chosen by the clickType given at
 * construction. A clickType of 0 picks the first handler, and every other value, negatives
 * included, picks the second.
 */
package com.melnorix.user.sign;

import android.view.View;

public final class LuckyDrawClickListener implements View.OnClickListener {
    public final int clickType;

    public LuckyDrawClickListener(int i) {
        this.clickType = i;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0:
                LuckyDrawDialogFragment$onViewCreated$1$onClickDraw$1.noOpClickHandler(view);
                return;
            default:
                LuckyDrawDialogFragment.noOpViewClick(view);
                return;
        }
    }
}
