/*
 * Wraps the interceptor in a no-argument Kotlin function. When invoked, it builds a
 * LevelUpInterceptor$checkUserLevel$1$1 on that interceptor, hands it to kotlinx.coroutines.f.b
 * and returns Unit.
 */
package com.galviza.audiolive.fragment.helper.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.f0_2;

public final class LevelUpCheckAction implements Function0 {
    public final LevelUpInterceptor interceptor;

    public LevelUpCheckAction(LevelUpInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public final Object invoke() {
        kotlinx.coroutines.f.b(f0_2.b(), null, null, new LevelUpInterceptor$checkUserLevel$1$1(this.interceptor, null), 3);
        return Unit.INSTANCE;
    }
}
