/*
 * Forwards a click to ValriLorFragment together with the clicked view. Type 0 calls
 * onAutoPopToggle and any other type calls onStartClick.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.view;

import android.view.View;

public final class ValriLorClickListener implements View.OnClickListener {
    /**
     * Not validated; any value other than 0 selects onStartClick.
     */
    public final int type;
    public final ValriLorFragment fragment;

    public ValriLorClickListener(ValriLorFragment valriLorFragment, int i) {
        this.type = i;
        this.fragment = valriLorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ValriLorFragment.onAutoPopToggle(this.fragment, view);
                return;
            default:
                ValriLorFragment.onStartClick(this.fragment, view);
                return;
        }
    }
}
