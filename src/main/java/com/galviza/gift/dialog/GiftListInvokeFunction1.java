/*
 * Callback routing two message types into GiftListDialogFragment. Kind 0 takes a TextMessageEvent
 * for onHeadlineEvent, and any other kind takes WinCoinInfoData for onWinCoinUpdated. It returns
 * whatever the handler returns.
 */
package com.galviza.gift.dialog;

import com.galviza.gift.data.WinCoinInfoData;

import kotlin.jvm.functions.Function1;

// Callback that dispatches to a GiftListDialogFragment handler chosen by kind
public final class GiftListInvokeFunction1 implements Function1 {
    public final int kind;
    public final GiftListDialogFragment fragment;

    public GiftListInvokeFunction1(GiftListDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument's class must fit the kind; a mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                return GiftListDialogFragment.onHeadlineEvent(fragment, (event.TextMessageEvent) arg);
            default:
                return GiftListDialogFragment.onWinCoinUpdated(fragment, (WinCoinInfoData) arg);
        }
    }
}
