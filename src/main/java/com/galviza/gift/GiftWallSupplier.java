package com.galviza.gift;

import kotlin.jvm.functions.Function0;

/**
 * mode 0 returns createFragments$lambda$3's result; any other value falls through to
 * createBinding, which inflates a new binding.
 */
public final class GiftWallSupplier implements Function0 {
    public final GiftWallActivity activity;
    public final int mode;

    public GiftWallSupplier(GiftWallActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return GiftWallActivity.createFragments$lambda$3(activity);

            default:
                return GiftWallActivity.createBinding(activity);
        }
    }
}
