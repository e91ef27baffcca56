/*
 * Supplier bound to a GiftListDialogFragment. Kind 0 calls onUserInfoPost, and any other kind
 * calls createListAdapter, which runs again on every invoke.
 */
package com.galviza.gift.dialog;

import kotlin.jvm.functions.Function0;

// Supplier that dispatches to a GiftListDialogFragment method chosen by kind
public final class GiftListSupplier implements Function0 {
    public final int kind;
    public final GiftListDialogFragment fragment;

    public GiftListSupplier(GiftListDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return GiftListDialogFragment.onUserInfoPost(fragment);
            default:
                return GiftListDialogFragment.createListAdapter(fragment);
        }
    }
}
