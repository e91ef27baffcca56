/*
 * Routes clicks on a LuckyPacketSentFragment to one of two static handlers chosen by kind. Kind 0
 * runs onCoinsMinus, and any other value runs onUsersPlus. Each handler receives the fragment and
 * the clicked view, so one class serves both the coin and the user controls.
 */
package com.galviza.audiolive.common.dialog.packet;

import android.view.View;

public final class SentFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final LuckyPacketSentFragment fragment;

    public SentFragmentClickListener(final LuckyPacketSentFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;

    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                LuckyPacketSentFragment.onCoinsMinus(fragment, view);
                break;
            default:
                LuckyPacketSentFragment.onUsersPlus(fragment, view);
        }
    }
}
