/*
 * Function0 bound to a HomeGiftPlayerFragment: tag 0 returns inflateBinding's result and any other
 * tag returns isCallArgument's value, each produced by a static helper on every invoke().
 */
package com.galviza.gift.fragment;

import kotlin.jvm.functions.Function0;

public final class HomeGiftPlayerSupplier implements Function0 {
    public final int type;
    public final HomeGiftPlayerFragment fragment;

    public HomeGiftPlayerSupplier(HomeGiftPlayerFragment homeGiftPlayerFragment, int i) {
        this.type = i;
        this.fragment = homeGiftPlayerFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return HomeGiftPlayerFragment.inflateBinding(this.fragment);
            default:
                return HomeGiftPlayerFragment.isCallArgument(this.fragment);
        }
    }
}
