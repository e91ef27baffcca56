/*
 * Supplier with three behaviours over one GiftListDialogFragment. Kind 0 calls
 * showLuckyRuleDialog, kind 1 calls onComboHidden, and any other kind calls readTabId. Each
 * returns the fragment method's result.
 */
package com.galviza.gift.dialog;

import kotlin.jvm.functions.Function0;

// Supplier that dispatches to a GiftListDialogFragment method chosen by kind
public final class GiftListStateSupplier implements Function0 {
    public final int kind;
    public final GiftListDialogFragment fragment;

    public GiftListStateSupplier(GiftListDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return GiftListDialogFragment.showLuckyRuleDialog(fragment);
            case 1:
                return GiftListDialogFragment.onComboHidden(fragment);
            // Kinds 2 and above all read the tab id.
            default:
                return GiftListDialogFragment.readTabId(fragment);
        }
    }
}
