/*
 * A zero-argument callback that returns the result of refreshFollowing when type is 0 and of
 * refreshUnfollowedStatus otherwise. This lets one class serve wherever either refresh is needed
 * as a Function0.
 */
package com.galviza.func.lantaren.ui.popwidget;

import kotlin.jvm.functions.Function0;

public final class MiniUserCardFunction0 implements Function0 {
    public final int type;
    public final MiniUserCardBottomSheetDialogFragment fragment;

    public MiniUserCardFunction0(MiniUserCardBottomSheetDialogFragment miniUserCardBottomSheetDialogFragment, int i) {
        this.type = i;
        this.fragment = miniUserCardBottomSheetDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Type is final, so each instance always calls the same refresh method on the same
        // fragment.
        switch (this.type) {
            case 0:
                return MiniUserCardBottomSheetDialogFragment.refreshFollowing(this.fragment);
            default:
                return MiniUserCardBottomSheetDialogFragment.refreshUnfollowedStatus(this.fragment);
        }
    }
}
