/*
 * Wraps a CpConfidantInviteBaseDialogFragment as a Kotlin Function0. When the constructor's int is
 * 0, invoke returns readCpNickname's result for that fragment, and for any other value it returns
 * readCpUserId's result.
 */
package com.melnorix.user.ui;

import kotlin.jvm.functions.Function0;

public final class CpConfidantInviteStateSupplier implements Function0 { public final int switching_field; public final CpConfidantInviteBaseDialogFragment f$0;

    public CpConfidantInviteStateSupplier(CpConfidantInviteBaseDialogFragment cpConfidantInviteBaseDialogFragment, int i) {
        this.switching_field = i;
        this.f$0 = cpConfidantInviteBaseDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return CpConfidantInviteBaseDialogFragment.readCpNickname(this.f$0);
            default:
                return CpConfidantInviteBaseDialogFragment.readCpUserId(this.f$0);
        }
    }
}
