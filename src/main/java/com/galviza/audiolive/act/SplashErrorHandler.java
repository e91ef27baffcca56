/*
 * Passes an initialization error, together with the bound SplashActivity, to
 * SplashActivity.onInitError and returns its result.
 */
package com.galviza.audiolive.act;

import kotlin.jvm.functions.Function1;

public final class SplashErrorHandler implements Function1 {

    public final SplashActivity activity;

    public SplashErrorHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        return SplashActivity.onInitError(this.activity, (Throwable) p0);
    }
}
