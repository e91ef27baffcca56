/*
 * Routes a single-argument callback into a MallSubFragment. Kind 0 passes a Class to postCallback,
 * any other kind passes a Boolean to updateRefreshing, and invoke returns what that method
 * returns.
 */
package com.galviza.mall.fragment;

import kotlin.jvm.functions.Function1;

public final class MallSubFragmentCallback implements Function1 {

    public final int kind;

    public MallSubFragmentCallback(MallSubFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final MallSubFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MallSubFragment.postCallback(fragment, (Class) obj);
            default:
                return MallSubFragment.updateRefreshing(fragment, (Boolean) obj);
        }
    }
}
