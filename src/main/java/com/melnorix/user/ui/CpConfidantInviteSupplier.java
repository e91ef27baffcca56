/*
 * Wraps a CpConfidantInviteBaseDialogFragment as a Kotlin Function0. When the constructor's int is
 * 0, invoke returns readCpShowUserId's result for that fragment, and for any other value it
 * returns readType's result.
 */
package com.melnorix.user.ui;

import kotlin.jvm.functions.Function0;

public final class CpConfidantInviteSupplier implements Function0 { public final int switching_field; public final CpConfidantInviteBaseDialogFragment f$0;

    public CpConfidantInviteSupplier(CpConfidantInviteBaseDialogFragment cpConfidantInviteBaseDialogFragment, int i) {
        this.switching_field = i;
        this.f$0 = cpConfidantInviteBaseDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return CpConfidantInviteBaseDialogFragment.readCpShowUserId(this.f$0);
            default:
                return CpConfidantInviteBaseDialogFragment.readType(this.f$0);
        }
    }
}
