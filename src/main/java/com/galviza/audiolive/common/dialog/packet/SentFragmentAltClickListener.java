/*
 * Routes clicks on a LuckyPacketSentFragment to one of two static handlers chosen by kind. Kind 0
 * runs the password row handler, and every other value runs the send handler. Both handlers
 * receive the fragment and the clicked view, so one class serves two controls.
 */
package com.galviza.audiolive.common.dialog.packet;

import android.view.View;

public final class SentFragmentAltClickListener implements View.OnClickListener {
    public final int kind;
    public final LuckyPacketSentFragment fragment;

    public SentFragmentAltClickListener(final LuckyPacketSentFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;

    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                LuckyPacketSentFragment.onPasswordRowClick(fragment, view);
                break;
            default:
                LuckyPacketSentFragment.onSendClick(fragment, view);
        }
    }
}
