/*
 * A no-argument Kotlin function that calls one of two static CallFragment accessors on the
 * fragment it holds. With 0 it returns the other-user-id delegate's value; with anything else it
 * returns the binding delegate's value.
 */
package com.galviza.func.match.call;

import kotlin.jvm.functions.Function0;

public final class CallFragmentSupplier implements Function0 {
    public final CallFragment f$0;
    public final int $r8$classId;

    public CallFragmentSupplier(CallFragment fragment, int i) {
        this.f$0 = fragment;
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return CallFragment.access$getTheOtherUserId$delegate$lambda$1(this.f$0);
            default:
                return CallFragment.access$getBinding$delegate$lambda$0(this.f$0);
        }
    }
}
