/*
 * A zero-argument callback that calls one of two MainActivity static methods, chosen by the action
 * code fixed at construction.
 */
package com.galviza.audiolive;

import kotlin.jvm.functions.Function0;

public final class MainActivityCallback implements Function0 {
    public final int action;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any nonzero action builds the view-model factory, not just 1; only 0 runs the deep-link
        // jump.
        return this.action != 0 ? MainActivity.createViewModelFactory(this.activity) : MainActivity.onJumpByDeepLinkV2(this.activity);
    }
}
