/*
 * One-argument callback into GiftListDialogFragment. Kind 0 passes a BuffComboData to
 * onBuffComboChanged, and any other kind passes a List to onUserListSubmit. The handler's result
 * is returned to the caller.
 */
package com.galviza.gift.dialog;

import com.galviza.gift.data.BuffComboData;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Callback that dispatches to a GiftListDialogFragment handler chosen by kind
public final class GiftListDataCallback implements Function1 {
    public final int kind;
    public final GiftListDialogFragment fragment;

    public GiftListDataCallback(GiftListDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return GiftListDialogFragment.onBuffComboChanged(fragment, (BuffComboData) arg);
            default:
                // The list is cast raw, so its element type is checked only where the handler
                // reads it.
                return GiftListDialogFragment.onUserListSubmit(fragment, (List) arg);
        }
    }
}
