/*
 * Callback that feeds events into GiftListDialogFragment. Kind 0 passes a Boolean to
 * onLoadingChanged, and any other kind passes a RestoreComboEvent to onRestoreComboEvent. The
 * handler's return value becomes the callback's result.
 */
package com.galviza.gift.dialog;

import com.galviza.gift.data.RestoreComboEvent;

import kotlin.jvm.functions.Function1;

// Callback that dispatches to a GiftListDialogFragment handler chosen by kind
public final class GiftListEventCallback implements Function1 {
    public final int kind;
    public final GiftListDialogFragment fragment;

    public GiftListEventCallback(GiftListDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                // A null argument survives the cast as null, so the handler must accept it.
                return GiftListDialogFragment.onLoadingChanged(fragment, (Boolean) arg);
            default:
                return GiftListDialogFragment.onRestoreComboEvent(fragment, (RestoreComboEvent) arg);
        }
    }
}
