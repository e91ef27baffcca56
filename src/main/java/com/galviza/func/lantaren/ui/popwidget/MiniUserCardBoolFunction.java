/*
 * Passes a Boolean to one of two fragment callbacks chosen by type and returns that callback's
 * result unchanged. Type 0 calls onBadgeResult and any other type calls onBanMicResult.
 */
package com.galviza.func.lantaren.ui.popwidget;

import kotlin.jvm.functions.Function1;

public final class MiniUserCardBoolFunction implements Function1 {
    public final int type;
    public final MiniUserCardBottomSheetDialogFragment fragment;

    public MiniUserCardBoolFunction(MiniUserCardBottomSheetDialogFragment miniUserCardBottomSheetDialogFragment, int i) {
        this.type = i;
        this.fragment = miniUserCardBottomSheetDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        // The argument must be a Boolean: any other class throws ClassCastException, and a null
        // throws NullPointerException when unboxed.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                return MiniUserCardBottomSheetDialogFragment.onBadgeResult(this.fragment, booleanValue);
            default:
                return MiniUserCardBottomSheetDialogFragment.onBanMicResult(this.fragment, booleanValue);
        }
    }
}
