/*
 * Serves as the click listener for two RoomFragment controls: onClick forwards the fragment and
 * the clicked view to RoomFragment.onRechargeClicked when switching_field is 0, and to
 * onLoginButtonClicked for any other value.
 */
package com.galviza.audiolive.fragment;

import android.view.View;

public final class RoomFragmentClickListener implements View.OnClickListener {
    public final int switching_field;

    public final RoomFragment fragment;

    public RoomFragmentClickListener(RoomFragment roomFragment, int i) {
        this.switching_field = i;
        this.fragment = roomFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                RoomFragment.onRechargeClicked(this.fragment, view);
                return;
            default:
                RoomFragment.onLoginButtonClicked(this.fragment, view);
                return;
        }
    }
}
